package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.ui.common.SubtitleTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.theme.AppFontFamily
import org.zenmetix.mobile.ui.theme.IconBackgroundColor
import org.zenmetix.mobile.ui.theme.InfoRowBackgroundColor
import org.zenmetix.mobile.ui.theme.InfoRowContentColor
import org.zenmetix.mobile.ui.theme.SubtitleTextColor
import org.zenmetix.mobile.ui.theme.TitleTextColor

// Header item of the schedule year list: title, subtitle and an info row with an icon.
private val scheduleYearItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    Column {
        Text(
            text = stringResource(2131953343),
            style = TitleTextStyle.copy(color = TitleTextColor, textAlign = TextAlign.Start)
        )
        // A spacer with no content gets its size from this padding, giving an 8dp gap.
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Text(
            text = stringResource(2131953340),
            style = SubtitleTextStyle.copy(color = SubtitleTextColor, textAlign = TextAlign.Start)
        )
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // With a fixed 40dp height and 8dp vertical padding, the content area is 24dp, the same
        // height as the icon box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(InfoRowBackgroundColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, true) gives the text all the width left after the 24dp icon, which keeps
            // the icon at the row's end.
            Text(
                text = stringResource(2131953178),
                modifier = Modifier.weight(1f, true),
                color = InfoRowContentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFontFamily,
                lineHeight = 18.sp
            )
            // A 32dp corner radius is more than half of the 24dp side, so the box is drawn as a
            // circle. The 4dp padding leaves 16dp for the icon.
            Column(
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .background(IconBackgroundColor, RoundedCornerShape(32.dp))
                    .padding(4.dp)
            ) {
                // The icon is tinted with the text colour so both match on the row background.
                Image(
                    painter = painterResource(2131231146),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(InfoRowContentColor)
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}
