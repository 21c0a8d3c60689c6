/*
 * Builds the Compose screen for creating or editing an event, driven by the UI state that
 * AddOrEditEventViewModel exposes as a flow. AddOrEditEventView collects that state, turns
 * one-shot flags (toolbar clicks, tutorial, navigate back, go to events) into navigation calls,
 * and picks exactly one main body: a loading view, a success view for the account type, or the
 * form. AddOrEditEventViewContent is the form itself. It only reads the event model and reports
 * every edit through callbacks, except for the local picked-image state that drives the photo
 * picker, the permission request and the crop dialog. Read-only fields do not edit anything here;
 * they navigate to sub-screens by route name.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.placeholder
import com.canhub.cropper.CropImageView.CropShape
import app.event.model.EventCreateOrEditItemModel as Event
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.HintTextField
import org.zenmetix.mobile.ui.common.loading.LoadingView
import org.zenmetix.mobile.ui.common.RunOnce
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.AddPhotoButton
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.CreateEventButton
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.ErrorTextField
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.EventFundingContent
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.FieldWithTitle
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.PlaceEvent
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.success.AddOrEditParentOrHighSchoolEventSuccessView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.success.AddOrEditPrimarySchoolEventSuccessView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.success.AddOrEditTeacherSchoolEventSuccessView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.CropDialog
import org.zenmetix.mobile.ui.theme.ButtonPanelBackground
import org.zenmetix.mobile.ui.theme.ScreenBackground
import org.zenmetix.mobile.ui.utils.EnglishNameSchool
import analytics.Analytics

/**
 * Wires the view model to navigation. The two MutableState flags are shared with the toolbar, and
 * this function resets them after acting. The body is chosen in order: isLoading first, then
 * isCreateOrEditEventResponseOk, and otherwise the form. So while loading, neither the success
 * view nor the form is composed.
 */
