package org.zenmetix.mobile.ui.components.main.content.events.list.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView

// List item showing a small loading indicator
internal val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
    SmallLoadingView(stringResource(2131952867))
}
