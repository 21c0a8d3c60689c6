/*
 * Runs the multi-step creator onboarding shown on first login and draws whichever step the
 * collected FirstLoginCreatorUiState names. FirstLoginCreatorView subscribes to the view model's
 * state holder, starts navigation effects when their flags turn true, and passes the model's
 * methods as plain lambdas to FirstLoginCreatorViewContent. The content then draws, in order, an
 * optional error view, an optional skip-location sheet, a header bar with back, title and skip or
 * done controls, and the body for the current CreatorStep unless loading.
 * SkipLocationModalBottomSheet asks the user to confirm skipping location and reports the answer
 * through its two callbacks.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import org.zenmetix.mobile.R
import app.social.SocialItemModel
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.first.login.creator.state.FirstLoginCreatorUiState
import org.zenmetix.mobile.ui.components.first.login.creator.steps.FirstLoginCreatorStepAboutView
import org.zenmetix.mobile.ui.components.first.login.creator.steps.FirstLoginCreatorStepAvatarView
import org.zenmetix.mobile.ui.components.first.login.creator.steps.FirstLoginCreatorStepInterestView
import org.zenmetix.mobile.ui.components.first.login.creator.steps.FirstLoginCreatorStepLocationView
import org.zenmetix.mobile.ui.components.first.login.creator.steps.FirstLoginCreatorStepSocialEditView
import org.zenmetix.mobile.ui.components.first.login.creator.steps.FirstLoginCreatorStepSocialView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.shapeTopRounded
import androidx.navigation.NavHostController
import db.UserRole
import social.SocialEditItem
import step.CreatorStep

@Composable
fun FirstLoginCreatorView (
    navController: NavHostController,
    model: FirstLoginCreatorViewModel,
) {
    // collectAsState turns the holder into Compose State, so each emission recomposes this
    // function; the effects receive the State object rather than its value, so they read whatever
    // is current when they run.
    val uiState = model.uiStateHolder.collectAsState()

    // Keyed on the flag, this effect restarts only when showDashboard changes value; the == true
    // test ignores both null and false, so a first composition with the flag unset launches
    // nothing.
    LaunchedEffect(key1 = uiState.value.showDashboard) {
        if (uiState.value.showDashboard == true) {
            homeNavigationEffect(uiState, navController)
        }
    }

    // Works like the dashboard effect but independently of it; if both flags were true, both
    // navigation effects would be launched.
    LaunchedEffect(key1 = uiState.value.navigateToEmployeeSuccess) {
        if (uiState.value.navigateToEmployeeSuccess == true) {
            employeeSuccessEffect(uiState, navController)
        }
    }

    // Method references stay bound to this model instance, while socialToEdit is read once per
    // composition, so the content sees a new value only after something else triggers
    // recomposition.
    FirstLoginCreatorViewContent(
        firstLoginCreatorUiState = uiState.value,
        navController = navController,
        clearGeneralErrorAndLoading = model::clearGeneralErrorAndLoading,
        clearGeneralError = model::clearGeneralError,
        hideSkipLocationBottomSheet = model::hideSkipLocationBottomSheet,
        goToDashboard = model::goToDashboard,
        canShowBackButton = model::canShowBackButton,
        goToBackStep = model::goToBackStep,
        getStep = model::getStep,
        skipAndGoToNextStep = model::skipAndGoToNextStep,
        goToNextStep = model::goToNextStep,
        socialToEdit = model.socialToEdit,
        actualizationInterestId = model::actualizationInterestId,
        sendTagToApi = model::sendTagToApi,
        sendAvatar = model::sendAvatar,
        clearErrorAboutMe = model::clearErrorAboutMe,
        validateText = model::validateText,
        goToEditSocialView = model::goToEditSocialView,
        removeSocial = model::removeSocial,
        sendSocialToApi = model::sendSocialToApi,
        editSocial = model::editSocial,
        validateAddress = model::saveAddress,
        setStreet = model::setStreet,
        setCity = model::setCity,
        setNumber = model::setNumber,
        setZipcode = model::setZipcode,
    )
}

/**
 * Stateless: every input comes from the state object or a lambda, so this can be composed without
 * a view model. The element drawn last in this function sits on top.
 */
