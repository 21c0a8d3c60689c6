/*
 * Draws the notification settings screen. It shows a full-width tinted header image over the
 * color09 background, then two MenuView rows. Each row navigates to a different route on the
 * supplied NavHostController. The composable holds no state, so all of its behaviour comes from
 * the two route strings. These must match routes registered in the navigation graph, or navigate
 * throws.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.home.menu.MenuView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09

@Composable
fun SettingsTypeNotificationView(
    navController: NavHostController,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09,
                shape = RectangleShape
            ),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ContentScale.FillBounds stretches the drawable to the full width without keeping its
        // aspect ratio. The tint redraws its opaque pixels in color09 over the color01 background,
        // so the header shows the two theme colors rather than the drawable's own colors.
        Image(
            painter = painterResource(id = R.drawable.settings_notification),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(fraction = 1.0f)
                .background(
                    color = color01,
                    shape = RectangleShape
                ),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color09),
        )
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1.0f),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacers give 16dp above the first row and 8dp between the rows. The rows sit
            // directly in a top-aligned column, so these are the only vertical gaps.
            Spacer(modifier = Modifier.height(16.dp))

            // The trailing lambda passed to MenuView calls navigate with a plain route string, so
            // renaming that destination in the graph requires updating this literal as well.
            MenuView(
                icon = R.drawable.bell,
                titleId = R.string.home_settings_notification_application_title,
            ) {
                navController.navigate("homeSettingsApplicationNotificationsView")
            }

            Spacer(modifier = Modifier.height(8.dp))

            MenuView(
                icon = R.drawable.push,
                titleId = R.string.settings_push_notification,
            ) {
                navController.navigate("homeSettingsApplicationPushView")
            }
        }
    }
}

@Preview
@Composable
private fun SettingsTypeNotificationViewPreview() {
    SettingsTypeNotificationView(rememberNavController())
}
