package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home;

import javax.inject.Provider;

public final class NotificationCenterViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
