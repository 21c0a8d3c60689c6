/*
 * Renders the detail screen for one notification-center item, which is either a message (parent or
 * child variant) or a consent request. NewsDetailView collects state and one-shot events from a
 * Hilt-provided NewsDetailViewModel and handles lifecycle, back navigation and the not-found
 * dialog. It then passes the state to NewsDetailContentView, which chooses the message or consent
 * layout from the content type and places a full-screen loader over it while loading. The contact
 * action puts the message text into LocalSessionNewsDetails before navigating to
 * "contactWithUsView", so that screen gets the text from this shared object, not from a navigation
 * argument. Both back paths write "SHOW_NEWS_LIST" into the previous back-stack entry's saved
 * state before popping.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails

import analytics.Analytics.logEvent as logAnalyticsEvent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController as NavController

import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.flow.update

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.BodyTextStyle
import org.zenmetix.mobile.ui.common.CaptionTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.common.loading.LoadingViewFullScreen
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.components.main.content.events.noaccess.NoFoundEventDialogView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.data.LocalSessionNewsDetails
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.MessageInfoComponent
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsDetailsChildView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsDetailsConsentDescriptionView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsDetailsDecisionButtons
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsDetailsDecisionView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsDetailsHeader
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsDetailsInfoBanner
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsDetailInfoBottomSheet as NewsDetailsInfoBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsDetailsMessageImage
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.DefaultNewsDetails
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.NewsConsentDetailsType
import org.zenmetix.mobile.ui.theme.AvatarBackgroundColor
import org.zenmetix.mobile.ui.theme.BodyTextColor
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardBackgroundColor
import org.zenmetix.mobile.ui.theme.CardShape
import org.zenmetix.mobile.ui.theme.PrimaryColor
import org.zenmetix.mobile.ui.theme.ScreenBackgroundColor
import org.zenmetix.mobile.ui.theme.SecondaryTextColor

/**
 * A full-width 48 dp tappable row. Each tap logs the "messages_contact_support_team" analytics
 * event before calling onClick, so the event is recorded even when onClick navigates away from the
 * screen.
 */
@Composable
fun ContactWithSupportButton(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
            .height(48.dp)
            .fillMaxWidth()
            .clickable {
                logAnalyticsEvent("messages_contact_support_team")
                onClick()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131951860),
            style = BodyTextStyle.copy(color = PrimaryColor, textAlign = TextAlign.Center)
        )
    }
}

/**
 * A stateless layout driven only by uiState, with every action passed up through callbacks. This
 * lets the caller own the view model and navigation.
 */
