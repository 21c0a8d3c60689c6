/*
 * Draws the parent's consent settings screen: a header image over a lazy list with one card per
 * child, and an optional consent bottom sheet on top. ParentConsentChildrenView collects uiState
 * from a Hilt view model and hands it, with callbacks built from that view model, to
 * ParentConsentChildrenContent, which renders each child through ParentConsentChildrenItem. The
 * composables keep no state of their own. Switches, expand arrows, "see more" links and the
 * select-all button only call callbacks, and the screen changes only when the view model emits a
 * new uiState. Copying a child's id goes through the clipboard, and the caller's setVisibleToast
 * handles the confirmation.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import model.ChildConsentItem as MyChildrenConsent
import org.zenmetix.mobile.ui.common.H3_14_BOLD
import org.zenmetix.mobile.ui.common.H3_14_BOLD_BLUE_100
import org.zenmetix.mobile.ui.common.H3_14_BOLD_CLEAR
import org.zenmetix.mobile.ui.common.TEXT_12_NORMAL
import org.zenmetix.mobile.ui.common.asComposableSlot
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.consentSwitchColors
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardShape
import org.zenmetix.mobile.ui.theme.ColorAvatarBackground
import org.zenmetix.mobile.ui.theme.ColorButtonBackground
import org.zenmetix.mobile.ui.theme.ColorCardBackground
import org.zenmetix.mobile.ui.theme.ColorDivider
import org.zenmetix.mobile.ui.theme.ColorTextPrimary
import org.zenmetix.mobile.ui.theme.ColorTextSecondary
import org.zenmetix.mobile.ui.theme.ColorTextTertiary
import org.zenmetix.mobile.ui.utils.toDisplayName

/**
 * Stateless renderer for the whole screen. It reads only uiState and forwards every callback
 * unchanged, so the same composable can be driven by a real view model or by fixed test state. The
 * sheet and the column are both emitted in this composition, so the sheet shows alongside the list
 * rather than replacing it.
 */
@Composable
fun ParentConsentChildrenContent(
    uiState: ParentChildrenConsentUiState,
    hideBottomSheetView: () -> Unit,
    changeConsentVisibilityOnTheMap: (Boolean, MyChildrenConsent?) -> Unit,
    changeConsentTakingExamsOnline: (Boolean, MyChildrenConsent?) -> Unit,
    changeConsentRecordingOfExams: (Boolean, MyChildrenConsent?) -> Unit,
    changeConsentPsychologicalConsultation: (Boolean, MyChildrenConsent?) -> Unit,
    onExtendChildrenItem: (MyChildrenConsent) -> Unit,
    openInformationBottomSheetView: (BottomSheetTypeConsentChooseChildrenUiState, MyChildrenConsent) -> Unit,
    selectAllConsent: (MyChildrenConsent) -> Unit,
    setVisibleToast: (Boolean) -> Unit,
) {
    // The sheet appears only while isShowBottomSheet is non-null, and its value is passed straight
    // through as the sheet type. A null value emits no sheet at all, so hiding the sheet means the
    // view model clearing this field.
    uiState.isShowBottomSheet?.let {
        // childrenConsent may be null. It is passed as is to the sheet and to the accessGranted
        // check below.
        val consent = uiState.childrenConsent
        // The sheet opens in edit mode unless isEditable is false. A null consent gives true, so
        // only a known non-editable child opens it in the other mode.
        ConsentChildrenBottomSheet(
            bottomSheetType = it,
            accessGranted = consent?.isEditable != false,
            hideBottomSheetView = hideBottomSheetView,
            changeConsentVisibilityOnTheMap = changeConsentVisibilityOnTheMap,
            changeConsentTakingExamsOnline = changeConsentTakingExamsOnline,
            changeConsentRecordingOfExams = changeConsentRecordingOfExams,
            changeConsentPsychologicalConsultation = changeConsentPsychologicalConsultation,
            childConsentItem = consent
        )
    }

    // The column fills the screen, with the header image first and the list taking the space under
    // it.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // FillBounds stretches the drawable to the full width and its measured height
        // independently, so its proportions follow the layout and not the image.
        Image(
            painter = painterResource(R.drawable.view_consent_parent),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        // The list has 16dp of padding around it and 16dp between cards. Cards are composed lazily
        // as they scroll into view.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // There is one card per entry. isSingleChild is true only when the list has exactly
            // one entry: with one child that card always shows its consents and has no arrow, and
            // with three children each card depends on its own isExpanded. An empty list shows
            // just the header image.
            items(uiState.childrenConsentList) { childConsent ->
                ParentConsentChildrenItem(
                    childConsent = childConsent,
                    changeConsentVisibilityOnTheMap = changeConsentVisibilityOnTheMap,
                    changeConsentRecordingOfExams = changeConsentRecordingOfExams,
                    changeConsentTakingExamsOnline = changeConsentTakingExamsOnline,
                    changeConsentPsychologicalConsultation = changeConsentPsychologicalConsultation,
                    selectAllConsent = selectAllConsent,
                    onExtendChildrenItem = onExtendChildrenItem,
                    openInformationBottomSheetView = openInformationBottomSheetView,
                    isSingleChild = uiState.childrenConsentList.size == 1,
                    setVisibleToast = setVisibleToast,
                )
            }
        }
    }
}

