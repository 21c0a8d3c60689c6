package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Kept as a file-level value, so the same lambda instance is reused on each recomposition. Its
 * RowScope receiver lets it fill a row content slot.
 */
private val blockViewLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.psychologist_then_book_your_first_visit),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(
            color = color01
        )
    )
}
