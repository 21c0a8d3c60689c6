/*
 * Outer holder with an abstract and a final nested class; every constructor is private and none of
 * the three declares members.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.details;

public final class NewsDetailsViewModel_HiltModules {
  private NewsDetailsViewModel_HiltModules() {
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
