/*
 * Shows a one-item menu for reporting a public profile. The caller owns the open state through
 * expanded and gets false from onDismissClick whenever the menu should close.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.theme.color01

@Composable
fun ProfilePublicDropdownMenu(
    onItemClick: () -> Unit,
    expanded: Boolean,
    onDismissClick: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // The 16 dp end padding moves the anchor box, and so the menu, in from the trailing edge.
    Box(modifier = modifier.padding(end = 16.dp)) {
        // The menu never closes itself: an outside tap only reports false to the caller.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                onDismissClick(false)
            },
            modifier = Modifier
                .background(color = color01, shape = RectangleShape)
                .padding(start = 16.dp, end = 16.dp)
        ) {
            // Runs onItemClick before asking the caller to close the menu.
            DropdownMenuItem(
                onClick = {
                    onItemClick.invoke()
                    onDismissClick(false)
                },
                text = {
                    Text("Zgłoś nieprawidłowość 🚩")
                }
            )

        }

    }


}
