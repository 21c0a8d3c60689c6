/*
 * Renders a full-height discussion panel for an event: a header with the comment count and a close
 * icon, a paged list of comments, a strip of emoticons, and an input row with the user's avatar, a
 * text field and a send button. Nothing is drawn until a paging flow is supplied and its refresh
 * load has left the Loading state. The draft text lives in local state. A send passes the draft to
 * the caller's sendMessage and locks the button until the caller sets resetOnSend to true or
 * passes a non-empty error string. A one-second debounce helper guards the send tap, and a preview
 * feeds two mock comments through a fixed PagingData.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.discussion

import analytics.Analytics.logEvent as logAnalyticsEvent
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import coil3.compose.LocalPlatformContext as LocalContext
import org.zenmetix.mobile.ui.components.main.content.events.details.discussion.EmoticonListKt.emoticons
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.event.model.CommentEventItemModel as Comment
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.HintTextField
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.headerTextStyle
import org.zenmetix.mobile.ui.components.main.content.events.firstMockComment as Comment1
import org.zenmetix.mobile.ui.components.main.content.events.secondMockComment as Comment2
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.ErrorTextField
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.inputTextStyle
import org.zenmetix.mobile.ui.components.main.content.events.details.items.ItemComment
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color23

/**
 * Only the draft text and the sending flag are kept here. After a send tap, the button unlocks
 * only when the caller sets resetOnSend to true or puts a message in isErrorComment. isMyComments,
 * deleteMessage, reportMessage and navController are passed unchanged to every ItemComment.
 */
