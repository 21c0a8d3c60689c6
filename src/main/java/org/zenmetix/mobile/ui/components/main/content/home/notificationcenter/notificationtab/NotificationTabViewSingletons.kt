/*
 * Holds two composable lambdas with a LazyItemScope receiver, so either can be passed as lazy list
 * item content: a centred full-screen loading view and a small loading view with the general
 * loading message.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.loading.LoadingViewFullScreen
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView

internal object NotificationTabViewSingletons {

  /**
   * The fixed 400 dp height gives the full-screen view a bounded size, since lazy list items get
   * unbounded height.
   */
  val fullScreenLoadingLambda: @Composable (LazyItemScope.() -> Unit) = {
    Column(
        modifier = Modifier.height(400.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      LoadingViewFullScreen()
    }
  }

  /**
   * The message is resolved during composition, so it follows the current locale.
   */
  val smallLoadingLambda: @Composable (LazyItemScope.() -> Unit) = {
    SmallLoadingView(stringResource(R.string.app_general_loading_message))
  }
}
