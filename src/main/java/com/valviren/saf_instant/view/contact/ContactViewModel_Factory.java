/*
 * Creates ContactViewModel instances from three providers: a Context, a GetAccount and a
 * PostContact. get delegates to provideInstance, which pulls one value from each provider in
 * constructor order and passes them to the view model. newContactViewModel skips the providers
 * when the values are already at hand.
 */
package com.valviren.saf_instant.view.contact;

import android.content.Context;

import com.valviren.saf_instant.usecase.GetAccount;
import com.valviren.saf_instant.usecase.PostContact;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetAccount> getAccountProvider;

  private final Provider<PostContact> postContactProvider;

  public ContactViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetAccount> getAccountProvider, Provider<PostContact> postContactProvider) {
    this.contextProvider = contextProvider;
    this.getAccountProvider = getAccountProvider;
    this.postContactProvider = postContactProvider;
  }

  /**
   * Every call yields a new ContactViewModel; whether its three dependencies are shared between
   * calls depends on what each provider returns.
   */
  @Override
  public ContactViewModel get() {
    return provideInstance(contextProvider, getAccountProvider, postContactProvider);
  }

  public static ContactViewModel provideInstance(Provider<Context> contextProvider,
      Provider<GetAccount> getAccountProvider, Provider<PostContact> postContactProvider) {
    return new ContactViewModel(contextProvider.get(), getAccountProvider.get(), postContactProvider.get());
  }

  /**
   * Stores the providers without calling them, so a null or failing provider only shows up on the
   * first get.
   */
  public static ContactViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetAccount> getAccountProvider, Provider<PostContact> postContactProvider) {
    return new ContactViewModel_Factory(contextProvider, getAccountProvider, postContactProvider);
  }

  public static ContactViewModel newContactViewModel(Context context, GetAccount getAccount,
      PostContact postContact) {
    return new ContactViewModel(context, getAccount, postContact);
  }
}
