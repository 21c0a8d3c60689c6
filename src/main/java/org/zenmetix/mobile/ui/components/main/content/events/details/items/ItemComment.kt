/*
 * Draws one comment in an event's discussion: a round avatar, the author's name with a role badge,
 * the message text with tappable links, a relative time and either a delete or a report action.
 * Tapping the avatar or the name goes through navigateToUserProfile, which uses the caller's
 * isMyComments predicate on the author's id to pick the private or the public profile route.
 * Deleting and reporting are handed to caller lambdas as ids, so this code never changes the
 * comment itself. A link tap can be resolved only after onTextLayout has stored the text layout,
 * because the tap position is turned into a character offset through that layout.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import db.UserRole
import app.event.model.CommentEventItemModel
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.common.label2Style
import org.zenmetix.mobile.ui.components.main.content.events.details.discussion.debouncedClickable
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color11
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.utils.getRelativeDate
import org.zenmetix.mobile.ui.utils.getUrlLinks

/**
 * Stateless apart from the remembered text layout; everything shown comes from the comment model,
 * and every action is passed back through the lambdas or the nav controller.
 */
@Composable
fun ItemComment(
    comment: CommentEventItemModel,
    deleteMessage: (Long) -> Unit,
    reportMessage: (Long, Long) -> Unit,
    navController: NavHostController,
    isMyComments: (Long) -> Boolean,
) {
    val uriHandler = LocalUriHandler.current
    Row(modifier = Modifier.fillMaxWidth()) {
        // The avatar URL is both the image source and the memory and disk cache key, so the same
        // URL maps to one cached entry. The same placeholder drawable covers loading and error, so
        // a failed load looks the same as one still in progress.
        val imageRequest = ImageRequest.Builder(LocalPlatformContext.current)
            .data(comment.urlAvatar)
            .memoryCacheKey(comment.urlAvatar)
            .diskCacheKey(comment.urlAvatar)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(app.resources.R.drawable.ic_avatar_placeholder)
            .error(app.resources.R.drawable.ic_avatar_placeholder)
            .build()
        // Modifier order matters: clip comes before the click and background so both stay
        // circular, and padding comes after background so the colour fills the whole 32dp circle.
        // A null URL shrinks only the image, to 32 - 2*6 = 20dp.
        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .debouncedClickable {
                    navigateToUserProfile(isMyComments, comment, navController)
                }
                .background(color10)
                // Placeholder icon without an avatar gets an inner margin
                .padding(if (comment.urlAvatar == null) 6.dp else 0.dp),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row {
                // The name is drawn only when userName is non-null, and it opens the same profile
                // as the avatar.
                comment.userName?.let {
                    Text(
                        text = it,
                        style = body2Style.copy(color = color21),
                        modifier = Modifier.debouncedClickable {
                            navigateToUserProfile(isMyComments, comment, navController)
                        }

                    )
                }

                // These three vals are assigned exactly once in every branch of the when below,
                // which the compiler checks before they are used in the badge.
                val labelText: String
                val textColor: Color
                val bgColor: Color
                // Students get their class name as the badge text, while employees and guardians
                // get a fixed localized label. Any other role, visitor included, gets an empty
                // label with color01 as both text and background.
                when (comment.userType) {
                    UserRole.student -> {
                        labelText = comment.schoolClassName
                        bgColor = color16
                        textColor = color21
                    }
                    UserRole.employee -> {
                        labelText = stringResource(app.resources.R.string.employers_community)
                        bgColor = color22
                        textColor = color11
                    }
                    UserRole.guardian -> {
                        labelText = stringResource(app.resources.R.string.guardian_community)
                        bgColor = color10
                        textColor = color11
                    }
                    else -> {
                        labelText = ""
                        bgColor = color01
                        textColor = color01
                    }
                }
                // The badge is a pill clipped to shapeLarge whose background is bgColor from the
                // role switch above.
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .clip(shapeLarge)
                        .background(bgColor),
                ) {
                    // Visitors show an icon instead of text, drawn on the color01 background from
                    // the else branch above. Other unknown roles still draw an empty Text, so the
                    // pill keeps its 2dp and 8dp padding.
                    when(comment.userType){
                        UserRole.visitor -> {
                            Image(painter = painterResource(app.resources.R.drawable.ic_visitor), contentDescription = "")
                        }else -> {
                            Text(
                                text = labelText,
                                style = label2Style.copy(color = textColor),
                                modifier = Modifier.padding(vertical = 2.dp, horizontal = 8.dp)
                            )
                        }
                    }
                }
            }
            // Without content there is no body text and no link handling, and the spacer follows
            // right after the header row.
            comment.content?.let {
                // Stays null until the first layout pass, and taps that arrive before then are
                // ignored.
                var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
                // Each link found gives a start and end index into the content string and the URL
                // to open.
                val hyperLinks = getUrlLinks(it)
                // The content is appended first, so link ranges from getUrlLinks index directly
                // into the annotated string.
                val annotatedString = buildAnnotatedString {
                    append(it)
                    hyperLinks.forEach { linkInfos ->
                        this.addStyle(
                            style = SpanStyle(
                                color = color20,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = fontFamily,
                                textDecoration = TextDecoration.Underline
                            ),
                            start = linkInfos.start,
                            end = linkInfos.end
                        )
                        // The "URL" tag is what the tap handler below checks before opening the
                        // annotation's value.
                        this.addStringAnnotation(
                            tag = "URL",
                            annotation = linkInfos.url,
                            start = linkInfos.start,
                            end = linkInfos.end
                        )
                    }
                }
                // pointerInput is keyed on the annotated string, so the gesture block restarts
                // when the text changes. Without that key, taps would still be matched against
                // annotations from the old text.
                Text(
                    modifier = Modifier.pointerInput(annotatedString) {
                        // Opens the link under the tapped character, if there is one
                        detectTapGestures { tapPosition ->
                            textLayoutResult?.let { textLayoutResult ->
                                val position = textLayoutResult.getOffsetForPosition(tapPosition)
                                // A zero-width range at the tapped offset returns the annotations
                                // covering that character. For example, a tap on a character
                                // between a link's start and end returns its "URL" annotation, and
                                // a tap on plain text returns none.
                                val annotation = annotatedString
                                    .getStringAnnotations(position, position)
                                    .firstOrNull()
                                if (annotation != null && annotation.tag == "URL") {
                                    uriHandler.openUri(annotation.item)
                                }
                            }
                        }
                    },
                    text = annotatedString,
                    style = caption2Style.copy(color = color34),
                    onTextLayout = { textLayoutResult = it })
            }
            // Gap between the body and the footer row of time and actions.
            Spacer(modifier = Modifier.height(4.dp))
            Row {
                // With a null time no date is shown, and the action text moves to the start of the
                // row.
                comment.time?.let {
                    Text(
                        text = getRelativeDate(LocalContext.current, it),
                        style = label1Style.copy(color = color07),
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
                // The comment's own author, or the event's owner per the flag, sees only Delete.
                // Everyone else sees a report action instead.
                if (comment.isMyCommentOrMyEvent) {
                    Text(
                        text = stringResource(app.resources.R.string.delete),
                        style = label1Style.copy(color = color07),
                        modifier = Modifier
                            .clickable { deleteMessage(comment.idComment) }
                            .padding(end = 8.dp)
                    )
                } else {
                    // Once a comment is reported, the label is plain text with no click handler,
                    // so it cannot be reported again from here.
                    if (comment.isReported) {
                        Text(
                            text = stringResource(app.resources.R.string.reported),
                            style = label1Style.copy(color = color07)
                        )
                    } else {
                        Text(
                            text = stringResource(app.resources.R.string.report_message),
                            style = label1Style.copy(color = color07),
                            modifier = Modifier.clickable {
                                // The event id goes first and the comment id second, in the order
                                // of reportMessage's parameters.
                                reportMessage(comment.idEvent,comment.idComment)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shared by the avatar and name click handlers, so both always open the same destination.
 */
fun navigateToUserProfile(
    isMyComments: (Long) -> Boolean,
    comment: CommentEventItemModel,
    navController: NavHostController,
) {
    // The predicate gets the author's userId, not the comment id.
    if (isMyComments(comment.userId)) {
        navController.navigate("privateUserView")
    } else {
        // The author id is put into the route, so userId 42 becomes "publicUserView/42".
        navController.navigate("publicUserView/${comment.userId}")
    }
}

@Preview
@Composable
fun ItemCommentPreview() {
    // Sample data: employee role, so the badge shows the employers_community text. With a null
    // time no date is shown, a null avatar gives the padded placeholder, and the ownership flag
    // makes Delete appear.
    val viewmodel = CommentEventItemModel(
        idComment = 1,
        idEvent = 1,
        userType = UserRole.employee,
        userId = 1,
        userName = "Jan Kowalski",
        content = "Mój komentarz do sprawy",
        time = null,
        urlAvatar = null,
        isMyCommentOrMyEvent = true,
        isReported = false,
        schoolClassName = "LO"
    )
    val navController = rememberNavController()

    // isMyComments always returns true here, so any profile tap in the preview targets the private
    // route.
    ItemComment(
        comment = viewmodel,
        deleteMessage = { },
        reportMessage = { eventId, commentId -> },
        navController = navController,
        isMyComments = {
            true
        })
}
