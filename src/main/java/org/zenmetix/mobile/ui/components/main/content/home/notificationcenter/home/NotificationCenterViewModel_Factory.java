package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home;

import inject.InstanceSource;

public final class NotificationCenterViewModel_Factory implements InstanceSource {
  @Override
  public final Object get() {
    throw null;
  }
}
