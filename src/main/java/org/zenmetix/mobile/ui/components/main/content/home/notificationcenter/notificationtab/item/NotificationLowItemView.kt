/*
 * Renders one notification as a compact card with an avatar, a title with an unread dot, the body,
 * a relative time and an optional action control chosen by the notification's event type.
 * NotificationLowItemView reads everything from the passed NotificationItemModel and keeps no
 * state of its own. Taps on the card go to onItemClick, and taps on the action button go to
 * onButtonCLick. For funding-ended notifications it adds FormButton, which reports the tap through
 * onItemClick and then opens a browser view intent. The preview feeds a sample model through the
 * same path.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.item

import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NoLiveLiterals
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.notification.NotificationItemModel
import app.notification.NotificationType
import app.notification.SampleNotificationHolder
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeSmall
import org.zenmetix.mobile.ui.utils.getRelativeDate
import java.util.Locale

@Composable
fun NotificationLowItemView(
    model: NotificationItemModel,
    onItemClick: (model: NotificationItemModel) -> Unit,
    onButtonCLick: (model: NotificationItemModel) -> Unit,
) {
    // The context is read here, during composition, because the relative date and the FormButton
    // click lambda both need it, and composition locals can't be read inside a click callback.
    val context = LocalContext.current
    // A tap anywhere on the card that isn't taken by an inner clickable reports the whole model
    // through onItemClick.
    Row(modifier = Modifier
        .clickable { onItemClick.invoke(model) }
        .clip(shapeLarge)
        .background(color = color01, shape = RectangleShape)) {
        // Memory and disk cache keys are both the image URL, so the same avatar URL across items
        // reuses one cached entry. The same value is given for placeholder and error, so a failed
        // load looks the same as a pending one.
        AsyncImage(
            model = ImageRequest.Builder(LocalPlatformContext.current)
                .data(model.userImageUrl)
                .memoryCacheKey(model.userImageUrl)
                .diskCacheKey(model.userImageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .placeholder(2131231229)
                .error(2131231229)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp, 16.dp, 0.dp, 0.dp)
                .size(32.dp)
                .clip(CircleShape)
                .background(
                    color = color10,
                    shape = RectangleShape,
                )
                .padding(if (model.userImageUrl.isEmpty()) 2.dp else 0.dp),
            contentScale = ContentScale.None
        )

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp, 16.dp, 16.dp, 16.dp)) {

            Row {
                // A null title falls back to the notification code, so the line is never left
                // blank.
                Text(
                    text = model.title ?: model.notificationCode,
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    style = body2Style.copy(color = color21),
                )

                // The 8 dp dot is drawn only for unread items. Without it, the title gets the full
                // row width.
                if (model.isNew){
                    Canvas(modifier = Modifier
                        .size(8.dp), onDraw = {
                        drawCircle(color = color23)
                    })
                }
            }

            Text(
                text = model.content,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 4.dp, 0.dp, 0.dp),
                style = caption2Style.copy(color = color34),
            )

            Text(
                text = getRelativeDate(context, model.time),
                color = color07,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 4.dp, 0.dp, 0.dp)
            )

            val eventType = model.eventType
            // This row is always composed but stays empty for event types outside the three
            // listed. For example, an EVENT_ENDED_WITH_FUNDING item adds no button here and gets
            // FormButton below instead.
            Row(modifier = Modifier.fillMaxWidth()) {
                if(eventType in listOf(NotificationType.ACCOUNT_DEACTIVATED,NotificationType.EVENT_STATUS_DENIED_BY_MODERATOR,NotificationType.EVENT_NEW_INTERESTS_EVENT_IN_THE_AREA)) {

                    // Each of the three allowed types maps to its own string resource for the
                    // button label.
                    val messageId = when(eventType){
                        NotificationType.ACCOUNT_DEACTIVATED -> 2131951855
                        NotificationType.EVENT_STATUS_DENIED_BY_MODERATOR -> 2131953407
                        NotificationType.EVENT_NEW_INTERESTS_EVENT_IN_THE_AREA -> 2131952178
                        else -> 2131951938
                    }

                    // Weight 1f stretches the button across the whole row, since it is the row's
                    // only child.
                    Button(
                        onClick = { onButtonCLick.invoke(model) },
                        modifier = Modifier
                            .weight(weight = 1f, fill = true)
                            .padding(0.dp,16.dp,0.dp,0.dp),
                        shape = shapeSmall,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = color16,
                            disabledContainerColor = color16
                        )
                    ) {
                        Text(
                            text = stringResource(messageId),
                            style = body2Style.copy(color = color20),
                        )
                    }
                }
            }

            // Because FormButton's own clickable consumes the tap, the card's handler does not run
            // for it. That is why the click lambda calls onItemClick itself before starting the
            // browser activity.
            if(eventType == NotificationType.EVENT_ENDED_WITH_FUNDING){

                // Reports the click, then opens the external funding form in the browser
                FormButton(modifier = Modifier.padding(0.dp,16.dp,0.dp,0.dp),
                    onClick = {
                        onItemClick.invoke(model)
                        val browserIntent = Intent(Intent.ACTION_VIEW, "https://www.cognitoforms.com/exampleschool/fundingrefundform".toUri())
                        context.startActivity(browserIntent, null)
                    })
            }
        }
    }
}


/**
 * Draws a small rounded, filled label that acts as a button with no ripple. Callers supply the
 * outer spacing through the modifier, which is applied before the button's own size, background
 * and padding.
 */
@Composable
fun FormButton(
    modifier: Modifier,
    onClick: () -> Unit
) {

    Box(
        modifier = modifier
            .wrapContentSize()
            .background(color = color16, shape = RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        Text(
            text = stringResource(2131952152).uppercase(Locale.ROOT),
            modifier = Modifier.align(Alignment.Center),
            style = body2Style.copy(color = color21),
        )
    }
}


/**
 * NoLiveLiterals turns off live literal editing for this preview only.
 */
@NoLiveLiterals
@Preview
@Composable
private fun NotificationLowItemPreview(){

    val model = SampleNotificationHolder.sampleNotification

    NotificationLowItemView(
        model = model.copy(eventType = NotificationType.EVENT_ENDED_WITH_FUNDING),
        onItemClick = {},
        onButtonCLick = {})

}
