/*
 * Shows a login consent screen: a logo and banner above a card with up to three checkboxes and an
 * accept button, plus a bottom sheet that can open on top. LoginRegulationsView owns the sheet's
 * visibility flag and passes it down to LoginRegulationsContentView as isLoginValid. A tap on the
 * third row's link sets that flag and opens the sheet. The checkbox states live in the content
 * composable: the first two are reported to onClickCheckbox on every toggle, and all three go to
 * onClickAccept when the button is pressed. The button's enabled state comes only from the
 * caller's isChecked, so the caller has to derive it from those reports.
 */
package org.zenmetix.mobile.ui.components.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.textStyleBody
import org.zenmetix.mobile.ui.common.textStyleLabel
import org.zenmetix.mobile.ui.common.textStyleLink
import org.zenmetix.mobile.ui.common.textStyleTitle
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.MarketingInformationSheetView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.colorButton
import org.zenmetix.mobile.ui.theme.colorButtonDisabled
import org.zenmetix.mobile.ui.theme.colorCheckboxChecked
import org.zenmetix.mobile.ui.theme.shapeButton
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeTopRounded
import db.UserRole

/**
 * Card body of the consent screen. The checkbox flags are local to this composable. The parent
 * sees them only through onClickCheckbox and onClickAccept, and controls the button only through
 * isChecked.
 */
@Composable
fun LoginRegulationsContentView(
    @StringRes titleRes: Int,
    url: String,
    userRole: UserRole,
    onClickCheckbox: (Boolean, Boolean) -> Unit,
    isChecked: Boolean,
    onClickAccept: (Boolean, Boolean, Boolean) -> Unit,
    isUserAdult: () -> Boolean,
    isLoginValid: MutableState<Boolean>,
    onOpenRegulations: () -> Unit
) {
    val context = LocalContext.current
    // checked is the first row, checked1 the second and checked2 the optional third. All three
    // start ticked. remember keeps them across recompositions, but they reset to true if this
    // composable leaves the composition and comes back.
    var checked by remember { mutableStateOf(true) }
    var checked1 by remember { mutableStateOf(true) }
    var checked2 by remember { mutableStateOf(true) }

    // UserRole.student gets the learning-data text. Every other role gets the employee-data text.
    val roleStringRes = if (userRole==UserRole.student) R.string.string_learning_my_data else R.string.string_employee_data

    Column(
        modifier = Modifier
            .padding(16.dp)
            .clip(shapeLarge)
            .background(color = color01)
    ) {
        Text(
            text = stringResource(R.string.string_regulamin_login_view_title),
            style = textStyleTitle, modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        Text(
            text = stringResource(roleStringRes), style = textStyleBody.copy(color = color33), modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        // The whole row is the tap target through toggleable with Role.Checkbox. The Checkbox has
        // onCheckedChange = null, so it only draws the state and does not handle clicks itself.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = checked,
                    role = Role.Checkbox,
                    onValueChange = {
                        checked = !checked
                        onClickCheckbox.invoke(checked, checked1)
                    }
                )
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp)
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.size(24.dp),
                colors = CheckboxDefaults.colors(checkedColor = colorCheckboxChecked, uncheckedColor = color09)
            )
            Column {
                Text(
                    text = stringResource(R.string.string_settings_terms),
                    modifier = Modifier.padding(start = 8.dp),
                    style = textStyleLabel.copy(color = color21)
                )
                // This link has its own clickable inside the toggleable row. A tap on it runs
                // onOpenRegulations instead of flipping checked. From LoginRegulationsView that is
                // onDismiss, which does nothing by default.
                Text(
                    text = stringResource(R.string.string_accept),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .padding(top = 2.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onOpenRegulations
                        ),
                    style = textStyleLink.copy(color = color09, textDecoration = TextDecoration.Underline)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = checked1,
                    role = Role.Checkbox,
                    onValueChange = {
                        checked1 = !checked1
                        onClickCheckbox.invoke(checked, checked1)
                    }
                )
                .padding(16.dp, 8.dp, 16.dp, 8.dp)
        ) {
            Checkbox(
                checked = checked1,
                onCheckedChange = null,
                modifier = Modifier.size(24.dp),
                colors = CheckboxDefaults.colors(checkedColor = colorCheckboxChecked, uncheckedColor = color09)
            )
            Column {
                Text(
                    text = stringResource(R.string.string_regulamin_login_view_regulations),
                    modifier = Modifier.padding(start = 8.dp),
                    style = textStyleLabel.copy(color = color21)
                )
                // The link label is the role-specific titleRes passed in by LoginRegulationsView.
                // Tapping it hands url to whatever app handles ACTION_VIEW.
                Text(
                    text = AnnotatedString(stringResource(titleRes)),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .padding(top = 2.dp)
                        .clickableNoIndication {
                            // If no installed app handles the parsed URL, the tap does nothing.
                            val intent = Intent(Intent.ACTION_VIEW)
                            // Uri.parse does not check the string. Any url becomes a Uri, and
                            // whether an app accepts it is only known when startActivity runs.
                            intent.data = Uri.parse(url)
                            try {
                                context.startActivity(intent, null)
                            } catch (e: ActivityNotFoundException) {
                            }
                        },
                    style = textStyleLink.copy(color = color09, textDecoration = TextDecoration.Underline)
                )
            }
        }

        // isUserAdult is re-evaluated on every recomposition. When it returns false this row is
        // not shown, and checked2 keeps its value (true at first) but is reported to
        // onClickAccept as false.
        if(isUserAdult.invoke()){
            // This row changes only checked2 and does not call onClickCheckbox, so it never feeds
            // the caller's isChecked. Its value reaches the caller only through onClickAccept.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(
                        value = checked2,
                        role = Role.Checkbox,
                        onValueChange = {
                            checked2 = !checked2
                        }
                    )
                    .padding(16.dp, 8.dp, 16.dp, 8.dp)
            ) {
                Checkbox(
                    checked = checked2,
                    onCheckedChange = null,
                    modifier = Modifier.size(24.dp),
                    colors = CheckboxDefaults.colors(checkedColor = colorCheckboxChecked, uncheckedColor = color09)
                )
                // The weight with fill = true makes this column take the width left over after the
                // checkbox. The link text then wraps inside the row instead of pushing past its
                // end padding.
                Column(modifier = Modifier.weight(1f, true)) {
                    Text(
                        text = stringResource(R.string.string_suited),
                        modifier = Modifier.padding(start = 8.dp),
                        style = textStyleLabel.copy(color = color21)
                    )
                    Text(
                        text = AnnotatedString(stringResource(id = R.string.string_regulations)),
                        modifier = Modifier
                            .padding(start = 8.dp, top = 2.dp, end = 8.dp)
                            .clickableNoIndication { isLoginValid.value = true },
                        style = textStyleLink.copy(color = color09, textDecoration = TextDecoration.Underline)
                    )
                }
            }
        }
        Button(
            onClick = { onClickAccept.invoke(checked, checked1, checked2 && isUserAdult.invoke()) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            enabled = isChecked,
            shape = shapeButton,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorButton,
                disabledContainerColor = colorButtonDisabled
            )
        ) {
            Text(stringResource(id = R.string.string_regulamin_login_view_rights), style = textStyleLabel, color = color21)
        }

    }
}

