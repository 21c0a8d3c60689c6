package org.zenmetix.mobile.ui.main

import app.eventfilter.LoadingState as ShowToolbarDataSource

import androidx.lifecycle.ViewModel

/**
 * This only exposes the toolbar data source as its state and keeps none of its own.
 */
class MainViewModel(
    val state: ShowToolbarDataSource
) : ViewModel()
