/*
 * Builds PasswordViewModel instances for Dagger from three providers: a Context, the PatchPassword
 * use case and the Signout use case. get() defers to the static provideInstance, which resolves
 * each provider only at that moment and hands the results to the constructor. newPasswordViewModel
 * skips the providers for callers that already hold all three objects.
 */
package com.valviren.saf_instant.view.password;

import android.content.Context;

import com.valviren.saf_instant.usecase.PatchPassword;
import com.valviren.saf_instant.usecase.Signout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordViewModel_Factory implements Factory<PasswordViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PatchPassword> patchPasswordProvider;

  private final Provider<Signout> signoutProvider;

  public PasswordViewModel_Factory(Provider<Context> contextProvider,
      Provider<PatchPassword> patchPasswordProvider, Provider<Signout> signoutProvider) {
    this.contextProvider = contextProvider;
    this.patchPasswordProvider = patchPasswordProvider;
    this.signoutProvider = signoutProvider;
  }

  @Override
  public PasswordViewModel get() {
    // Nothing is cached here, so every get() builds a separate view model.
    return provideInstance(contextProvider, patchPasswordProvider, signoutProvider);
  }

  public static PasswordViewModel provideInstance(Provider<Context> contextProvider,
      Provider<PatchPassword> patchPasswordProvider, Provider<Signout> signoutProvider) {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // context, then patchPassword, then signout.
    return new PasswordViewModel(contextProvider.get(), patchPasswordProvider.get(), signoutProvider.get());
  }

  public static PasswordViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PatchPassword> patchPasswordProvider, Provider<Signout> signoutProvider) {
    return new PasswordViewModel_Factory(contextProvider, patchPasswordProvider, signoutProvider);
  }

  public static PasswordViewModel newPasswordViewModel(Context context, PatchPassword patchPassword,
      Signout signout) {
    return new PasswordViewModel(context, patchPassword, signout);
  }
}
