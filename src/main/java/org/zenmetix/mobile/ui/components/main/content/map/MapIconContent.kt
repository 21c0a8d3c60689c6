/*
 * Supplies the location marker image used on the map, drawn from the location_64 drawable at a
 * fixed 64 dp size.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R

/**
 * This lambda takes no parameters, so each marker it draws looks the same.
 */
val mapIconContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.location_64),
        contentDescription = "",
        modifier = Modifier.size(64.dp)
    )
}
