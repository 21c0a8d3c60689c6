/*
 * Renders the consent settings screen with Jetpack Compose. ConsentView collects the view model's
 * UI state and passes it to ConsentViewContent along with one callback per user event, and
 * ConsentViewContent draws a scrolling card of consent rows under a header image. Which rows
 * appear depends on consentUserType, so students, adult students and all other roles each see a
 * different set, and two rows are locked on. Switch and link taps never change local state: they
 * call back into the view model, and the switches redraw only when a new ConsentUiState arrives. A
 * modal bottom sheet is composed while the state asks for it, and it animates closed before the
 * view model is told.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication as onTextClick
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.linkStyle
import org.zenmetix.mobile.ui.common.rowTitleStyle
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction
import org.zenmetix.mobile.ui.theme.AcceptButtonColor
import org.zenmetix.mobile.ui.theme.AppFontFamily
import org.zenmetix.mobile.ui.theme.BottomSheetShape
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardBackground
import org.zenmetix.mobile.ui.theme.CardShape
import org.zenmetix.mobile.ui.theme.DividerColor
import org.zenmetix.mobile.ui.theme.HeadingTextColor
import org.zenmetix.mobile.ui.theme.ImageBackground
import org.zenmetix.mobile.ui.theme.ImageTintColor
import org.zenmetix.mobile.ui.theme.LabelColor
import org.zenmetix.mobile.ui.theme.LinkColor
import org.zenmetix.mobile.ui.theme.LinkTextColor
import org.zenmetix.mobile.ui.theme.ScreenBackground
import org.zenmetix.mobile.ui.theme.ScrimColor
import org.zenmetix.mobile.ui.theme.SecondaryTextColor
import org.zenmetix.mobile.ui.theme.SectionLabelColor
import org.zenmetix.mobile.ui.theme.SeparatorColor
import org.zenmetix.mobile.ui.theme.SwitchCheckedTrack
import org.zenmetix.mobile.ui.theme.SwitchDisabledCheckedTrack
import org.zenmetix.mobile.ui.theme.SwitchDisabledUncheckedTrack
import org.zenmetix.mobile.ui.theme.TitleTextColor
import app.role.Role as UserRole

/**
 * Entry point that wires the screen to its view model and NavController. hiltViewModel() resolves
 * the view model from the nearest ViewModelStoreOwner, which under Navigation Compose is the
 * current back stack entry, so it survives recomposition and configuration changes for as long as
 * that entry exists.
 */
@Composable
fun ConsentView(
    navController: NavController,
    viewModel: ConsentViewModel = hiltViewModel()
) {
    // collectAsState without an initial value is the StateFlow overload, so it starts from the
    // flow's current value and recomposes the screen on every new ConsentUiState.
    val state by viewModel.uiState.collectAsState()

    // ConsentViewContent gets only the state and plain lambdas, never the view model or
    // NavController. Each user event leaves the UI through exactly one of these parameters, and
    // each handler except popBackStack and hideBottomSheetView is built from the view model or
    // NavController by a separate function.
    ConsentViewContent(
        consentUiState = state,
        hideBottomSheetView = viewModel::hideBottomSheet,
        clearGeneralError = ConsentView2(viewModel),
        popBackStack = { navController.popBackStack() },
        setMobileAgreement = ConsentView3(viewModel),
        setMapAgreement = ConsentView4(viewModel),
        changeMapConsent = ConsentView5(viewModel),
        changeMarketingConsent = ConsentView7(viewModel),
        onClickOpenFullContentConsentRecordingOfExams = ConsentView11(viewModel),
        onClickOpenFullContentConsentOnlineExams = ConsentView12(viewModel),
        onClickOpenFullContentConsentMarketing = ConsentView13(viewModel),
        onClickOpenFullContentConsentVisibilityOnTheMap = ConsentView14(viewModel),
        onConsentSwitchClick = ConsentView8(viewModel),
        onDefiniteConsentChange = ConsentView6(viewModel),
        onClickAcceptAllAgreements = ConsentView1(viewModel),
        openTeacherStatute = ConsentView15(navController)
    )
}

/**
 * Stateless body of the screen. It reads everything from consentUiState and reports every
 * interaction through its callbacks. It composes three things in order: an optional error view, a
 * full-screen Box holding the consent card and header image, and an optional bottom sheet.
 */
