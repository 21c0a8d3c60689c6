package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.theme.color01

/**
 * Row content for a funding button: a bold 12sp label followed by an arrow image, spaced 12dp
 * apart. It is a RowScope lambda so it can be passed directly as button content.
 */
val eventFundingContentLambda: @Composable RowScope.() -> Unit =
    {
        Text(
            stringResource(R.string.button_funding),
            Modifier.padding(2.dp),
            color01,
            12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = org.zenmetix.mobile.ui.theme.fontFamily,
        )
        Image(
            painterResource(
                R.drawable.arrow_top_right_country,
            ),
            "",
            Modifier.padding(start = 12.dp),
        )
    }
