package org.zenmetix.mobile.ui.main

import datasource.ShowToolbarDataSource

import androidx.lifecycle.ViewModel

/**
 * This only exposes the toolbar data source and keeps no state.
 */
class MainViewModel(
    val showToolbarDataSource: ShowToolbarDataSource
) : ViewModel()
