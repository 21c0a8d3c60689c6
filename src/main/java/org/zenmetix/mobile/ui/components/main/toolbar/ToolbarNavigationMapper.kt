package org.zenmetix.mobile.ui.components.main.toolbar
