/*
 * Holds two nested classes; all three constructors are private, so outside code cannot create any
 * instance.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.preview;

public final class MapUserPreviewViewModel_HiltModules {
  private MapUserPreviewViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }
  }
}
