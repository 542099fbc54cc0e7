/*
 * Provides PostContact objects through Dagger's Factory interface, backed by a ContactRepository
 * provider. get() and the static provideInstance share one path, with get() supplying the stored
 * provider as the argument.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.contact.ContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new PostContact around whatever ContactRepository the provider returns.
 */
public final class PostContact_Factory implements Factory<PostContact> {
  /**
   * This field is final and never reassigned, so a factory keeps reading from the provider it was
   * built with.
   */
  private final Provider<ContactRepository> contactRepositoryProvider;

  public PostContact_Factory(Provider<ContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public PostContact get() {
    return provideInstance(contactRepositoryProvider);
  }

  /**
   * The provider is read once per call, so a provider failure surfaces here.
   */
  public static PostContact provideInstance(Provider<ContactRepository> contactRepositoryProvider) {
    return new PostContact(contactRepositoryProvider.get());
  }

  public static PostContact_Factory create(Provider<ContactRepository> contactRepositoryProvider) {
    return new PostContact_Factory(contactRepositoryProvider);
  }

  /**
   * Skips the provider when the caller already has a repository.
   */
  public static PostContact newPostContact(ContactRepository contactRepository) {
    return new PostContact(contactRepository);
  }
}