/**
 * One child's card. The header row (avatar, name, class, signed id, copy icon, optional arrow) is
 * always drawn. The body appears when the card is expanded or is the only one, and takes one of
 * two forms: a placeholder when consentSettings is null, otherwise the consent switch rows and an
 * optional select-all button.
 */
@Composable
fun ParentConsentChildrenItem(
    childConsent: MyChildrenConsent,
    changeConsentVisibilityOnTheMap: (Boolean, MyChildrenConsent?) -> Unit,
    changeConsentRecordingOfExams: (Boolean, MyChildrenConsent?) -> Unit,
    changeConsentTakingExamsOnline: (Boolean, MyChildrenConsent?) -> Unit,
    changeConsentPsychologicalConsultation: (Boolean, MyChildrenConsent?) -> Unit,
    selectAllConsent: (MyChildrenConsent) -> Unit,
    onExtendChildrenItem: (MyChildrenConsent) -> Unit,
    openInformationBottomSheetView: (BottomSheetTypeConsentChooseChildrenUiState, MyChildrenConsent) -> Unit,
    isSingleChild: Boolean,
    setVisibleToast: (Boolean) -> Unit
) {
    // The clipboard manager is read from the composition here and handed to the copy action, which
    // runs later on click.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // clip comes before background, so the card colour is drawn inside the rounded CardShape
    // instead of as a square behind it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(ColorCardBackground)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null avatar becomes an empty string. That string then serves as the request data,
            // both cache keys and the blank check that sets the avatar padding.
            val photoUrl = childConsent.avatar.orEmpty()
            // The memory and disk caches are both enabled and keyed by the URL, so cards that
            // share a URL reuse one cached image. The placeholder and the error image use the same
            // drawable resource.
            val imageRequest = ImageRequest.Builder(LocalPlatformContext.current)
                .data(photoUrl)
                .memoryCacheKey(photoUrl)
                .diskCacheKey(photoUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .placeholder(2131231229)
                .error(2131231229)
                .build()
            // The avatar is a 48dp circle on ColorAvatarBackground. For example, a null avatar
            // gives photoUrl "", so the padding is 6dp and the fallback image is drawn in a 36dp
            // area (48 - 2*6) centred in the circle. A non-blank URL gets no padding and fills the
            // circle.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(ColorAvatarBackground)
                    .padding(if (photoUrl.isBlank()) 6.dp else 0.dp),
                contentScale = ContentScale.FillWidth
            )
            // weight(1f) gives this column all the width left between the avatar and the arrow, or
            // up to the card edge when there is no arrow. Its 48dp height matches the avatar so
            // both texts centre against it.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .height(48.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The name goes through toDisplayName before it is shown.
                Text(
                    text = childConsent.name.toDisplayName(),
                    style = H3_14_BOLD.copy(color = ColorTextPrimary)
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The class line is a resource label, one space, then className.
                    Text(
                        text = "${stringResource(2131951801)} ${childConsent.className}",
                        style = H3_14_BOLD_BLUE_100.copy(color = ColorTextSecondary)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(2131231236),
                        contentDescription = ""
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The signed-consent text is the template formatted with the child's id
                    // converted to a string.
                    Text(
                        text = stringResource(R.string.settings_consent_signed_template, childConsent.id.toString()),
                        style = H3_14_BOLD_BLUE_100.copy(color = ColorTextSecondary)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(2131231126),
                        contentDescription = "",
                        // Copies the child's id to the clipboard. Showing the confirmation toast is
                        // left to the caller through setVisibleToast.
                        modifier = Modifier.clickable(onClick = ParentConsentChildrenItemCopyAction(clipboardManager, childConsent, setVisibleToast))
                    )
                }
            }

            // The arrow exists only when there is more than one child. A single child's card is
            // always open, so there is nothing to toggle.
            if (!isSingleChild) {
                // This is a 24dp tap target around a 10dp icon. A tap only reports the child
                // through onExtendChildrenItem, and the card opens or closes once the view model
                // emits an item with isExpanded changed.
                Column(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onExtendChildrenItem(childConsent) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon follows isExpanded. Because isExpanded is a plain Boolean, the when
                    // covers both cases and needs no else.
                    val arrowIcon = when (childConsent.isExpanded) {
                        true -> 2131231097
                        false -> 2131231093
                    }
                    Image(
                        painter = painterResource(arrowIcon),
                        contentDescription = "",
                        modifier = Modifier.size(10.dp),
                        colorFilter = ColorFilter.tint(ColorTextSecondary)
                    )
                }
            }
        }

        // A single child's card is open whatever its isExpanded value. With several children, only
        // items whose isExpanded is true show the body.
        if (childConsent.isExpanded || isSingleChild) {
            // With no consent settings the body is a placeholder: an image and two centred texts.
            // No switches and no select-all button are shown in this case.
            if (childConsent.consentSettings == null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CardShape)
                        .background(ColorCardBackground)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    Image(
                        painter = painterResource(2131231288),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth().size(90.dp)
                    )
                    Text(
                        text = stringResource(2131953543),
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        style = H3_14_BOLD_CLEAR.copy(color = ColorTextPrimary, textAlign = TextAlign.Center)
                    )
                    Text(
                        text = stringResource(2131951709),
                        modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                        style = TEXT_12_NORMAL.copy(color = ColorTextTertiary, textAlign = TextAlign.Center)
                    )
                }
            } else {
                // The intro text sits above a 1dp divider, made from a Spacer painted with
                // ColorDivider and inset 16dp on each side.
                Text(
                    text = stringResource(2131951846),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    style = TEXT_12_NORMAL.copy(color = ColorTextTertiary)
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .height(1.dp)
                        .background(ColorDivider)
                )

                // Every switch below uses `consents?.field == true`, so a null flag shows the
                // switch as off instead of failing.
                val consents = childConsent.consentSettings
                // The map-visibility row is shown only when schoolClassType is not exactly
                // "PRIMARY". For example, a child in a "PRIMARY" class sees three switches, and
                // any other value, null included, gives four. The comparison is case-sensitive.
                if (childConsent.schoolClass.schoolClassType != "PRIMARY") {
                    // Each consent row has 16dp of horizontal and 12dp of vertical padding. The
                    // text column takes weight(1f) so the switch stays at the right edge.
                    Row(modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 12.dp)) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = stringResource(2131953480),
                                style = H3_14_BOLD.copy(color = ColorTextPrimary)
                            )
                            // This "see more" link has no ripple. It asks for the information
                            // sheet of the matching consent type for this child.
                            Text(
                                text = AnnotatedString(stringResource(R.string.student_parent_profile_consent_see_more)),
                                modifier = Modifier
                                    .padding(top = 2.dp, end = 8.dp)
                                    .clickableNoIndication {
                                        // The sheet type and the whole child item are reported
                                        // together, so the handler knows both which consent and
                                        // which child to describe.
                                        openInformationBottomSheetView(
                                            BottomSheetTypeConsentChooseChildrenUiState.VisibilityOnTheMap,
                                            childConsent
                                        )
                                    },
                                style = H3_14_BOLD_BLUE_100.copy(
                                    color = ColorTextSecondary,
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        }
                        // The switch is controlled: checked is read from state, and a tap only
                        // calls the callback. It moves only after the view model changes
                        // parentMapConsent in uiState.
                        Switch(
                            checked = consents?.parentMapConsent == true,
                            onCheckedChange = ParentConsentChildrenItemMapViewToggle(changeConsentVisibilityOnTheMap, childConsent),
                            colors = consentSwitchColors()
                        )
                    }
                }

                // The psychological consultation row is shown for every class type, unlike the map
                // row.
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 12.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(2131953236),
                            style = H3_14_BOLD.copy(color = ColorTextPrimary)
                        )
                        // This link opens the information sheet with the PsychologicalConsultation
                        // type for this child.
                        Text(
                            text = AnnotatedString(stringResource(R.string.student_parent_profile_consent_see_more)),
                            modifier = Modifier
                                .padding(top = 2.dp, end = 8.dp)
                                .clickableNoIndication {
                                    openInformationBottomSheetView(
                                        BottomSheetTypeConsentChooseChildrenUiState.PsychologicalConsultation,
                                        childConsent
                                    )
                                },
                            style = H3_14_BOLD_BLUE_100.copy(
                                color = ColorTextSecondary,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                    // This switch reads the psychologist flag. Like the map switch, it only
                    // reports taps through changeConsentPsychologicalConsultation and moves once
                    // the view model updates the flag.
                    Switch(
                        checked = consents?.psychologist == true,
                        onCheckedChange = ParentConsentChildrenItemConsultationToggle(changeConsentPsychologicalConsultation, childConsent),
                        colors = consentSwitchColors()
                    )
                }

                // The exam recording row is shown for every class type.
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 12.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(2131953278),
                            style = H3_14_BOLD.copy(color = ColorTextPrimary)
                        )
                        // This link opens the information sheet with the RecordingOfExams type for
                        // this child.
                        Text(
                            text = AnnotatedString(stringResource(R.string.student_parent_profile_consent_see_more)),
                            modifier = Modifier
                                .padding(top = 2.dp, end = 8.dp)
                                .clickableNoIndication {
                                    openInformationBottomSheetView(
                                        BottomSheetTypeConsentChooseChildrenUiState.RecordingOfExams,
                                        childConsent
                                    )
                                },
                            style = H3_14_BOLD_BLUE_100.copy(
                                color = ColorTextSecondary,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                    // Reflects recordingExams and reports taps through
                    // changeConsentRecordingOfExams without changing itself.
                    Switch(
                        checked = consents?.recordingExams == true,
                        onCheckedChange = ParentConsentChildrenItemRecordExamsToggle(changeConsentRecordingOfExams, childConsent),
                        colors = consentSwitchColors()
                    )
                }

                // The online exams row is shown for every class type, and its switch reads
                // passingExams.
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 12.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(2131953418),
                            style = H3_14_BOLD.copy(color = ColorTextPrimary)
                        )
                        // This link opens the information sheet with the TakingExamsOnline type
                        // for this child.
                        Text(
                            text = AnnotatedString(stringResource(R.string.student_parent_profile_consent_see_more)),
                            modifier = Modifier
                                .padding(top = 2.dp, end = 8.dp)
                                .clickableNoIndication {
                                    openInformationBottomSheetView(
                                        BottomSheetTypeConsentChooseChildrenUiState.TakingExamsOnline,
                                        childConsent
                                    )
                                },
                            style = H3_14_BOLD_BLUE_100.copy(
                                color = ColorTextSecondary,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                    // Reflects passingExams and reports taps through
                    // changeConsentTakingExamsOnline without changing itself.
                    Switch(
                        checked = consents?.passingExams == true,
                        onCheckedChange = ParentConsentChildrenItemOnlineExamsToggle(changeConsentTakingExamsOnline, childConsent),
                        colors = consentSwitchColors()
                    )
                }

                // The button is shown only while isAllConsentsSelected is false. A tap passes the
                // whole child to selectAllConsent, and the button disappears after the view model
                // emits an item marked as fully selected.
                if (!childConsent.isAllConsentsSelected) {
                    // It spans the card width, with 24dp of space above it and 16dp on its other
                    // sides.
                    Button(
                        onClick = { selectAllConsent(childConsent) },
                        modifier = Modifier.fillMaxWidth().padding(16.dp, 24.dp, 16.dp, 16.dp),
                        shape = ButtonShape,
                        colors = ButtonDefaults.buttonColors(containerColor = ColorButtonBackground),
                        // The label is the file's composable singleton: the "save" text.
                        content = parentConsentSaveLabel,
                    )
                }
            }
        }
    }
}

