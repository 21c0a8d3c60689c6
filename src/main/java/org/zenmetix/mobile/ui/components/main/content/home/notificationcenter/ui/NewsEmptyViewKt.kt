/*
 * Draws an empty-state view: a 192 dp image centred above a rounded card with a title and a
 * description; EmptyView fills the space and passes the card's styling to BottomTitle as a
 * modifier.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color34

/**
 * The caller's modifier styles the Column, so width, background and padding come from outside.
 */
@Composable
fun BottomTitle(modifier: Modifier, title : String, description : String) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = title,
            style = heading2Style,
        )
        // Sits 16 dp below the title; copy recolours caption1Style and keeps its other settings.
        Text(
            text = description,
            modifier = Modifier.padding(top = 16.dp),
            style = caption1Style.copy(
                color = color34,
            )
        )
    }
}

@Composable
fun EmptyView(
    @DrawableRes iconRes: Int,
    title : String,
    description : String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Fixed at 192 dp and centred horizontally, whatever the drawable's own size.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(192.dp)
                .align(Alignment.CenterHorizontally),
            alignment = Alignment.Center
        )
        // Background comes before padding, so the rounded colour fills the whole card while the 16
        // dp padding insets only the texts.
        BottomTitle(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .wrapContentHeight()
                .background(color01, RoundedCornerShape(16.dp))
                .padding(16.dp),
            title = title,
            description = description
        )
    }
}
