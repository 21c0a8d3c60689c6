package org.zenmetix.mobile.ui.components.main.content.events.addoredit.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.buttonTextStyle
import org.zenmetix.mobile.ui.theme.buttonTextColor

// Button content: a padded label in the button text style followed by an icon.
public val addEventGuideButtonBlock: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131953177),
        modifier = Modifier.padding(8.dp),
        style = buttonTextStyle.copy(color = buttonTextColor)
    )
    Image(painter = painterResource(2131231095), contentDescription = "")
}
