/*
 * Supplies SignupViewModel objects through Dagger's Factory interface. Five providers are kept in
 * final fields, get() passes them to provideInstance, and that method resolves each one into the
 * view model constructor. create() builds the factory from the same providers without touching
 * them. newSignupViewModel constructs from values that are already resolved.
 */
package com.valviren.saf_instant.view.signup;

import android.content.Context;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;
import com.valviren.saf_instant.usecase.CreateAccountAndSignin;
import com.valviren.saf_instant.usecase.SetStatusConnection;
import com.valviren.saf_instant.usecase.SigninWithFacebook;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SignupViewModel from a context, two sign-in use cases, the analytics factory and the
 * connection-status setter; no instance is cached here.
 */
public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SigninWithFacebook> signinWithFacebookProvider;

  /**
   * Account creation and Facebook sign-in are separate providers, so each is resolved
   * independently when get() runs.
   */
  private final Provider<CreateAccountAndSignin> createAccountAndSignInProvider;

  /**
   * The analytics factory reaches SignupViewModel through its constructor, while SignupFragment
   * gets one by field injection.
   */
  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * Comes last here, after the analytics factory, while SigninViewModel_Factory places its
   * SetStatusConnection provider before the analytics one, so the two parameter orders are not
   * interchangeable.
   */
  private final Provider<SetStatusConnection> setStatusConnectionProvider;

  /**
   * Stores the five providers in the order of the SignupViewModel constructor. None is resolved,
   * so a null provider fails only on get().
   */
  public SignupViewModel_Factory(Provider<Context> contextProvider,
      Provider<SigninWithFacebook> signinWithFacebookProvider,
      Provider<CreateAccountAndSignin> createAccountAndSignInProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<SetStatusConnection> setStatusConnectionProvider) {
    this.contextProvider = contextProvider;
    this.signinWithFacebookProvider = signinWithFacebookProvider;
    this.createAccountAndSignInProvider = createAccountAndSignInProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.setStatusConnectionProvider = setStatusConnectionProvider;
  }

  /**
   * Delegates with the stored providers, so the instance and static paths stay identical.
   */
  @Override
  public SignupViewModel get() {
    return provideInstance(contextProvider, signinWithFacebookProvider, createAccountAndSignInProvider, analyticsFactoryProvider, setStatusConnectionProvider);
  }

  public static SignupViewModel provideInstance(Provider<Context> contextProvider,
      Provider<SigninWithFacebook> signinWithFacebookProvider,
      Provider<CreateAccountAndSignin> createAccountAndSignInProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<SetStatusConnection> setStatusConnectionProvider) {
    // Resolved in constructor order; the analytics factory comes before the connection-status
    // setter.
    return new SignupViewModel(contextProvider.get(), signinWithFacebookProvider.get(), createAccountAndSignInProvider.get(), analyticsFactoryProvider.get(), setStatusConnectionProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static SignupViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SigninWithFacebook> signinWithFacebookProvider,
      Provider<CreateAccountAndSignin> createAccountAndSignInProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<SetStatusConnection> setStatusConnectionProvider) {
    return new SignupViewModel_Factory(contextProvider, signinWithFacebookProvider, createAccountAndSignInProvider, analyticsFactoryProvider, setStatusConnectionProvider);
  }

  /**
   * Skips the providers for callers that already hold all five dependencies.
   */
  public static SignupViewModel newSignupViewModel(Context context,
      SigninWithFacebook signinWithFacebook, CreateAccountAndSignin createAccountAndSignIn,
      AnalyticsFactory analyticsFactory, SetStatusConnection setStatusConnection) {
    // The arguments pass through unchanged in the order provideInstance uses, so the direct and
    // provider paths build equivalent view models.
    return new SignupViewModel(context, signinWithFacebook, createAccountAndSignIn, analyticsFactory, setStatusConnection);
  }
}