@Composable
fun ConsentViewContent(
    consentUiState: ConsentUiState,
    hideBottomSheetView: () -> Unit,
    clearGeneralError: () -> Unit,
    popBackStack: () -> Unit,
    setMobileAgreement: (Boolean) -> Unit,
    setMapAgreement: (Boolean) -> Unit,
    changeMapConsent: () -> Unit,
    changeMarketingConsent: () -> Unit,
    onClickOpenFullContentConsentRecordingOfExams: () -> Unit,
    onClickOpenFullContentConsentOnlineExams: () -> Unit,
    onClickOpenFullContentConsentMarketing: () -> Unit,
    onClickOpenFullContentConsentVisibilityOnTheMap: () -> Unit,
    onConsentSwitchClick: (ChangeConsentAction) -> Unit,
    onDefiniteConsentChange: (ChangeConsentAction) -> Unit,
    onClickAcceptAllAgreements: () -> Unit,
    openTeacherStatute: () -> Unit
) {
    // Read here because LocalContext.current is only readable during composition. The click
    // handlers built at the two tablet-agreement rows capture this value, since they run later,
    // outside composition.
    val context = LocalContext.current
    // While isGeneralError is set, the error view is composed next to the Box below, not in place
    // of it. Its first handler is built from clearGeneralError and the current state, and its
    // second leaves the screen by popping the back stack.
    if (consentUiState.isGeneralError) GeneralErrorView(ConsentViewContent1_1(clearGeneralError, consentUiState), { popBackStack() })
    Box(modifier = Modifier
        .fillMaxSize()
        .background(ScreenBackground)) {
        // While loading, the card is not composed at all, so only the background and the header
        // image are visible.
        if (!consentUiState.isLoading) {
            // Modifier order matters here. Padding comes first so the 16/32/16/16 dp inset lies
            // outside the card. Clip and then background make the fill follow CardShape.
            // verticalScroll comes last so the rows scroll inside the rounded card instead of
            // moving the card itself.
            Column(modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .clip(CardShape)
                .background(CardBackground)
                .verticalScroll(rememberScrollState())) {
                Text(
                    text = stringResource(id = R.string.consent_screen_label),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = heading2Style.copy(color = HeadingTextColor)
                )
                Text(
                    text = stringResource(id = R.string.common_mandatory_consents_label),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = caption2Style.copy(color = SecondaryTextColor)
                )
                // Only adult students get a section label before the first row, followed by a 4 dp
                // gap. Every other role gets a plain 16 dp spacer instead, so the first consent
                // row starts below a similar gap either way.
                if(consentUiState.consentUserType == UserRole.ADULT_STUDENT) {
                    Row(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.agreement_checkbox_teacher_label),
                            color = LabelColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily
                        )
                        // Row measures the label first, so a divider with fillMaxWidth takes only
                        // the width left after the text and its 8 dp start padding.
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp),
                            color = SeparatorColor
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                } else Spacer(modifier = Modifier.height(16.dp))
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {
                    // The weight makes this column take whatever width the Switch leaves. Long
                    // text then wraps instead of pushing the switch out of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(id = R.string.core_functioning_of_the_application_label),
                            style = body2Style.copy(color = HeadingTextColor)
                        )
                        Text(
                            text = AnnotatedString(stringResource(id = R.string.view_full_agreement_label)),
                            modifier = Modifier
                                .padding(top = 2.dp, end = 8.dp)
                                .onTextClick { onClickOpenFullContentConsentVisibilityOnTheMap() },
                            style = caption2Style.copy(color = LinkTextColor, textDecoration = TextDecoration.Underline)
                        )
                    }
                    // The Boolean from onCheckedChange is ignored and the callback only signals a
                    // toggle. The view model decides the new value, and the switch moves only
                    // after isMapConsentSelected changes in the state.
                    Switch(
                        checked = consentUiState.isMapConsentSelected,
                        onCheckedChange = { changeMapConsent.invoke() },
                        colors = switchColors()
                    )
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(id = R.string.consents_label),
                            style = body2Style.copy(color = HeadingTextColor)
                        )
                        Text(
                            text = AnnotatedString(stringResource(id = R.string.optional_label)),
                            modifier = Modifier
                                .padding(top = 2.dp, end = 8.dp)
                                .onTextClick(ConsentViewContent3_1_3_1_1(consentUiState, openTeacherStatute, context)),
                            style = caption2Style.copy(color = LinkTextColor, textDecoration = TextDecoration.Underline)
                        )
                    }
                    // Mandatory consent: always on and cannot be changed
                    Switch(checked = true, onCheckedChange = {}, enabled = false, colors = switchColors())
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(id = R.string.agreement_map_tablet_label),
                            style = body2Style.copy(color = HeadingTextColor)
                        )
                        // Only STUDENT gets the student text. Every other role, ADULT_STUDENT
                        // included, falls to the else branch and gets the parent/adult-student
                        // text.
                        val textId = when (consentUiState.consentUserType) {
                            UserRole.STUDENT -> R.string.map_student_tablet_label
                            else -> R.string.map_parent_or_adult_student_tablet_switch_label
                        }
                        Text(
                            text = AnnotatedString(stringResource(id = textId)),
                            modifier = Modifier
                                .padding(top = 2.dp, end = 8.dp)
                                .onTextClick(ConsentViewContent3_1_4_1_1(context, consentUiState)),
                            style = caption2Style.copy(color = LinkTextColor, textDecoration = TextDecoration.Underline)
                        )
                    }
                    // Mandatory consent: always on and cannot be changed
                    Switch(checked = true, onCheckedChange = {}, enabled = false, colors = switchColors())
                }
                // Marketing consent is shown to everyone except students
                if(consentUiState.consentUserType != UserRole.STUDENT) MarketingConsentContent(
                    consentUiState,
                    changeMarketingConsent,
                    onClickOpenFullContentConsentMarketing
                )
                // The exams section and its two switches exist only for ADULT_STUDENT, so the
                // record and online exam flags in state are never shown to any other role.
                if(consentUiState.consentUserType == UserRole.ADULT_STUDENT) ExamsAgreementsContent(
                    consentUiState,
                    onClickOpenFullContentConsentRecordingOfExams,
                    onClickOpenFullContentConsentOnlineExams,
                    onConsentSwitchClick
                )
                if(consentUiState.isAllConsentAccepted()) AcceptAllConsentsButtonContent(onClickAcceptAllAgreements)
            }
        }
        // The image is composed after the card in the same Box and both align TopCenter, so it is
        // drawn on top of the card and covers the top part that falls under it.
        // ContentScale.FillBounds stretches the image to the full width without keeping its aspect
        // ratio, and the tint recolours it with ImageTintColor.
        Image(
            painter = painterResource(id = R.drawable.consent_header),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(ImageBackground),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(ImageTintColor)
        )
    }
    // The sheet is composed only while isShowBottomSheetConsent is true. Its dismissal calls
    // hideBottomSheetView, and the sheet leaves composition when the next state clears that flag.
    if(consentUiState.isShowBottomSheetConsent) {
        OpenConsentsBottomSheet(
            type = consentUiState.bottomSheetType,
            onDismiss = hideBottomSheetView,
            setMobileAgreement = setMobileAgreement,
            setMapAgreement = setMapAgreement,
            onConsentChanged = onDefiniteConsentChange,
            userRole = consentUiState.consentUserType
        )
    }
}

