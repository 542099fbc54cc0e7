/*
 * Builds SigninViewModel from an Android Context, password and Facebook sign-in use cases, the
 * connection-status setter, the password-reset use case and the analytics factory. get() forwards
 * the stored providers to provideInstance, which resolves each one into the view model
 * constructor. newSigninViewModel offers the same construction from values already in hand. The
 * factory holds only final provider fields, set once in the constructor.
 */
package com.valviren.saf_instant.view.signin;

import android.content.Context;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;
import com.valviren.saf_instant.usecase.ResetPassword;
import com.valviren.saf_instant.usecase.SetStatusConnection;
import com.valviren.saf_instant.usecase.SigninWithFacebook;
import com.valviren.saf_instant.usecase.SigninWithPassword;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for each of the six SigninViewModel dependencies. Each get() builds a new view
 * model without caching it.
 */
public final class SigninViewModel_Factory implements Factory<SigninViewModel> {
  /**
   * The Context also comes from a provider, so which Context the view model receives is decided by
   * its binding, not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SigninWithPassword> signinWithPasswordProvider;

  private final Provider<SigninWithFacebook> signinWithFacebookProvider;

  private final Provider<SetStatusConnection> setStatusConnectionProvider;

  private final Provider<ResetPassword> resetPasswordProvider;

  /**
   * The same AnalyticsFactory type is field-injected into SigninFragment, while this provider
   * feeds the view model through its constructor.
   */
  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * The parameter order here and in provideInstance, create and newSigninViewModel follows the
   * SigninViewModel constructor, starting with the Context.
   */
  public SigninViewModel_Factory(Provider<Context> contextProvider,
      Provider<SigninWithPassword> signinWithPasswordProvider,
      Provider<SigninWithFacebook> signinWithFacebookProvider,
      Provider<SetStatusConnection> setStatusConnectionProvider,
      Provider<ResetPassword> resetPasswordProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    // These are plain assignments with no validation, so a null provider fails later, when get()
    // calls it.
    this.contextProvider = contextProvider;
    this.signinWithPasswordProvider = signinWithPasswordProvider;
    this.signinWithFacebookProvider = signinWithFacebookProvider;
    this.setStatusConnectionProvider = setStatusConnectionProvider;
    this.resetPasswordProvider = resetPasswordProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  /**
   * Each call yields a separate SigninViewModel built through provideInstance, and this class
   * keeps no reference to it.
   */
  @Override
  public SigninViewModel get() {
    return provideInstance(contextProvider, signinWithPasswordProvider, signinWithFacebookProvider, setStatusConnectionProvider, resetPasswordProvider, analyticsFactoryProvider);
  }

  /**
   * Static, so a caller holding the six providers can build a view model without a factory
   * instance.
   */
  public static SigninViewModel provideInstance(Provider<Context> contextProvider,
      Provider<SigninWithPassword> signinWithPasswordProvider,
      Provider<SigninWithFacebook> signinWithFacebookProvider,
      Provider<SetStatusConnection> setStatusConnectionProvider,
      Provider<ResetPassword> resetPasswordProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    // Each provider is called exactly once per view model.
    return new SigninViewModel(contextProvider.get(), signinWithPasswordProvider.get(), signinWithFacebookProvider.get(), setStatusConnectionProvider.get(), resetPasswordProvider.get(), analyticsFactoryProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them. Nothing is fetched until get() runs.
   */
  public static SigninViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SigninWithPassword> signinWithPasswordProvider,
      Provider<SigninWithFacebook> signinWithFacebookProvider,
      Provider<SetStatusConnection> setStatusConnectionProvider,
      Provider<ResetPassword> resetPasswordProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new SigninViewModel_Factory(contextProvider, signinWithPasswordProvider, signinWithFacebookProvider, setStatusConnectionProvider, resetPasswordProvider, analyticsFactoryProvider);
  }

  /**
   * Takes resolved values instead of providers and calls the same constructor, so its parameter
   * list must track provideInstance.
   */
  public static SigninViewModel newSigninViewModel(Context context,
      SigninWithPassword signinWithPassword, SigninWithFacebook signinWithFacebook,
      SetStatusConnection setStatusConnection, ResetPassword resetPassword,
      AnalyticsFactory analyticsFactory) {
    return new SigninViewModel(context, signinWithPassword, signinWithFacebook, setStatusConnection, resetPassword, analyticsFactory);
  }
}