@Composable
fun DiscussionFullScreenBottomSheet(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    isMyComments: (Long) -> Boolean,
    comments: Flow<PagingData<Comment>>?,
    isErrorComment: String,
    resetOnSend: Boolean,
    sendMessage: (String) -> Unit,
    deleteMessage: (Long) -> Unit,
    reportMessage: (Long, Long) -> Unit,
    userUrlAvatar: String,
    commentCount: Int?,
    hideDiscussions: () -> Unit,
    onChangeMessageText: () -> Unit,
    clearIsSentMessageSuccess: () -> Unit
) {
    // A null comments flow gives null here, and the null check below then keeps the whole panel
    // from drawing.
    val lazyPagingItems = comments?.collectAsLazyPagingItems()

    // The draft is a TextFieldValue rather than a String, so the emoticon buttons can also move
    // the cursor to the end of the inserted text.
    val messageText =
        remember { mutableStateOf(TextFieldValue("")) }

    // This flag is true from the moment a send starts until a reset or an error arrives, and while
    // true it swaps the send icon for a progress spinner.
    val isSending = remember { mutableStateOf(false) }

    // After a successful send, clear the input and unlock sending again
    LaunchedEffect(resetOnSend) {
        // The effect restarts on every change of resetOnSend but acts only on true. Calling
        // clearIsSentMessageSuccess lets the flag go back to false, so a later true is a new key
        // and runs the effect again.
        if (resetOnSend) {
            isSending.value = false
            messageText.value = TextFieldValue("")
            clearIsSentMessageSuccess()
        }
    }

    // The controller may be null, hence the safe call when the send tap hides the keyboard after
    // handing the text off.
    val keyboardController = LocalSoftwareKeyboardController.current

    // While the initial or a refreshed load is running, the panel is not drawn at all. Once
    // refresh is NotLoading or Error, the list shows whatever items it holds.
    if (lazyPagingItems != null && lazyPagingItems.loadState.refresh !is LoadState.Loading) {
        // imePadding lifts the whole panel, input row included, above the soft keyboard.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .imePadding()
                .background(color01, RectangleShape),
        ) {

            // Weight 1 gives the header and the list all the height left after the input block
            // below, which sizes itself to its content with a minimum of 88dp.
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                    // A null count renders as 0 after the label and colon, while a count of 123
                    // renders as 123.
                    Text(
                        text = stringResource(id = R.string.lblEventCommentCount) + ": " + commentCount.toVisualCountString(),
                        style = headerTextStyle
                    )
                    // The weighted spacer pushes the close icon to the far end of the header row.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = R.drawable.baseline_close_24),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable {
                                // Closing is left to the caller, since the sheet keeps no
                                // visibility state of its own.
                                hideDiscussions()
                            }
                    )
                }

                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Reading an index through the paging items also tells the pager which
                    // position is in view, and that is what triggers fetching further pages as the
                    // list scrolls.
                    items(lazyPagingItems.itemCount) { index ->
                        val comment = lazyPagingItems[index]!!
                        ItemComment(
                            comment = comment,
                            deleteMessage = deleteMessage,
                            reportMessage = reportMessage,
                            navController = navController,
                            isMyComments = isMyComments
                        )
                    }

                    // One extra trailing item is added only while the next page is being fetched.
                    if (lazyPagingItems.loadState.append is LoadState.Loading) {
                        item {
                            Text(text = "")
                        }
                    }
                }
            }

            // The input block stacks a divider, the emoticon strip, the avatar and text field row,
            // and then either the error or the length hint.
            Column(
                modifier = Modifier
                    .heightIn(min = 88.dp)
                    .background(color01, RectangleShape)
            ) {
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color06, RectangleShape)
                )

                LazyRow(
                    contentPadding = PaddingValues(start = 16.dp, top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                ) {
                    items(emoticons) { emoji ->
                        Column(
                            modifier = Modifier.height(32.dp),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                text = emoji.emoticonCode,
                                modifier = Modifier
                                    .clickable {
                                        // When you click on the icon, insert text into the TextField
                                        val newText = messageText.value.text + emoji.emoticonCode
                                        // The code is always appended at the end of the draft and
                                        // the cursor moved there, wherever the cursor was. For
                                        // example, "Hi" plus a two-character code gives length 4
                                        // and selection 4..4.
                                        messageText.value =
                                            TextFieldValue(
                                                text = newText,
                                                selection = TextRange(newText.length, newText.length),
                                            )
                                    }
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val messageLength = messageText.value.text.length
                    // Because until excludes 512, a valid draft has 1 to 511 characters, so both
                    // an empty draft and a 512-character draft fail.
                    val isMessageValid = messageLength in 1 until 512

                    // The avatar URL is used as both the memory and the disk cache key, with both
                    // caches enabled. The placeholder drawable covers both loading and failure.
                    val avatarRequest = ImageRequest.Builder(LocalContext.current)
                        .data(userUrlAvatar)
                        .memoryCacheKey(userUrlAvatar)
                        .diskCacheKey(userUrlAvatar)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .placeholder(R.drawable.ic_avatar_placeholder)
                        .error(R.drawable.ic_avatar_placeholder)
                        .build()
                    // An empty URL adds 6dp of inner padding, so the placeholder sits inset inside
                    // the 48dp circle, while a real picture fills it.
                    AsyncImage(
                        model = avatarRequest,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(color10, RectangleShape)
                            .padding(if (userUrlAvatar.isEmpty()) 6.dp else 0.dp),
                        contentScale = ContentScale.Crop,
                    )

                    // Each keystroke stores the draft and also notifies the caller through
                    // onChangeMessageText. The border turns color15 whenever isErrorComment is
                    // non-empty, and past four lines the field scrolls.
                    OutlinedTextField(
                        value = messageText.value,
                        onValueChange = {
                            messageText.value = it
                            onChangeMessageText()
                        },
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 45.dp)
                            .padding(start = 16.dp, end = 12.dp)
                            .background(color01, RoundedCornerShape(8.dp)),
                        textStyle = inputTextStyle(),
                        placeholder = { Text(text = "") },
                        isError = isErrorComment.isNotEmpty(),
                        maxLines = 4,
                        minLines = 1,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = color05,
                            unfocusedBorderColor = color05,
                            disabledBorderColor = color05,
                            errorBorderColor = color15,
                        ),
                    )

                    // While isSending is true the button is replaced by a spinner, so a second
                    // send cannot start until the flag is cleared.
                    if (!isSending.value) {
                        // The icon is fully opaque only when the draft length is valid and no
                        // error is present, and at 0.26 alpha otherwise. The tap itself checks
                        // only validity and the sending flag.
                        Image(
                            painter = painterResource(id = R.drawable.twotone_send_24),
                            contentDescription = "",
                            modifier = Modifier
                                .debouncedClickable {
                                    // Rechecking isSending covers a tap that reaches this lambda
                                    // before recomposition has removed the button.
                                    if (isMessageValid && !isSending.value) {
                                        logAnalyticsEvent("comment_add")
                                        isSending.value = true
                                        // The text is read at tap time and stays in the field. It
                                        // is cleared only by the resetOnSend effect.
                                        val message = messageText.value.text
                                        sendMessage(message)
                                        keyboardController?.hide()
                                    }
                                }
                                .padding(end = 16.dp),
                            alpha = if (isMessageValid && isErrorComment.isEmpty()) 1f else 0.26f,
                        )
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(32.dp),
                            color = color23,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(2.dp))

                // The 64dp start inset lines the error or hint text up under the text field, past
                // the 16dp-padded 48dp avatar.
                Column(modifier = Modifier.padding(start = 64.dp)) {
                    if (isErrorComment.isNotEmpty()) {
                        // A non-empty error string resets the sending flag during composition, so
                        // a failed send brings the send icon back while the error text shows below
                        // the field.
                        isSending.value = false
                        ErrorTextField(
                            title = isErrorComment, errorMessage = isErrorComment,
                        )
                    } else {
                        val currentLength = messageText.value.text.length
                        // The hint appears from 512 characters on, the same point at which
                        // isMessageValid turns false. At 511 characters no hint shows and sending
                        // is allowed.
                        if (currentLength > 511) {
                            HintTextField(
                                hint = stringResource(id = R.string.strMaxSigns),
                                length = currentLength,
                                current = 1,
                                max = 511
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}


/**
 * Clickable that ignores clicks arriving within 1 second of the previous click
 */
fun Modifier.debouncedClickable(
    onClick: () -> Unit
): Modifier = composed {
    // composed gives each element that uses this modifier its own remembered timestamp, because
    // debounced calls remember.
    val debouncedOnClick = debounced(1000L, onClick)
    this.clickable(
        onClick = {
            debouncedOnClick()
        }
    )
}

/**
 * Wraps [onClick] so that it runs only if more than [delayMillis] passed since the previous call
 */
@Composable
inline fun debounced(delayMillis: Long, crossinline onClick: () -> Unit): () -> Unit {
    // The timestamp starts at 0, so the first tap is compared against zero uptime.
    var lastClickTime by remember { mutableStateOf(0L) }
    // With a 1000ms delay, a tap at 5000 runs and a tap at 5800 is ignored but moves the mark to
    // 5800. A tap at 6900 then runs, because 1100 exceeds 1000. The test is strict, so a tap
    // exactly 1000ms after the last is ignored. Because ignored taps also move the mark, tapping
    // steadily faster than the delay keeps every tap suppressed.
    val onClickLambda: () -> Unit = {
        val currentTime = SystemClock.uptimeMillis()
        if (currentTime - lastClickTime > delayMillis) {
            onClick()
        }
        lastClickTime = currentTime
    }
    // A new lambda is built on each recomposition, but every one of them reads and writes the same
    // remembered timestamp.
    return onClickLambda
}

/**
 * Shows the strNoParticipants text, centered and in a muted color, filling the available space.
 */
@Composable
fun EmptyListState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.strNoParticipants),
            style = bodyTextStyle.copy(color = color07, textAlign = TextAlign.Center),
        )
    }
}

/**
 * Preview of the Discussion Full Screen Bottom Sheet component
 */
@Composable
fun DiscussionFullScreenBottomSheetPreview() {
    val navController = rememberNavController()
    val comments = listOf(Comment1, Comment2)
    // The two mock comments are wrapped as PagingData whose refresh state is already NotLoading.
    // The sheet's refresh check therefore passes and the list draws without a real pager.
    val pagingData = PagingData.from(
        comments,
        LoadStates(
            refresh = LoadState.NotLoading(endOfPaginationReached = false),
            prepend = LoadState.NotLoading(endOfPaginationReached = false),
            append = LoadState.NotLoading(endOfPaginationReached = false),
        ),
    )
    val commentsFlow = flowOf(pagingData)
    // The preview treats every comment as the viewer's own.
    val isMyComments: (Long) -> Boolean = { true }
    // All callbacks here do nothing and resetOnSend stays false, so a valid send tap would leave
    // the spinner showing.
    DiscussionFullScreenBottomSheet(
        navController,
        isMyComments = isMyComments,
        comments = commentsFlow,
        isErrorComment = "",
        hideDiscussions = {},
        resetOnSend = false,
        sendMessage = {},
        deleteMessage = {},
        userUrlAvatar = "",
        commentCount = 123,
        onChangeMessageText = {},
        clearIsSentMessageSuccess = {},
        reportMessage = { _, _ -> }
    )
}

/** The comment count as the sheet's header shows it; no count shows 0. */
private fun Int?.toVisualCountString(): String = (this ?: 0).toString()
