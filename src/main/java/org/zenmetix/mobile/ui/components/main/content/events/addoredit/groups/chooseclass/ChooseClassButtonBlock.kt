package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.chooseclass

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.buttonTextStyle
import org.zenmetix.mobile.ui.theme.buttonTextColor

// Button content: a padded label in the button text style.
public val chooseClassButtonBlock: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131953336),
        modifier = Modifier.padding(8.dp),
        style = buttonTextStyle.copy(color = buttonTextColor)
    )
}