@Composable
fun FirstLoginCreatorViewContent(
    navController: NavHostController,
    firstLoginCreatorUiState: FirstLoginCreatorUiState,
    clearGeneralErrorAndLoading: () -> Unit,
    clearGeneralError: () -> Unit,
    hideSkipLocationBottomSheet: () -> Unit,
    goToDashboard: () -> Unit,
    canShowBackButton: () -> Boolean,
    goToBackStep: () -> Unit,
    getStep: () -> Int,
    skipAndGoToNextStep: () -> Unit,
    goToNextStep: () -> Unit,
    socialToEdit: SocialEditItem?,
    actualizationInterestId: ((Long) -> Unit),
    sendTagToApi: () -> Unit,
    sendAvatar: ((String) -> Unit),
    clearErrorAboutMe: () -> Unit,
    validateText: ((String) -> Unit),
    goToEditSocialView: ((SocialItemModel) -> Unit),
    removeSocial: ((Long) -> Unit),
    sendSocialToApi: () -> Unit,
    editSocial: ((Long, String) -> Unit),
    validateAddress: () -> Unit,
    setStreet: ((String) -> Unit),
    setCity: ((String) -> Unit),
    setNumber: ((String) -> Unit),
    setZipcode: ((String) -> Unit),
) {
    // The error view is composed alongside the column below, not in place of it.
    if (firstLoginCreatorUiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = FirstLoginCreatorViewContentFn1(clearGeneralErrorAndLoading, firstLoginCreatorUiState),
            onClickBackButton = FirstLoginCreatorViewContentFn2(navController, clearGeneralError)
        )
    }

    val userRole = firstLoginCreatorUiState.userRole

    // The third callback, despite its name, is the confirm action: it hides the sheet, then on
    // STEP_LOCATION goes to the dashboard, while on any other step it advances with goToNextStep.
    // For example, with currentStep STEP_AVATAR, confirming calls hideSkipLocationBottomSheet and
    // then goToNextStep.
    if (firstLoginCreatorUiState.isShowSkipLocationBottomSheet) {
        SkipLocationModalBottomSheet(
            userRole = userRole,
            onDismiss = { hideSkipLocationBottomSheet() },
            sheetState = {
                hideSkipLocationBottomSheet()
                if (firstLoginCreatorUiState.currentStep == CreatorStep.STEP_LOCATION) {
                    goToDashboard()
                } else {
                    goToNextStep()
                }
            }
        )
    }

    Column(
        modifier = Modifier.fillMaxSize().background(color01, RectangleShape),
    ) {
        // A 64dp header; each child is placed with its own alignment inside this Box, so the back
        // arrow, title and skip label are positioned independently and can overlap.
        Box(modifier = Modifier.fillMaxWidth(1f).height(64.dp).background(color01, RectangleShape)) {
            // canShowBackButton is a call, not a state field, so its answer is taken again on
            // every recomposition.
            if (canShowBackButton()) {
                Image(
                    painter = painterResource(id = 2131231094),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopStart).padding(16.dp).height(32.dp).clickable { goToBackStep() }
                )
            }
            // On the social edit step a done label is drawn at the start edge and, like the back
            // arrow, calls goToBackStep, so finishing an edit returns to the previous step.
            if (firstLoginCreatorUiState.currentStep == CreatorStep.STEP_SOCIAL_EDIT) {
                Text(
                    text = stringResource(R.string.done),
                    modifier = Modifier.align(Alignment.CenterStart).padding(16.dp).clickable { goToBackStep() },
                    style = caption2Style.copy(color = color07, textAlign = TextAlign.Center)
                )
            }

            // The title box is 32dp high; the image is pushed 20dp down so it sits beneath the
            // centred text.
            Box(
                modifier = Modifier.align(Alignment.TopCenter).padding(16.dp).height(32.dp),
            ) {
                Image(
                    painter = painterResource(id = 2131231338),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center).padding(top = 20.dp)
                )

                // During social edit the title is the edited item's name, or empty when
                // socialToEdit is null; otherwise getStep() fills the stepXX format, so a result
                // of 3 is formatted into that string as 3.
                Text(
                    text = if (firstLoginCreatorUiState.currentStep == CreatorStep.STEP_SOCIAL_EDIT) socialToEdit?.name ?: "" else stringResource(R.string.stepXX, getStep()),
                    modifier = Modifier.align(Alignment.Center),
                    style = heading2Style
                )
            }

            // Skip is omitted during social edit, leaving done and back as the ways out of that
            // step.
            if (firstLoginCreatorUiState.currentStep != CreatorStep.STEP_SOCIAL_EDIT) {
                Text(
                    text = stringResource(R.string.skip),
                    modifier = Modifier.align(Alignment.CenterEnd).padding(16.dp).clickable { skipAndGoToNextStep() },
                    style = caption2Style.copy(color = color07, textAlign = TextAlign.Center)
                )
            }
        }

        // The step content is hidden while loading
        if (!firstLoginCreatorUiState.isLoading) {
            // Only the current step's view is composed, so each step's inputs come from the
            // matching state fields and callbacks.
            when (firstLoginCreatorUiState.currentStep) {
                CreatorStep.STEP_INTEREST -> FirstLoginCreatorStepInterestView(
                    interestItems = firstLoginCreatorUiState.interestItems,
                    userRole = firstLoginCreatorUiState.userRole,
                    onClickInterestItem = actualizationInterestId,
                    onClickSave = sendTagToApi,
                    enabled = firstLoginCreatorUiState.interestButtonIsActive,
                )
                // The avatar view may report a null path; let forwards only non-null paths, so a
                // save with no path never reaches sendAvatar.
                CreatorStep.STEP_AVATAR -> FirstLoginCreatorStepAvatarView(
                    data = firstLoginCreatorUiState.actualAvatar,
                    userRole = userRole,
                    onClickSave = { path -> path?.let(sendAvatar) },
                )
                // aboutMeError from state is shown by the view, and clearErrorAboutMe lets it
                // reset that error; the regulations link navigates the same controller to the
                // homeStatuteView route.
                CreatorStep.STEP_ABOUT -> FirstLoginCreatorStepAboutView(
                    userRole = firstLoginCreatorUiState.userRole,
                    aboutMe = firstLoginCreatorUiState.aboutMe,
                    policyName = "https://platform.example/statute/mobile-app-regulations",
                    errorText = firstLoginCreatorUiState.aboutMeError,
                    clearErrorAboutMe = clearErrorAboutMe,
                    onRegulationsCLick = { navController.navigate("homeStatuteView") },
                    onClickSave = validateText,
                )
                // A null socialItems list is passed on as an empty list, so the social view never
                // handles null.
                CreatorStep.STEP_SOCIAL -> FirstLoginCreatorStepSocialView(
                    socials = firstLoginCreatorUiState.socialItems ?: emptyList(),
                    userRole = firstLoginCreatorUiState.userRole,
                    addSocialButtonClick = goToEditSocialView,
                    removeSocialButtonClick = removeSocial,
                    onClickSave = sendSocialToApi,
                )
                // The nullable socialToEdit is passed through unchanged; changes leave through
                // editSocial as a Long and a String.
                CreatorStep.STEP_SOCIAL_EDIT -> FirstLoginCreatorStepSocialEditView(
                    socialItem = socialToEdit,
                    editSocial = editSocial,
                )
                // Address fields reach the model one setter call at a time, and saving calls
                // validateAddress, which FirstLoginCreatorView wires to the model's saveAddress.
                CreatorStep.STEP_LOCATION -> FirstLoginCreatorStepLocationView(
                    locationModel = firstLoginCreatorUiState.location,
                    userRole = firstLoginCreatorUiState.userRole,
                    onClickSave = validateAddress,
                    onChangeStreetText = setStreet,
                    onChangeNumberText = setNumber,
                    onChangeZipCodeText = setZipcode,
                    onChangeCityText = setCity,
                )
            }
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkipLocationModalBottomSheet(
    userRole: UserRole,
    onDismiss: () -> Unit,
    sheetState: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet fully instead of stopping at half height,
    // dragHandle = null removes the handle, and onDismissRequest, raised by a tap outside or a
    // swipe down, maps to onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
        dragHandle = null,
    ) {
        // A title followed by three description paragraphs, the first set 12dp below the title.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp, end = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.skipLocationTitle),
                style = heading2Style,
            )
            Text(
                text = stringResource(id = R.string.skipLocationDescriptionPart1),
                style = body1Style.copy(color = color07),
                modifier = Modifier.padding(top = 12.dp),
            )
            Text(
                text = stringResource(id = R.string.skipLocationDescriptionPart2),
                style = body1Style.copy(color = color07),
            )
            Text(
                text = stringResource(id = R.string.skipLocationDescriptionPart3),
                style = body1Style.copy(color = color07),
            )
            // The confirm button calls onDismiss first and sheetState second; with the callbacks
            // FirstLoginCreatorViewContent supplies, hideSkipLocationBottomSheet therefore runs
            // twice before navigating, so it has to tolerate being called again.
            Button(
                text = stringResource(id = R.string.skipLocationButtonText),
                style = color33,
                fill = true,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                onClick = { onDismiss(); sheetState() }
            )
            // This link only dismisses, leaving the current step unchanged so the user can go on
            // to fill in the location.
            Text(
                text = stringResource(id = R.string.goBackToSetLocation),
                style = caption2Style.copy(color = color07),
                modifier = Modifier.padding(top = 12.dp).align(Alignment.CenterHorizontally).clickable { onDismiss() },
            )
        }
    }
}