/**
 * Full-screen entry point. It picks the role-specific link title, holds the bottom-sheet state,
 * and places the logo header above the consent card in a scrolling column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginRegulationsView(
    url: String,
    userRole: UserRole,
    onClickCheckbox: (Boolean, Boolean) -> Unit,
    isChecked: Boolean,
    onClickAccept: (Boolean, Boolean, Boolean) -> Unit,
    isUserAdult: () -> Boolean,
    onDismiss: () -> Unit = {}
) {
    // This is the one flag shared with the card as isLoginValid. The card sets it to true, and
    // only hideSheet sets it back to false.
    val showMarketingInformationSheetView = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to fully expanded, with no
    // half-height stop in between.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // hide() is a suspend function, so it runs in the composition's coroutine scope. The flag is
    // cleared only after the hide animation finishes. If it were cleared first, the sheet would
    // leave the composition at once with no closing animation. Both the dismiss request and the
    // sheet's own close action use this lambda.
    val hideSheet: () -> Unit = {
        scope.launch {
            modalBottomSheetState.hide()
            showMarketingInformationSheetView.value = false
        }
    }

    // The student role gets the student regulations title. Any other role gets the employee title.
    // The value is used as the label of the second row's link.
    val titleString = if (userRole == UserRole.student) R.string.string_regulamin_login_view_regulations_student else R.string.string_regulamin_login_view_regulations_employee

    // The sheet is composed only while the flag is true. When it becomes true, the sheet appears
    // on top of the screen below.
    if (showMarketingInformationSheetView.value) {
        ModalBottomSheet(
            onDismissRequest = hideSheet,
            sheetState = modalBottomSheetState,
            shape = shapeTopRounded,
            containerColor = color01,
            scrimColor = color34,
            dragHandle = null
        ) {
            // navigationBarsPadding keeps the sheet content above the system navigation bar,
            // because the sheet has no drag handle to add space.
            Column(modifier = Modifier.navigationBarsPadding()) {
                MarketingInformationSheetView(
                    onClickDismiss = hideSheet, userRole = userRole
                )
            }
        }
    }
    // The vertical scroll lets the whole card, including the accept button, be reached on screens
    // shorter than the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color23
            )
            .verticalScroll(rememberScrollState())
    ) {
        LogoLoginRegulationsView()
        LoginRegulationsContentView(
            titleRes = titleString,
            url = url,
            userRole = userRole,
            onClickCheckbox = onClickCheckbox,
            isChecked = isChecked,
            onClickAccept = onClickAccept,
            isUserAdult = isUserAdult,
            isLoginValid = showMarketingInformationSheetView,
            onOpenRegulations = onDismiss
        )
    }
}

/**
 * Header block: a logo 32 dp tall above a banner that spans the full width.
 */
@Composable
fun LogoLoginRegulationsView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .height(32.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.img_login_banner),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color23),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * isUserAdult returns false, so the third row is hidden. isChecked is false, so the button shows
 * disabled. onDismiss keeps its default, so the first row's link does nothing.
 */
@Preview
@Composable
fun LoginRegulationsPreview() {
    LoginRegulationsView(
        url = "", userRole = UserRole.employee,
        onClickCheckbox = { _, _ -> },
        isChecked = false, onClickAccept = { _, _, _ -> },
        isUserAdult = { false }
    )
}