@Composable
fun NewsDetailContentView(
    uiState: NewsDetailUiState,
    onBottomSheetVisibilityChange: (Boolean) -> Unit,
    onContactSupportClick: (String) -> Unit,
    onScreenTap: () -> Unit = {},
    navController: NavController
) {
    val contentType = uiState.newsContentType
    // The info bottom sheet appears only when the visibility flag is set and the content is a
    // parent message. For a child message, consent content or the initial state the flag has no
    // visible effect.
    if (uiState.isBottomSheetVisible && contentType is NewsContentType.Message) {
        val messageDetails = contentType.messageType
        if (messageDetails is MessageDetailsType.Parent) {
            NewsDetailsInfoBottomSheet(messageDetails.details, onBottomSheetVisibilityChange)
        }
    }
    // The Box stacks its children, so the loader added last below is drawn over the header and the
    // scrolling content.
    Box(
        modifier = Modifier
            .background(ScreenBackgroundColor)
            .pointerInput(Unit) {
                // Tapping anywhere on the screen calls onScreenTap, which the caller uses to clear
                // focus. The detector is keyed on Unit, so it is started once and is not restarted
                // on recomposition.
                detectTapGestures(onTap = { onScreenTap() })
            }
    ) {
        Column {
            // The header image scales to full width and sits outside the scrolling column, so it
            // stays fixed while the content below scrolls.
            Image(
                painter = painterResource(2131231342),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The Initial state adds nothing to the scroll area, so only the header image (and
                // the loader while isLoading is true) is shown until content arrives.
                when (contentType) {
                    is NewsContentType.Message -> {
                        NewsDetailsMessage(contentType, onBottomSheetVisibilityChange, navController)
                        // The support link is placed only under messages, never under consent
                        // content.
                        ContactWithSupportButton(onClick = {
                            // The message text is handed over as the description of the support request
                            val description = when (val details = (uiState.newsContentType as NewsContentType.Message).messageType) {
                                is MessageDetailsType.Parent -> details.details.description
                                is MessageDetailsType.Child -> details.description
                            }
                            onContactSupportClick(description)
                        })
                    }
                    is NewsContentType.Consent -> {
                        NewsDetailsConsentMessageView(Modifier.padding(16.dp), contentType.newsDetailsActionType)
                    }
                    is NewsContentType.Initial -> {}
                }
            }
        }
        // The loader covers the content instead of replacing it, so the content stays composed
        // underneath while a request runs.
        if (uiState.isLoading) {
            LoadingViewFullScreen()
        }
    }
}

/**
 * Entry point for the screen. onBackClick is a shared flag: whoever sets it to true asks this
 * screen to close, and this screen resets it.
 */
@Composable
fun NewsDetailView(
    navController: NavController,
    onEventDetails: (Long, Boolean?) -> Unit,
    onBackClick: MutableState<Boolean>,
    viewModel: NewsDetailViewModel = hiltViewModel()
) {
    // uiState is collected regardless of lifecycle, while events are collected only while the
    // lifecycle is active and start as null, so nothing fires before the first real event.
    val uiState by viewModel.uiState.collectAsState()
    val event by viewModel.event.collectAsStateWithLifecycle(initialValue = null)
    val focusManager = LocalFocusManager.current

    // onResume runs on every resume, not only the first one. On pause or disposal, focus is
    // cleared so no field keeps focus while the screen is hidden or gone.
    LifecycleResumeEffect(null) {
        viewModel.onResume()
        onPauseOrDispose { focusManager.clearFocus() }
    }

    // The dialog stays up as long as the flag is set. Dismissing it clears the flag by writing
    // straight to the view model's state flow, which requires uiState to be a mutable flow.
    if (uiState.isEventNotFoundError) {
        NoFoundEventDialogView {
            viewModel.uiState.update { it.copy(isEventNotFoundError = false) }
        }
    }

    // The effect restarts each time event changes. Only EventDetails is acted on here; it forwards
    // the event id and its pending flag, which may be null.
    LaunchedEffect(event) {
        val current = event
        if (current is NewsDetailsEvent.EventDetails) {
            onEventDetails(current.id, current.isPending)
        }
    }

    // The flag is set back to false before navigating, so the rerun caused by that change takes no
    // action and the screen is popped only once.
    LaunchedEffect(onBackClick.value) {
        if (onBackClick.value) {
            onBackClick.value = false
            // Tells the previous screen whether the news list should be shown
            navController.previousBackStackEntry?.savedStateHandle?.set("SHOW_NEWS_LIST", uiState.showNewsList)
            navController.popBackStack()
        }
    }

    // The system back gesture follows the same steps as the flag path above, so the previous
    // screen receives the same SHOW_NEWS_LIST value either way.
    BackHandler {
        navController.previousBackStackEntry?.savedStateHandle?.set("SHOW_NEWS_LIST", uiState.showNewsList)
        navController.popBackStack()
    }

    // The arguments map in order to onBottomSheetVisibilityChange, onContactSupportClick and
    // onScreenTap.
    NewsDetailContentView(
        uiState,
        viewModel::setBottomSheetVisibility,
        { messageDescription ->
            LocalSessionNewsDetails.details = messageDescription
            // This must follow the write to LocalSessionNewsDetails, because the contact screen
            // reads the description from there and not from the route.
            navController.navigate("contactWithUsView")
        },
        { focusManager.clearFocus() },
        navController
    )
}

/**
 * A consent card with a header, sender avatar, child and class name, a description, and either
 * decision buttons or the recorded decision.
 */
@Composable
fun NewsDetailsConsentMessageView(modifier: Modifier, type: NewsConsentDetailsType) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .clip(CardShape)
            .background(CardBackgroundColor)
            .padding(16.dp)
    ) {
        NewsDetailsHeader(title = type.details.title, important = type.details.isImportant, date = type.details.newsDate)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar URL is used as both the memory and the disk cache key, so the same image
            // is reused across screens. The same drawable is shown as the placeholder and on
            // error.
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(type.details.userImageUrl)
                    .memoryCacheKey(type.details.userImageUrl)
                    .diskCacheKey(type.details.userImageUrl)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .placeholder(2131231229)
                    .error(2131231229)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(AvatarBackgroundColor)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .height(48.dp)
                    .weight(1f, true),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = type.details.senderChildName,
                    style = TitleTextStyle.copy(color = PrimaryColor)
                )
                // The caption is a localized label, one space, then the sender's class name.
                Text(
                    text = stringResource(2131951801) + " " + type.details.senderClassName,
                    style = CaptionTextStyle.copy(color = SecondaryTextColor)
                )
            }
        }
        NewsDetailsConsentDescriptionView(type)
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
        )
        // wasConfirmed is three-valued: null means no decision yet, so accept and cancel buttons
        // are shown; true or false means a decision exists, and the branches below display it.
        if (type.details.wasConfirmed == null) {
            NewsDetailsDecisionButtons(Modifier, type, type.details.acceptAction, type.details.cancelAction)
        } else {
            when (type) {
                is NewsConsentDetailsType.Event -> {
                    // Only Event consents pass the outcome as approved or rejected. If
                    // decisionInfo is null, nothing is shown below the description.
                    val decisionInfo = type.details.decisionInfo
                    if (decisionInfo != null) {
                        NewsDetailsDecisionView(
                            Modifier,
                            type.details.wasConfirmed == true,
                            decisionInfo.title,
                            decisionInfo.approvedBy,
                            decisionInfo.description
                        )
                    }
                }
                is NewsConsentDetailsType.Map, is NewsConsentDetailsType.PsychologicalConsultation -> {
                    // Map and PsychologicalConsultation share a neutral info component that
                    // receives no accept or reject flag. It is also skipped when decisionInfo is
                    // null.
                    val decisionInfo = type.details.decisionInfo
                    if (decisionInfo != null) {
                        MessageInfoComponent(decisionInfo.title, decisionInfo.approvedBy, decisionInfo.description)
                    }
                }
            }
        }
    }
}

