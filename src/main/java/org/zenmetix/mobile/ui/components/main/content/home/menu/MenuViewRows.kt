package org.zenmetix.mobile.ui.components.main.content.home.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.theme.color14

/**
 * A settings entry: the menu's [MenuItem] row with its arrow. [isVisibilityDot] marks the entry
 * with a dot in front of the arrow.
 */
@Composable
fun MenuView(
    @DrawableRes icon: Int,
    @StringRes name: Int,
    isVisibilityDot: Boolean,
    clickView: () -> Unit,
) {
    Box {
        MenuItem(iconRes = icon, textRes = name, onClickItem = clickView)
        if (isVisibilityDot) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 56.dp)
                    .size(8.dp)
                    .background(color14, CircleShape)
            )
        }
    }
}

/** A settings entry with its title and arrow, calling [onClick] when tapped. */
@Composable
fun MenuView(
    @DrawableRes icon: Int,
    @StringRes titleId: Int,
    onClick: () -> Unit,
) {
    MenuItem(iconRes = icon, textRes = titleId, onClickItem = onClick)
}
