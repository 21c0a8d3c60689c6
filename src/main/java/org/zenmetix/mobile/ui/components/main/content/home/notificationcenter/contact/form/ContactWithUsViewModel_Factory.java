package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form;

import inject.InstanceSource;

public final class ContactWithUsViewModel_Factory implements InstanceSource {
  @Override
  public final Object get() {
    throw null;
  }
}