/**
 * Chooses the layout by message variant: parent messages get the full content below, while child
 * messages pass their flat fields to NewsDetailsChildView.
 */
@Composable
fun NewsDetailsMessage(
    message: NewsContentType.Message,
    onShowInfo: (Boolean) -> Unit,
    navController: NavController
) {
    when (val messageDetails = message.messageType) {
        is MessageDetailsType.Parent -> {
            NewsDetailsMessageContent(messageDetails.details, onShowInfo, navController)
        }
        is MessageDetailsType.Child -> {
            NewsDetailsChildView(
                messageDetails.imageUrl,
                messageDetails.title,
                messageDetails.description,
                messageDetails.date,
                messageDetails.isImportant,
                navController
            )
        }
    }
}

/**
 * Full parent-message body: an optional deadline banner, then a card with an optional image,
 * header, selectable markdown text and either the approve button or the confirmation details.
 */
@Composable
fun NewsDetailsMessageContent(
    details: DefaultNewsDetails,
    onShowInfo: (Boolean) -> Unit,
    navController: NavController
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor)
    ) {
        val confirmationDeadline = details.confirmationDeadlineDate
        val isConfirmed = details.wasConfirmed
        // The banner appears only for unconfirmed messages that have a deadline. Once confirmed,
        // it is hidden even if the deadline has passed.
        if (confirmationDeadline != null && !isConfirmed) {
            // The deadline is parsed as an ISO-8601 offset date-time, so a malformed string throws
            // during composition. Converting to the device zone keeps the same instant. For
            // example, "…T12:00+02:00" with the clock at 10:30 UTC becomes 12:30 local at +02:00,
            // so isExpired is true.
            val deadline = OffsetDateTime.parse(confirmationDeadline).atZoneSameInstant(ZoneId.systemDefault())
            val isExpired = ZonedDateTime.now().isAfter(deadline)
            // The banner gets the raw deadline string and the expiry flag. Tapping it sets the
            // bottom-sheet flag through onShowInfo(true).
            NewsDetailsInfoBanner(confirmationDeadline, isExpired) { onShowInfo(true) }
        }

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp)
                .clip(CardShape)
                .background(CardBackgroundColor)
        ) {
            val imageUrl = details.newsImage
            if (imageUrl != null) {
                NewsDetailsMessageImage(imageUrl)
            }
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth()
            )

            NewsDetailsHeader(
                title = details.title,
                important = details.isImportant,
                date = details.date,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // Markdown links are handled through the navController, and isSelectable allows the
            // user to copy the message text.
            MarkdownText(
                details.description,
                Modifier.padding(16.dp),
                BodyTextStyle.copy(color = BodyTextColor),
                navigator = navController,
                isSelectable = true
            )

            // The approve button appears only on important messages that are not yet confirmed, so
            // other unconfirmed messages show neither the button nor the confirmation block.
            if (!isConfirmed && details.isImportant) {
                Button(
                    onClick = details.onMessageApproveClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    shape = ButtonShape,
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor)
                ) {
                    Text(text = stringResource(R.string.log_in_submit_label))
                }
            }

            // Confirmed messages show a fixed localized info block. If acceptanceInfo is present,
            // the decision view follows it, always marked as accepted.
            if (isConfirmed) {
                MessageInfoComponent(
                    stringResource(2131953148),
                    null,
                    stringResource(2131953147),
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                )
                val decisionInfo = details.acceptanceInfo
                if (decisionInfo != null) {
                    NewsDetailsDecisionView(
                        Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                        true,
                        decisionInfo.title,
                        decisionInfo.approvedBy,
                        decisionInfo.description
                    )
                }
            }
        }
    }
}
