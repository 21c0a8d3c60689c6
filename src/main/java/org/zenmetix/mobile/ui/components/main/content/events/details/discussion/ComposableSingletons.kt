/*
 * Holds composable lambdas as properties of nested objects. Each lambda is created once, when its
 * object is first accessed, so every caller gets the same instance. One lambda is a lazy-list item
 * showing a loading indicator, and the other is the label for the discussion input field.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.discussion

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.InputLabelText

object ComposableSingletons {
    object DiscussionFullScreenBottomSheetKt {
        // Content of the lazy list item shown while more messages are loading
        val loadingItemContent: @Composable LazyItemScope.() -> Unit = {
            SmallLoadingView(stringResource = stringResource(R.string.common_loading_loading))
        }

        /**
         * Label content passed as a composable slot for the discussion message input.
         */
        val inputLabelContent: @Composable () -> Unit = {
            InputLabelText(text = stringResource(id = R.string.discussion_input_label))
        }
    }
}
