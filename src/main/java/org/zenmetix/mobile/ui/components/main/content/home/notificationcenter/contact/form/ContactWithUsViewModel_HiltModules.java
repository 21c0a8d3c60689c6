/*
 * Outer holder with an abstract and a final nested class; every constructor is private and none of
 * the three declares members, so nothing outside can instantiate them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form;

public final class ContactWithUsViewModel_HiltModules {
  private ContactWithUsViewModel_HiltModules() {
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
