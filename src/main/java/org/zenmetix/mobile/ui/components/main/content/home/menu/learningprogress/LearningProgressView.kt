package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import layout.DividerComposable

/**
 * The LazyItemScope receiver limits this to lazy-list items; it draws just a full-width, 8dp-high
 * divider.
 */
val learningProgressLambda: @Composable LazyItemScope.() -> Unit = {
    DividerComposable.divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
    )
}
