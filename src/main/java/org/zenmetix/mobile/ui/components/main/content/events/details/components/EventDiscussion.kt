/*
 * Renders the comments card on an event's details screen. EventDiscussion picks one of three views
 * from the event status and the comment list: a disabled notice, an empty-list prompt, or a
 * preview of up to two comments followed by a "show all" button. The delete, report and ownership
 * callbacks and the nav controller are passed to each ItemComment as given. showDiscussions is the
 * only way out of the card, reached from either the empty prompt or the show-all button. The
 * private previews at the end call EventDiscussion with a canceled-unpublished status or with a
 * published event and no comments.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import analytics.Analytics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.event.model.CommentEventItemModel
import app.event.model.EventStatus
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.events.firstMockComment
import org.zenmetix.mobile.ui.components.main.content.events.secondMockComment
import org.zenmetix.mobile.ui.components.main.content.events.details.items.ItemComment
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * commentCount is printed as given in the button label and is never compared with comments.size. A
 * null comments list and an empty one are handled alike.
 */
@Composable
fun EventDiscussion(
    navController: NavHostController,
    isMyComments: (Long) -> Boolean,
    comments: List<CommentEventItemModel>?,
    commentCount: Int,
    deleteMessage: (Long) -> Unit,
    reportMessage: (Long, Long) -> Unit,
    status: EventStatus?,
    showDiscussions: () -> Unit
    ) {
    Column(
        modifier = Modifier
            .background(color = color01, shape = RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.comments_list),
            style = heading2Style,
        )

        // Only these three statuses enable the list; a null status or any other value falls into
        // the disabled view.
        val enabledCommentList = status == EventStatus.PUBLISHED ||
            status == EventStatus.CANCELED_PUBLISHED || status == EventStatus.ENDED

        if (!enabledCommentList) {
            // The flag picks the canceled wording only for CANCELED_NOT_PUBLISHED; every other
            // disabled case, null included, gets the "not available" texts. Column is inline, so
            // this return leaves EventDiscussion itself and nothing below is composed.
            DisabledCommentsList(status == EventStatus.CANCELED_NOT_PUBLISHED)
            return
        }

        if (comments.isNullOrEmpty()) {
            EmptyCommentsList(showDiscussions)
        } else {
            // Only the first two comments are shown here
            val numOfComments = if (comments.size > 1) 2 else 1
            // The range is half-open: with two or more comments it visits indexes 0 and 1, and
            // with exactly one it visits only 0. It never runs empty, because empty lists were
            // handled above.
            for (commentIdx in 0..<numOfComments) {
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ItemComment(
                        comment = comments[commentIdx],
                        deleteMessage = deleteMessage,
                        reportMessage = reportMessage,
                        navController = navController,
                        isMyComments = isMyComments
                    )
                }
            }
            // On this branch enabledCommentList is always true, so the button is always enabled. A
            // click first logs the analytics event and then calls showDiscussions.
            Button(
                onClick = {
                    Analytics.logEvent("show_list_of_participants")
                    showDiscussions()
                },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(48.dp),
                enabled = enabledCommentList,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color16
                )
            ) {
                // The label joins the resource text, a space and the count: for example,
                // commentCount 20 gives the text followed by " 20". The colour test always yields
                // color20 here, since the list is enabled.
                Text(
                    text = "${stringResource(R.string.show_all_messages)} $commentCount",
                    style = body1Style.copy(
                        color = if (enabledCommentList) color20 else color01
                    ),
                )
            }
        }
    }
}

/**
 * Shows two explanatory texts chosen by forCanceledEvent and a button that can never be pressed.
 * Setting disabledContainerColor to color16 keeps the disabled button on the same background as
 * the enabled buttons in this file.
 */
@Composable
fun DisabledCommentsList(forCanceledEvent: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // with makes the chosen resource id the receiver, so stringResource(this) reads whichever
        // id the condition selected.
        with (if (forCanceledEvent) R.string.disabled_comments else R.string.comments_not_available) {
            Text(
                text = stringResource(this),
                modifier = Modifier.padding(top = 16.dp),
                style = body2Style.copy(
                    color = color21
                )
            )
        }

        with (if (forCanceledEvent) R.string.disabled_comments_description else R.string.comments_not_available_description) {
            Text(
                text = stringResource(this),
                style = caption2Style.copy(
                    color = color34
                )
            )
        }
        // enabled is false and onClick does nothing, so this button is only a placeholder. Its
        // label omits the comment count.
        Button(
            onClick = { },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(48.dp),
            enabled = false,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color16,
                disabledContainerColor = color16
            )
        ) {
            Text(
                text = stringResource(R.string.show_all_messages),
                style = body1Style.copy(
                    color = color01
                )
            )
        }
    }

}

/**
 * Shown for published, canceled-published or ended events with no comments. Its enabled button
 * calls showDiscussions directly and logs no analytics event, unlike the show-all button in
 * EventDiscussion.
 */
@Composable
fun EmptyCommentsList(showDiscussions: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.list_without_messages),
            modifier = Modifier.padding(top = 16.dp),
            style = body2Style.copy(
                color = color21
            )
        )
        Text(
            text = stringResource(R.string.list_without_message_description),
            style = caption2Style.copy(
                color = color34
            )
        )

        Button(
            onClick = { showDiscussions() },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(48.dp),
            enabled = true,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color16,
                disabledContainerColor = color16
            )
        ) {
            Text(
                text = stringResource(R.string.add_comment),
                style = body1Style.copy(
                    color = color20
                )
            )
        }
    }
}

/**
 * CANCELED_NOT_PUBLISHED with an empty list takes the disabled path with the canceled wording, so
 * commentCount 30 never appears.
 */
@Composable
private fun EventDiscussionPreview1() {
    val ctrl = rememberNavController()
    EventDiscussion(
        isMyComments = { true },
        comments = emptyList(),
        commentCount = 30,
        navController = ctrl,
        deleteMessage = { },
        reportMessage = { _, _ ->  },
        status = EventStatus.CANCELED_NOT_PUBLISHED,
        showDiscussions = {}
    )
}

/**
 * The status is also CANCELED_NOT_PUBLISHED, so the two mock comments are never rendered and the
 * disabled view is shown instead.
 */
@Composable
private fun EventDiscussionPreview2() {
    val ctrl = rememberNavController()
    EventDiscussion(
        isMyComments = { true },
        comments = listOf(firstMockComment, secondMockComment),
        commentCount = 20,
        navController = ctrl,
        deleteMessage = { },
        reportMessage = { _, _ ->  },
        status = EventStatus.CANCELED_NOT_PUBLISHED,
        showDiscussions = {}
    )
}

/**
 * A PUBLISHED event with an empty list reaches EmptyCommentsList, so the add-comment prompt is
 * rendered.
 */
@Composable
private fun EventDiscussionPreview3() {
    val ctrl = rememberNavController()
    EventDiscussion(
        isMyComments = { true },
        comments = emptyList(),
        commentCount = 20,
        navController = ctrl,
        deleteMessage = { },
        reportMessage = { _, _ ->  },
        status = EventStatus.PUBLISHED,
        showDiscussions = {}
    )
}