@Composable
fun AddOrEditEventView(
    navController: NavHostController,
    clickCancelEditing: MutableState<Boolean>,
    clickGuideIcon: MutableState<Boolean>,
    viewModel: AddOrEditEventViewModel = hiltViewModel()
) {

    // Each new state emitted by the view model recomposes the screen, and the LaunchedEffect
    // blocks below restart when their key value changes.
    val uiState by viewModel.uiState.collectAsState()

    // The view model's init call is handed to RunOnce rather than being made directly in the
    // composable body, which runs again on every recomposition.
    RunOnce(action = {
        viewModel.init()
    })

    // The system back gesture is routed through the view model's cancel logic instead of popping
    // the back stack directly.
    BackHandler {
        viewModel.cancelEditing(navController)
    }

    // The toolbar flips the flag; it is set back at once, so each click acts once and the form
    // coming back into view does not act again.
    LaunchedEffect(clickCancelEditing.value) {
        if (clickCancelEditing.value) {
            clickCancelEditing.value = false
            viewModel.cancelEditing(navController)
        }
    }

    // As with cancel: the guide opens once per click.
    LaunchedEffect(clickGuideIcon.value) {
        if (clickGuideIcon.value) {
            clickGuideIcon.value = false
            navController.navigate("eventsGuideView")
        }
    }

    // The first event of a user opens the add-event tutorial once.
    LaunchedEffect(uiState.showTutorial) {
        if (uiState.showTutorial) {
            navController.navigate("eventsAddTutorialView")
            viewModel.onTutorialShown()
        }
    }

    // navigateBack is compared with true, so a null or false value does nothing. The effect only
    // fires again after the value changes.
    LaunchedEffect(uiState.navigateBack) {
        if (uiState.navigateBack == true) {
            viewModel.navigateBack(navController)
        }
    }

    // The dialog stays composed for as long as showCancelDialog is set. Dismiss goes to
    // dismissCancel, and confirm goes to confirmCancel, which also receives the navController.
    if (uiState.showCancelDialog) {
        CancelDialog(
            closeDialog = viewModel::dismissCancel,
            closeDialogAndBack = { viewModel.confirmCancel(navController) },
            isEditing = viewModel.isEditMode()
        )
    }

    // Pops the back stack whenever goToEventsView becomes true. No view model call follows, unlike
    // the tutorial effect above.
    LaunchedEffect(uiState.goToEventsView) {
        if (uiState.goToEventsView) {
            navController.popBackStack()
        }
    }

    // This check sits outside the loading/success/form chain below. The error view is therefore
    // composed in addition to whichever of those bodies is active.
    if (uiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = { viewModel.retry(uiState) },
            onClickBackButton = { viewModel.dismissError(navController) }
        )

    }

    if (uiState.isLoading) {
        LoadingView()
    } else if (uiState.isCreateOrEditEventResponseOk) {
        // The success view depends on the account type; the first type also depends on the school level
        when (viewModel.userPreferences.getAccountType().ordinal) {
            0 -> {
                // A null anywhere in the profile chain makes the comparison with true fail, so
                // such users get the primary-school success view.
                val isHighSchool =
                    Analytics.userProfile?.dashboardData?.schoolType?.contains(EnglishNameSchool.HIGH.name) == true
                if (isHighSchool) {
                    AddOrEditParentOrHighSchoolEventSuccessView(
                        allDay = viewModel.isEditMode(),
                        onClick = { viewModel.onSuccessHigh() },
                        onBack = { viewModel.onSuccessHighBack(navController) }
                    )
                } else {
                    AddOrEditPrimarySchoolEventSuccessView(
                        allDay = viewModel.isEditMode(),
                        onClick = { viewModel.onSuccessPrimary() },
                        onBack = { viewModel.onSuccessPrimaryBack(navController) }
                    )
                }
            }

            // Ordinal 1 reuses the same success view as the high-school branch, but routes the
            // click and back actions to the parent-specific view model methods.
            1 -> {
                AddOrEditParentOrHighSchoolEventSuccessView(
                    allDay = viewModel.isEditMode(),
                    onClick = { viewModel.onSuccessParent() },
                    onBack = { viewModel.onSuccessParentBack(navController) }
                )
            }

            else -> {
                // Any ordinal other than 0 or 1 lands here. Unlike the other two views, this one
                // receives no allDay argument.
                AddOrEditTeacherSchoolEventSuccessView(
                    onClick = { viewModel.onSuccessTeacher() },
                    onBack = { viewModel.onSuccessTeacherBack(navController) }
                )
            }
        }
    } else {
        // The form gets plain values and lambdas. Categories, participants and address are edited
        // on separate routes, and the date route carries true for the start date and false for the
        // end date. A funding switch change goes to the view model together with the
        // navController.
        AddOrEditEventViewContent(
            allDay = viewModel.isEditMode(),
            eventDetailsItemModel = uiState.eventModel,
            enabled = uiState.isActiveCreateButton,
            isOnline = uiState.eventModel.isOnlineEvent,
            titleError = uiState.titleError,
            descriptionError = uiState.descriptionError,
            startDateError = uiState.startDateError,
            endDateError = uiState.endDateError,
            updateTitleEvent = { viewModel.updateTitleEvent(it) },
            updateUrlEvent = { viewModel.updateUrlEvent(it) },
            updateDescriptionEvent = { viewModel.updateDescriptionEvent(it) },
            updateLink = { viewModel.updateLink(it) },
            onCreateEventButtonClick = { viewModel.createOrEditEvent() },
            changeOnlineEvent = { viewModel.changeOnlineEvent(it) },
            openAddCategoriesView = { navController.navigate("eventsCategoriesView") },
            openAddDateView = { navController.navigate("eventsDateView/$it") },
            openAddParticipantsView = { navController.navigate("eventsParticipantsView") },
            openAddAddressView = { navController.navigate("eventsAddressView") },
            isSendToApi = uiState.showProgressButton,
            urlError = uiState.urlError,
            isEventFundingContentVisible = uiState.isEventFundingContentVisible,
            onFundingChange = { viewModel.changeEventFunding(it, navController) },
            onFundingClick = { navController.navigate("eventsFundingConditions") }
        )
    }
}

/**
 * Stateless apart from pickedUri and the two activity-result launchers. Every field shows a value
 * from eventDetailsItemModel, and every change leaves through a callback, so the shown data only
 * changes once the caller passes in a new model.
 */
