package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.noteTextStyle
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.MapUserItemModel
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.bottomsheets.MapAccessChangeOptionUnavailableBottomSheet
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.bottomsheets.MapQuestionAccessToMapForChildrenBottomSheet
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.BottomSheetTypeMapUiState
import org.zenmetix.mobile.ui.theme.actionTextColor
import org.zenmetix.mobile.ui.theme.buttonBackgroundColor
import org.zenmetix.mobile.ui.theme.buttonTextColor
import org.zenmetix.mobile.ui.theme.dividerColor
import org.zenmetix.mobile.ui.theme.noteTextColor
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * One child of the consent list: its row with the map switch. [onConsentChange] gets the switch's
 * new value and whether the child is locked.
 */
@Composable
fun ChildConsentItem(
    child: MapUserItemModel,
    onClick: () -> Unit,
    onConsentChange: (Boolean, Boolean) -> Unit,
) {
    ItemUserWithSwitch(child, onClick, true, onConsentChange)
}

/**
 * The end of the consent list: the button that saves the children's visibility, the log-out link,
 * and the note that the choice can be changed later.
 */
@Composable
fun MapConsentButtons(
    onDoNotShareOnMapButton: () -> Unit,
    onLogout: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Button(
            onClick = onDoNotShareOnMapButton,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = buttonBackgroundColor),
        ) {
            Text(
                text = stringResource(R.string.save),
                modifier = Modifier.padding(8.dp),
                style = body1Style.copy(color = buttonTextColor),
            )
        }
        Text(
            text = stringResource(R.string.log_out),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
                .clickableNoIndication(onLogout),
            style = body1Style.copy(color = actionTextColor, textAlign = TextAlign.Center),
        )
        HorizontalDivider(thickness = 1.dp, color = dividerColor)
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(R.drawable.ic_info_note), contentDescription = "")
            Text(
                text = stringResource(R.string.map_children_consent_note),
                modifier = Modifier.padding(start = 8.dp),
                style = noteTextStyle.copy(color = noteTextColor),
            )
        }
    }
}

/**
 * The sheet over the consent list: the access question (agree closes the sheet so the parent can
 * choose the children, decline saves the choice as it stands) or the notice that a child's access
 * can't be changed.
 */
@Composable
fun MapConsentBottomSheetContent(
    type: BottomSheetTypeMapUiState,
    childrenCount: Int,
    selectedChildrenCount: Int,
    onClose: () -> Unit,
    onDecline: () -> Unit,
) {
    when (type) {
        BottomSheetTypeMapUiState.MAP_QUESTION_ACCESS_TO_MAP -> MapQuestionAccessToMapForChildrenBottomSheet(
            childCount = childrenCount,
            variant = selectedChildrenCount,
            onClickAgree = onClose,
            onClickDecline = onDecline,
        )

        BottomSheetTypeMapUiState.MAP_ACCESS_CHANGE_OPTION_UNAVAILABLE -> MapAccessChangeOptionUnavailableBottomSheet(onClose)
    }
}
