package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access

import androidx.compose.foundation.layout.RowScope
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
 * File-private, so other files can reuse the name buttonLambda. Without a width modifier the Text
 * wraps its content, so centering only affects wrapped lines.
 */
private val buttonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next), modifier = Modifier.padding(8.dp), textAlign = TextAlign.Center, style = body1Style.copy(color = color01)) }
