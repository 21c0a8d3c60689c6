package org.zenmetix.mobile.ui.components.main.toolbar.datasource;

import Y8.m0_2;
import Y8.z0_2;

/**
 * All fields are final, so each reference is fixed at construction. Back and settings buttons
 * start false, menu and search true.
 */
public final class ToolbarDataSource {
  public final z0_2 toolbarTitle = m0_2.c(null);

  public final z0_2 toolbarSubtitle = m0_2.c(null);

  public final z0_2 toolbarIcon = m0_2.c(null);

  public final z0_2 showBackButton = m0_2.c(false);

  public final z0_2 showMenuButton = m0_2.c(true);

  public final z0_2 showSearchButton = m0_2.c(true);

  public final z0_2 showSettingsButton = m0_2.c(false);

  public ToolbarDataSource() {
    super();
  }
}
