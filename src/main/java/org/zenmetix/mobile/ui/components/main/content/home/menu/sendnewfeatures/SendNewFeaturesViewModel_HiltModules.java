/*
 * Groups two empty nested classes, one abstract and one final. Every constructor is private, so
 * none of them can be instantiated outside this file.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures;

public final class SendNewFeaturesViewModel_HiltModules {
  private SendNewFeaturesViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
