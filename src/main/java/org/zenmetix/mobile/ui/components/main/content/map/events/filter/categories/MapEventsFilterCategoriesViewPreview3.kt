/*
 * Previews the category picker with a fresh navigation controller and two remembered flags that
 * start as false, so neither the cancel effect nor the clear effect runs.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview()
@Composable
private fun MapEventsFilterCategoriesViewPreview() {
    // Both flags stay false, because nothing in the preview sets them.
    val clickClearFilter: MutableState<Boolean> = remember { mutableStateOf(false) }
    val clickCancelFilter: MutableState<Boolean> = remember { mutableStateOf(false) }
    MapEventsFilterCategoriesView(
        navController = rememberNavController(),
        clickClearFilter = clickClearFilter,
        clickCancelFilter = clickCancelFilter,
    )
}