/**
 * Entry point that binds the screen to its view model. By default the view model comes from Hilt,
 * and a caller can pass another one instead. setVisibleToast is passed through unchanged so the
 * caller owns the copy confirmation.
 */
@Composable
fun ParentConsentChildrenView(
    setVisibleToast: (Boolean) -> Unit,
    viewModel: ParentChildrenConsentViewModel = hiltViewModel(),
) {
    // collectAsState turns the view model's state flow into Compose state. Each new emission
    // recomposes the content with the latest uiState.
    val uiState by viewModel.uiState.collectAsState()
    // Each callback argument except setVisibleToast is produced by a helper call that takes
    // viewModel. This is the only place where the stateless content is tied to a view model.
    ParentConsentChildrenContent(
        uiState = uiState,
        hideBottomSheetView = ParentConsentChildrenView1(viewModel),
        changeConsentVisibilityOnTheMap = ParentConsentChildrenView2(viewModel),
        changeConsentTakingExamsOnline = ParentConsentChildrenView3(viewModel),
        changeConsentRecordingOfExams = ParentConsentChildrenView4(viewModel),
        changeConsentPsychologicalConsultation = ParentConsentChildrenViewFunction5(viewModel),
        onExtendChildrenItem = ParentConsentChildrenViewFunction6(viewModel),
        openInformationBottomSheetView = ParentConsentChildrenViewFunction7(viewModel),
        selectAllConsent = ParentConsentChildrenViewFunction8(viewModel),
        setVisibleToast = setVisibleToast,
    )
}
