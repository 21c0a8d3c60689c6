/*
 * Shows a feedback prompt: a full-screen background image, a card with two buttons and a "skip"
 * link, and an error view when the state reports a general error. FeedbackScreen connects the
 * stateless FeedbackScreenContent to FeedbackViewModel and NavController. It reads and writes the
 * view model's uiState flow directly with update, so that state is shared between the screen and
 * the view model. Boolean flags in that state trigger one-shot effects: one opens the store
 * listing, one navigates to the success route, and one pops back. When the store activity returns,
 * the launcher's result sets the success flag, so the effects run in sequence.
 */
package org.zenmetix.mobile.ui.components.feedback.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color03
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun FeedbackScreen(
    navController: NavController,
    model: FeedbackViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on each new state, which re-keys the LaunchedEffects
    // below when their flags change.
    val uiState by model.uiState.collectAsState()

    val appContext = LocalContext.current
    val packageName = appContext.packageName

    // The callback ignores the result code, so any return from the launched activity, including
    // backing out, sets isAddReviewSuccess and leads to the success navigation.
    val reviewLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        model.uiState.update { it.copy(isAddReviewSuccess = true) }
    }

    // The effect restarts whenever the flag changes. It resets the flag to false after launching,
    // and that reset restarts the effect once more, which does nothing because the flag is now
    // false.
    LaunchedEffect(uiState.startGooglePlayReviewIntent) {
        if (uiState.startGooglePlayReviewIntent) {
            // The market: scheme is handled by an installed store app. If no activity can resolve
            // it, launch throws ActivityNotFoundException and the web listing URL is used instead.
            val uri = Uri.parse("market://details?id=${packageName}&reviewId=0")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                reviewLauncher.launch(goToMarket)
            } catch (e: ActivityNotFoundException) {
                reviewLauncher.launch(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                ))
            }
            // Clearing the flag here lets a later true value re-key the effect and open the store
            // again.
            model.uiState.update { it.copy(startGooglePlayReviewIntent = false) }
        }
    }

    // The route string must match a destination registered in the NavController's graph, or
    // navigate fails at runtime.
    LaunchedEffect(uiState.isAddReviewSuccess) {
        if (uiState.isAddReviewSuccess) {
            navController.navigate(
                route = "feedbackSendReviewSuccessScreen",
            )
        }
    }

    // When the view model marks the review as canceled, this screen is removed from the back
    // stack.
    LaunchedEffect(uiState.isAddingReviewCanceled) {
        if (uiState.isAddingReviewCanceled) {
            navController.popBackStack()
        }
    }

    FeedbackScreenContent(
        uiState = uiState,
        onGreatClick = {
            model.launchReviewFlow()
        },
        onCommentsClick = {
            navController.navigate(
                route = "feedbackSendReviewScreen"
            )
        },
        onSkipClick = model::onSkipReview,
        onTryAgainClick = {
            model.uiState.update {
                it.copy(
                    isGeneralError = false
                )
            }
            model.launchReviewFlow()
        },
        onBackClick = {
            model.uiState.update {
                it.copy(
                    isGeneralError = false
                )
            }
            navController.popBackStack()
        },
    )
}

@Composable
fun FeedbackScreenContent(
    uiState: FeedbackUiState,
    onGreatClick: () -> Unit,
    onCommentsClick: () -> Unit,
    onSkipClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // general error
    if (uiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = onTryAgainClick,
            onClickBackButton = onBackClick
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color21)
    ) {
        // The image is decorative, so it has an empty description. FillBounds stretches it to the
        // Box's size without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.bg_feedback),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The column is anchored to the bottom. verticalScroll lets the card and skip link scroll
        // when they are taller than the available height.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            FeedbackScreenView(
                onGreatClick = onGreatClick,
                onCommentsClick = onCommentsClick,
            )
            // Tapping the centred skip text calls onSkipClick. The 36dp bottom padding keeps it
            // clear of the screen edge.
            Text(
                text = AnnotatedString(stringResource(id = R.string.skip)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 36.dp)
                    .clickableNoIndication { onSkipClick() },
                style = TextStyle(
                    color = color03,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}

@Composable
fun FeedbackScreenView(
    onGreatClick: () -> Unit,
    onCommentsClick: () -> Unit,
) {
    // The background is applied before padding, so the rounded 24dp fill covers the 16dp inset
    // around the texts and buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = color01, shape = RoundedCornerShape(24.dp))
            .padding(16.dp),
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.feedback_title),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(id = R.string.need_to_work_on_app),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        // This button starts the store review path through onGreatClick. The second button, 8dp
        // below it, leads to the written-comments route.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23),
            onClick = onGreatClick,
        ) {
            Text(
                text = stringResource(id = R.string.feedback_title)
            )
        }
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color01),
            onClick = onCommentsClick,
        ) {
            Text(
                text = stringResource(R.string.need_to_work_on_app)
            )
        }
    }
}

/**
 * The preview renders with the default FeedbackUiState and no-op callbacks, so it needs no view
 * model or navigation.
 */
@Preview
@Composable
fun FeedbackScreenPreview() {
    FeedbackScreenContent(
        uiState = FeedbackUiState(),
        onGreatClick = {},
        onCommentsClick = {},
        onSkipClick = {},
        onTryAgainClick = {},
        onBackClick = {},
    )
}
