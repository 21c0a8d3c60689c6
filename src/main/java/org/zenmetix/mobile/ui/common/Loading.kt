package org.zenmetix.mobile.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.theme.AccentColor

/** The inline loading state of [org.zenmetix.mobile.ui.common.loading.LoadingView], under the name the event form imports. */
@Composable
fun LoadingView() {
    org.zenmetix.mobile.ui.common.loading.LoadingView()
}

/** A spinner in the middle of the whole space, shown in place of content that is loading. */
@Composable
fun CircularLoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AccentColor)
    }
}
