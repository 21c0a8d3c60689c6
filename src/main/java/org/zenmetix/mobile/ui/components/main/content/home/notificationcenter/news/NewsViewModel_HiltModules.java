/*
 * Groups two nested classes; the private constructors stop any of the three from being created, or
 * the nested ones subclassed, from outside this class.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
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
