package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access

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
 * No TextAlign is set, so alignment comes from body1Style. The RowScope receiver means this can
 * only be invoked inside a Row content scope.
 */
private val buttonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ivUnderstood), modifier = Modifier.padding(8.dp), style = body1Style.copy(color = color01)) }
