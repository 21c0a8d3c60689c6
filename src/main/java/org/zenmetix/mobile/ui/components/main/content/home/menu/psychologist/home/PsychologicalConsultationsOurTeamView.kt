package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView

/**
 * A single lambda instance for a lazy-list item slot, showing the team loading text.
 */
private val ourTeamViewLambda: @Composable LazyItemScope.() -> Unit = {
    SmallLoadingView(text = stringResource(R.string.psychologist_loading_our_team))
}