/**
 * A single optional-consent row. onMarketingClick is fired by the switch with its new value
 * dropped, and onAction is fired by the full-agreement link text, so the switch position always
 * comes from isMarketingConsentSelected.
 */
@Composable
internal fun MarketingConsentContent(
    state: ConsentUiState,
    onMarketingClick: () -> Unit,
    onAction: () -> Unit
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = R.string.info_and_sale_to_external_marketing_companies_label),
                style = rowTitleStyle.copy(color = TitleTextColor)
            )
            Text(
                text = AnnotatedString(stringResource(id = R.string.view_full_agreement_label)),
                modifier = Modifier
                    .padding(top = 2.dp, end = 8.dp)
                    .onTextClick { onAction.invoke() },
                style = linkStyle.copy(color = LinkColor, textDecoration = TextDecoration.Underline)
            )
        }
        Switch(checked = state.isMarketingConsentSelected, onCheckedChange = { onMarketingClick.invoke() }, colors = switchColors())
    }
}

/**
 * Builds the adult-student exams block: a section label with a divider, then two rows. Each row
 * pairs a link that opens the full agreement text with a switch whose change is wrapped into a
 * ChangeConsentAction and sent through onChangeAction.
 */
@Composable
internal fun ExamsAgreementsContent(
    state: ConsentUiState,
    onExamsClick: () -> Unit,
    onOnlineExamsClick: () -> Unit,
    onChangeAction: (ChangeConsentAction) -> Unit
) {
    // This uses the same label-plus-divider layout as the teacher label in ConsentViewContent,
    // with its own section colours and 8 dp of top padding instead of 16.
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.exams_label),
            color = SectionLabelColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            color = DividerColor
        )
    }
    Spacer(modifier = Modifier.height(4.dp))
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = R.string.recording_of_exams_label),
                style = rowTitleStyle.copy(color = TitleTextColor)
            )
            Text(
                text = AnnotatedString(stringResource(id = R.string.view_full_agreement_label)),
                modifier = Modifier
                    .padding(top = 2.dp, end = 8.dp)
                    .onTextClick { onExamsClick.invoke() },
                style = linkStyle.copy(color = LinkColor, textDecoration = TextDecoration.Underline)
            )
        }
        // The new value goes out inside the action. The switch position always mirrors
        // isRecordExamsConsentSelected from state.
        Switch(checked = state.isRecordExamsConsentSelected, onCheckedChange = ExamsAgreementsContent2Callback(onChangeAction), colors = switchColors())
    }
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = R.string.exams_conducting_where_the_exam_is_outside_the_school_label),
                style = rowTitleStyle.copy(color = TitleTextColor)
            )
            Text(
                text = AnnotatedString(stringResource(id = R.string.view_full_agreement_label)),
                modifier = Modifier
                    .padding(top = 2.dp, end = 8.dp)
                    .onTextClick { onOnlineExamsClick.invoke() },
                style = linkStyle.copy(color = LinkColor, textDecoration = TextDecoration.Underline)
            )
        }
        // The new value goes out inside the action. The switch position always mirrors
        // isOnlineExamsConsentSelected from state.
        Switch(checked = state.isOnlineExamsConsentSelected, onCheckedChange = ExamsAgreementsContent3Callback(onChangeAction), colors = switchColors())
    }
}

