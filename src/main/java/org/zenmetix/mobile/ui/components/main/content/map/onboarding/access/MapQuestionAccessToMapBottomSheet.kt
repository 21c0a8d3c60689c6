package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Padding comes before fillMaxWidth, so the Text takes the full available width with an 8dp inset
 * on each side, and the label centers across that width.
 */
private val buttonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.turnOffServices), modifier = Modifier.padding(8.dp).fillMaxWidth(), textAlign = TextAlign.Center, style = body1Style.copy(color = color01)) }
