package org.zenmetix.mobile.ui.components.main.content.events.common.views

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration

/**
 * Provided as LocalRippleConfiguration, it turns the ripple off for everything below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
val noRippleConfiguration: RippleConfiguration? = null
