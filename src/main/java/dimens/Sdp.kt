package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A scalable size: this many units on a screen whose smallest width is 300dp, scaled in proportion
 * to the current screen's smallest width, so that text keeps its share of the screen.
 */
val Int.sdp: TextUnit
    @Composable get() = (this * LocalConfiguration.current.smallestScreenWidthDp / 300f).sp