/**
 * Builds one palette shared by every Switch on the screen. Thumbs and icons are CardBackground in
 * every state, so only the tracks change colour. Each border uses its track colour, so no separate
 * outline is visible. The locked mandatory switches (checked = true, enabled = false) use the
 * disabledChecked pair.
 */
@Composable
fun switchColors() = SwitchColors(
    checkedThumbColor = CardBackground,
    checkedTrackColor = SwitchCheckedTrack,
    checkedBorderColor = SwitchCheckedTrack,
    checkedIconColor = CardBackground,
    uncheckedThumbColor = CardBackground,
    uncheckedTrackColor = DividerColor,
    uncheckedBorderColor = DividerColor,
    uncheckedIconColor = CardBackground,
    disabledCheckedThumbColor = CardBackground,
    disabledCheckedTrackColor = SwitchDisabledCheckedTrack,
    disabledCheckedBorderColor = SwitchDisabledCheckedTrack,
    disabledCheckedIconColor = CardBackground,
    disabledUncheckedThumbColor = CardBackground,
    disabledUncheckedTrackColor = SwitchDisabledUncheckedTrack,
    disabledUncheckedBorderColor = SwitchDisabledUncheckedTrack,
    disabledUncheckedIconColor = CardBackground
)

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OpenConsentsBottomSheet(
    type: ConsentBottomSheetViewTypeState,
    onDismiss: () -> Unit,
    setMobileAgreement: (Boolean) -> Unit,
    setMapAgreement: (Boolean) -> Unit,
    onConsentChanged: (ChangeConsentAction) -> Unit,
    userRole: UserRole
) {
    // This scope is cancelled when this composable leaves composition, which also cancels any hide
    // animation still running in it.
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to full height and close in one
    // step, with no half-expanded stop between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Animates the sheet away before reporting the dismissal
    val hideSheet: () -> Unit = { coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss.invoke() } }
    // Swipe-down, scrim taps and back presses all reach onDismissRequest, which goes through
    // hideSheet. invokeOnCompletion fires whether the hide job finishes or is cancelled, so
    // onDismiss is still called if the scope goes away mid-animation. dragHandle = null means no
    // handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = hideSheet,
        sheetState = sheetState,
        shape = BottomSheetShape,
        containerColor = CardBackground,
        scrimColor = ScrimColor,
        dragHandle = null
    ) {
        // The content gets hideSheet rather than the raw onDismiss, so closing from inside the
        // sheet also animates first. It also gets the same scope and sheetState so it can drive
        // the sheet itself. The three consent callbacks are passed through under the content's own
        // parameter names.
        OpenConsentsBottomSheetContent(
            state = type,
            onDismiss = hideSheet,
            userRole = userRole,
            scope = coroutineScope,
            sheetState = sheetState,
            onConsentChanged = setMobileAgreement,
            onMarketingChanged = setMapAgreement,
            onExamsChanged = onConsentChanged
        )
    }
}

/**
 * A full-width button inset 16 dp on each side, with 8 dp above and 16 dp below. It fires onClick
 * as given and adds no state of its own.
 */
@Composable
internal fun AcceptAllConsentsButtonContent(onClick: () -> Unit) {
    Column {
        Button(
            onClick = onClick, modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp), shape = ButtonShape, colors = ButtonDefaults.buttonColors(
                containerColor = AcceptButtonColor
            )
        ) {
            Text(text = stringResource(id = R.string.accept_all_consents_label))
        }
    }
}
