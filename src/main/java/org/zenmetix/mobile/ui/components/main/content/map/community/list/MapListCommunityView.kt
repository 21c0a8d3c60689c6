package org.zenmetix.mobile.ui.components.main.content.map.community.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView

/**
 * The LazyItemScope receiver means it can only be used as item content in a lazy list.
 */
val loadingItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    SmallLoadingView(stringResource(id = R.string.loading_content))
}
