package org.zenmetix.mobile.ui.components.main.toolbar.datasource;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * All fields are final, so each reference is fixed at construction. Back and settings buttons
 * start false, menu and search true.
 */
public final class ToolbarDataSource {
  public final MutableStateFlow<String> toolbarTitle = StateFlowKt.MutableStateFlow(null);

  public final MutableStateFlow<String> toolbarSubtitle = StateFlowKt.MutableStateFlow(null);

  public final MutableStateFlow<Integer> toolbarIcon = StateFlowKt.MutableStateFlow(null);

  public final MutableStateFlow<Boolean> showBackButton = StateFlowKt.MutableStateFlow(false);

  public final MutableStateFlow<Boolean> showMenuButton = StateFlowKt.MutableStateFlow(true);

  public final MutableStateFlow<Boolean> showSearchButton = StateFlowKt.MutableStateFlow(true);

  public final MutableStateFlow<Boolean> showSettingsButton = StateFlowKt.MutableStateFlow(false);

  public ToolbarDataSource() {
    super();
  }
}
