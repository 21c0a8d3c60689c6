package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form;

import javax.inject.Provider;
import app.contact.ContactDependencies;

/**
 * Builds a new ContactWithUsViewModel on every get(), from the providers of its dependencies.
 */
public final class ContactWithUsViewModel_Factory implements Provider {
  private final Provider<ContactDependencies> repositoryProvider;

  public ContactWithUsViewModel_Factory(Provider<ContactDependencies> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new ContactWithUsViewModel(repositoryProvider.get());
  }
}
