package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form;

import javax.inject.Provider;

public final class ContactWithUsViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
