/*
 * Outer holder with an abstract and a final nested class; every constructor is private and none of
 * the three declares members, so nothing outside can instantiate them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home;

public final class NotificationCenterViewModel_HiltModules {
  private NotificationCenterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
