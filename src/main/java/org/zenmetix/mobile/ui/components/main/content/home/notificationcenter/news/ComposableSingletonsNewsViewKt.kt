/*
 * Keeps one composable lambda as a property of a shared object, so every use of the news list's
 * loading placeholder item gets the same instance.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.loading.LoadingViewFullScreen

internal object ComposableSingletonsNewsViewKt {
    // List item shown while the news items are loading
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.height(400.dp).padding(horizontal = 16.dp)) {
            // The enclosing Column's fixed 400 dp height bounds the loading view, because items of
            // a vertical lazy list get no height limit from the list.
            LoadingViewFullScreen()
        }
    }
}
