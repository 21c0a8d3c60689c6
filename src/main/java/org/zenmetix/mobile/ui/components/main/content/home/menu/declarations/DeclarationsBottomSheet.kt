package org.zenmetix.mobile.ui.components.main.content.home.menu.declarations

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.Text

import layout.ButtonScope

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

import resources.stringResource

/**
 * Kept as a value so callers can pass it wherever ButtonScope content is expected; it shows only
 * the description text.
 */
val declarationsBottomSheetLambda: @Composable ButtonScope.() -> Unit = {
    Text(
        text = stringResource(R.string.text_declarations_description),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
