package org.zenmetix.mobile.ui.components.main.content.map.events.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView

// Loading item shown in the lazy event list
internal val loadingEventsItemContent: @Composable LazyItemScope.() -> Unit = {
    SmallLoadingView(stringResource(id = R.string.text_pull_refresh_list_events))
}