@Composable
fun AddOrEditEventViewContent(
    allDay: Boolean,
    eventDetailsItemModel: Event,
    enabled: Boolean,
    isOnline: Boolean,
    titleError: String,
    descriptionError: String,
    startDateError: String,
    endDateError: String,
    updateTitleEvent: (String) -> Unit,
    updateUrlEvent: (String) -> Unit,
    updateDescriptionEvent: (String) -> Unit,
    updateLink: (String) -> Unit,
    onCreateEventButtonClick: () -> Unit,
    changeOnlineEvent: (Boolean) -> Unit,
    openAddCategoriesView: () -> Unit,
    openAddDateView: (Boolean) -> Unit,
    openAddParticipantsView: () -> Unit,
    openAddAddressView: () -> Unit,
    isSendToApi: Boolean,
    urlError: String,
    isEventFundingContentVisible: Boolean,
    onFundingChange: (Boolean) -> Unit = {},
    onFundingClick: () -> Unit = {}
) {

    // Uri.EMPTY means that no image is waiting to be cropped. Any other value opens the crop
    // dialog below.
    var pickedUri by remember {
        mutableStateOf(Uri.EMPTY)
    }

    // Both callbacks reset pickedUri to Uri.EMPTY, which removes the dialog on the next
    // recomposition. Only the first callback reports a result, passing the cropped Uri as a string
    // to updateUrlEvent.
    if (pickedUri != Uri.EMPTY) {
        CropDialog(
            { croppedUri, _ ->
                updateUrlEvent(croppedUri.toString())
                pickedUri = Uri.EMPTY
            },
            {
                pickedUri = Uri.EMPTY
            },
            pickedUri,
            CropShape.RECTANGLE,
            2 to 1
        )
    }

    val singlePhotoPickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                pickedUri = uri
            }
        }
    val context = LocalContext.current
    // Used only when the read permission is not yet granted. If the user grants it, the picker
    // opens right away; if they deny it, a short toast is shown and nothing else happens.
    val permissionLauncherPhoto =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                singlePhotoPickerLauncher.launch("image/*")
            } else {
                Toast.makeText(context, R.string.photo_permission_denied, Toast.LENGTH_SHORT).show()
            }
        }

    // The whole form scrolls as one column, including the header image and the bottom button
    // panel.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .verticalScroll(rememberScrollState())
    ) {
        // Box draws its children in order: the event image first, then the photo button, then the
        // two decorative images on top of both.
        Box {
            val imageUrl = eventDetailsItemModel.image
            // When the model has no image URL, the placeholder drawable is loaded as the data
            // itself. The memory and disk cache keys are set to the URL, so an image changed to a
            // new URL is fetched under its own key.
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(imageUrl ?: R.drawable.event_placeholder)
                    .memoryCacheKey(imageUrl)
                    .diskCacheKey(imageUrl)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .placeholder(R.drawable.event_placeholder)
                    .build(),
                contentDescription = "",
                modifier = if (imageUrl == null) {
                    // Without an image the header gets a fixed 128dp height, so the placeholder
                    // fills a set band. With an image, the height follows the cropped picture.
                    Modifier.height(128.dp).fillMaxWidth()
                } else {
                    Modifier.fillMaxWidth()
                },
                contentScale = ContentScale.Crop
            )

            // The label follows the image state: add photo when there is no image, change photo
            // when there is one.
            AddPhotoButton(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 22.dp),
                if (imageUrl == null) {
                    stringResource(R.string.add_photo)
                } else {
                    stringResource(R.string.change_photo)
                },
                onClick = {
                    if (eventDetailsItemModel.image != null) {
                        // When an image is present, the click passes an empty string to
                        // updateUrlEvent and does not open the picker. The picker is only reached
                        // in the else branch.
                        updateUrlEvent("")
                    } else {
                        // From Android 13 (TIRAMISU) the platform uses READ_MEDIA_IMAGES for
                        // reading images; older versions use READ_EXTERNAL_STORAGE.
                        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                        // If the permission is already granted, the picker opens directly.
                        // Otherwise the request launcher runs first and opens the picker itself
                        // once access is granted.
                        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                            singlePhotoPickerLauncher.launch("image/*")
                        } else {
                            permissionLauncherPhoto.launch(permission)
                        }
                    }
                }
            )

            Image(
                painter = painterResource(R.drawable.event_image_top),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // Pinned to the bottom edge and tinted with ScreenBackground, so its shape takes the
            // colour of the screen below the header.
            Image(
                painter = painterResource(R.drawable.event_image_bottom),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(ScreenBackground)
            )
        }

        Spacer(modifier = Modifier.height(22.dp))

        FieldWithTitle(
            title = stringResource(R.string.event_title),
            text = eventDetailsItemModel.titleEvent,
            hint = stringResource(R.string.event_title_hint),
            onValueChange = updateTitleEvent,
            isFilledValue = true,
            readOnly = false,
            fieldDrawableIcon = null,
            withError = false
        )

        Column(modifier = Modifier.padding(start = 0.dp)) {
            // A title error from the view model takes precedence. The length hint is only checked
            // when there is no error text.
            if (titleError.isNotEmpty()) {
                ErrorTextField(title = titleError, errorMessage = titleError)
            } else {
                val titleLength = eventDetailsItemModel.titleEvent.length
                // The hint appears only for titles longer than 128 characters. A 130-character
                // title, for example, passes 130, 0 and 128 to HintTextField, while a title of
                // exactly 128 characters shows nothing.
                if (titleLength > 128) {
                    HintTextField(titleLength, 0, 128, stringResource(R.string.title_too_long))
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }

        // The two tiles act as a pair: each click sends a fixed flag to changeOnlineEvent, and the
        // selection shown comes from isOnline, not from local state.
        Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            PlaceEvent(
                name = stringResource(R.string.event_place_stationary),
                modifier = Modifier
                    .weight(1f)
                    .clickable { changeOnlineEvent(false) },
                selected = !isOnline,
                iconRes = R.drawable.ic_place_stationary
            )

            Spacer(modifier = Modifier.width(16.dp))

            PlaceEvent(
                name = stringResource(R.string.event_place_online),
                modifier = Modifier
                    .weight(1f)
                    .clickable { changeOnlineEvent(true) },
                selected = isOnline,
                iconRes = R.drawable.ic_place_online
            )
        }

        // A stationary event shows a read-only address field that opens the address screen. An
        // online event shows an editable link field instead, with urlError as its error state.
        if (!isOnline) {
            FieldWithTitle(
                title = stringResource(R.string.event_address),
                text = eventDetailsItemModel.addressStreet,
                hint = stringResource(R.string.add_address),
                onValueChange = {},
                isFilledValue = true,
                readOnly = true,
                fieldDrawableIcon = R.drawable.arrow_right,
                onClick = { openAddAddressView() }
            )
        } else {
            FieldWithTitle(
                title = stringResource(R.string.event_link),
                text = eventDetailsItemModel.linkEvent,
                hint = stringResource(R.string.event_link_hint),
                onValueChange = { updateLink(it) },
                isFilledValue = true,
                readOnly = false,
                fieldDrawableIcon = R.drawable.ic_url,
                withError = urlError.isNotEmpty(),
                withErrorIcon = true,
                errorText = urlError,
                onClick = { openAddAddressView() }
            )
        }

        // The start and end date fields are read-only and only open the date screen. The Boolean
        // argument tells that screen which date is being set (true for start, false for end).
        FieldWithTitle(
            title = stringResource(R.string.event_start_date),
            text = eventDetailsItemModel.dateTimeStart,
            hint = stringResource(R.string.add_date),
            onValueChange = {},
            isFilledValue = true,
            readOnly = true,
            fieldDrawableIcon = R.drawable.ic_calendar,
            withError = startDateError.isNotEmpty(),
            errorText = startDateError,
            onClick = { openAddDateView(true) }
        )

        FieldWithTitle(
            title = stringResource(R.string.event_end_date),
            text = eventDetailsItemModel.dateTimeEnd,
            hint = stringResource(R.string.add_date),
            onValueChange = {},
            isFilledValue = true,
            readOnly = true,
            fieldDrawableIcon = R.drawable.ic_calendar,
            withError = endDateError.isNotEmpty(),
            errorText = endDateError,
            onClick = { openAddDateView(false) }
        )

        // joinToString uses its default ", " separator, so tags named A and B show as "A, B". An
        // empty tag list gives an empty string.
        FieldWithTitle(
            title = stringResource(R.string.event_categories),
            text = eventDetailsItemModel.tagsEvent.joinToString { it.name },
            hint = stringResource(R.string.event_categories_hint),
            onValueChange = {},
            isFilledValue = true,
            readOnly = true,
            fieldDrawableIcon = R.drawable.ic_category_icon,
            onClick = { openAddCategoriesView() }
        )

        // isForEveryone is a nullable Boolean, so the when handles true, false and null
        // separately.
        val participantsText = when (eventDetailsItemModel.isForEveryone) {
            true -> stringResource(R.string.participants_all)
            false -> {
                val classesCount = eventDetailsItemModel.selectedClasses.size
                val groupsCount = eventDetailsItemModel.selectedGroups.size
                // The branches are checked in order, and the first match wins. For example, 9
                // classes and 12 groups match the second branch before the "some" branches are
                // reached, and 3 classes with 12 groups fall through to some_classes_all_groups.
                val participants = when {
                    groupsCount == 0 && classesCount == 0 -> stringResource(R.string.participants_none)
                    classesCount == 9 && groupsCount == 12 -> stringResource(R.string.participants_all_classes_all_groups)
                    classesCount == 0 && groupsCount == 12 -> stringResource(R.string.participants_all_groups)
                    groupsCount == 0 && classesCount == 9 -> stringResource(R.string.participants_all_classes)
                    // By this point, counts of 9 classes or 0 classes have already matched earlier
                    // branches, so this branch sees only the remaining class counts together with
                    // 12 groups.
                    classesCount > 0 && groupsCount == 12 -> stringResource(R.string.participants_some_classes_all_groups)
                    groupsCount > 0 && classesCount == 9 -> stringResource(R.string.participants_all_classes_some_groups)
                    classesCount > 0 && groupsCount > 0 -> stringResource(R.string.participants_some_classes_some_groups)
                    classesCount > 0 && groupsCount == 0 -> stringResource(R.string.participants_some_classes)
                    groupsCount > 0 && classesCount == 0 -> stringResource(R.string.participants_some_groups)
                    else -> ""
                }
                // Parents are only mentioned when includesParents is set and the text is not the
                // "none" string. For example, 2 classes, 0 groups and parents included give the
                // some-classes text followed by a space and the with-parents text.
                val parentsSuffix = when (
                    eventDetailsItemModel.includesParents &&
                        !participants.contains(stringResource(R.string.participants_none))
                ) {
                    true -> " " + stringResource(R.string.participants_with_parents)
                    false -> ""
                }
                participants + parentsSuffix
            }
            // A null isForEveryone leaves the participants field with empty text.
            null -> ""
        }

        FieldWithTitle(
            title = stringResource(R.string.event_participants),
            text = participantsText,
            hint = stringResource(R.string.event_participants_hint),
            onValueChange = {},
            isFilledValue = true,
            readOnly = true,
            fieldDrawableIcon = R.drawable.ic_category_icon,
            onClick = { openAddParticipantsView() }
        )

        FieldWithTitle(
            title = stringResource(R.string.event_description),
            text = eventDetailsItemModel.descriptionEvent,
            hint = stringResource(R.string.event_description_hint),
            onValueChange = updateDescriptionEvent,
            isFilledValue = false,
            readOnly = false,
            fieldDrawableIcon = null,
            withError = descriptionError.isNotEmpty(),
            errorText = descriptionError,
            multiline = true
        )

        // The funding switch is shown only when the caller allows it. Its checked state comes from
        // the model's funding value, so a toggle only appears once the caller passes in an updated
        // model.
        if (isEventFundingContentVisible) {
            EventFundingContent(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                checked = eventDetailsItemModel.funding,
                onSwitchChange = onFundingChange,
                onMoreInfoClick = onFundingClick
            )
        }

        // A fixed 114dp panel with rounded top corners closes the form. It passes the button its
        // enabled state, the allDay value and the in-progress flag in that order, and every click
        // goes to onCreateEventButtonClick.
        Column(
            modifier = Modifier
                .height(114.dp)
                .fillMaxWidth()
                .background(ButtonPanelBackground, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
        ) {
            CreateEventButton(onCreateEventButtonClick, enabled, allDay, isSendToApi)
        }
    }
}
