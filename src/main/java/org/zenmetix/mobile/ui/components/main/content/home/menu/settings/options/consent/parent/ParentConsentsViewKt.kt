/*
 * Draws a consent screen with two equal-width chips in a header row and, below them, the consent
 * body for whichever chip the state marks as chosen. ParentConsentsView reads the view model's
 * state flow and hands its value and handlers to ParentConsentsContent, which holds no state of
 * its own. A chip tap sends its chip type to onChipClick, and any new state that follows
 * recomposes the screen with the matching chip bold and highlighted. A toast is laid over the
 * screen while showToast is true.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.zenmetix.mobile.ui.common.BaseTextStyle
import org.zenmetix.mobile.ui.common.ShowToast as Toast
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.ConsentView
import org.zenmetix.mobile.ui.theme.ChipSelectedBackground
import org.zenmetix.mobile.ui.theme.ChipText
import org.zenmetix.mobile.ui.theme.HeaderBackground
import org.zenmetix.mobile.ui.theme.ScreenBackground

@Composable
fun ItemChipsEvent(title: String, isSelected: Boolean, clickChips: () -> Unit) {
    val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
    // The background is applied before the padding, so the highlight covers the padded area.
    // Clickable comes after the padding, so only the inner area responds to taps.
    Column(
        modifier = (if (isSelected) Modifier.background(ChipSelectedBackground, RoundedCornerShape(24)) else Modifier)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
            // No ripple on the chip
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { clickChips() }
            )
    ) {
        Text(
            text = title,
            style = BaseTextStyle.copy(color = ChipText, fontWeight = fontWeight)
        )
    }
}

@Composable
fun ParentConsentsContent(
    navController: NavController,
    uiState: ParentConsentsUiState,
    onChipClick: (ParentConsentChipType) -> Unit,
    setVisibleToast: (Boolean) -> Unit
) {
    // Box stacks its children, so the toast drawn after the column lies on top of the screen
    // instead of pushing the screen's content aside.
    Box {
        Column(modifier = Modifier.fillMaxSize().background(ScreenBackground)) {
            Row(
                modifier = Modifier
                    .background(HeaderBackground)
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each chip column has weight 1f, so the two chips split the row's width evenly.
                Column(modifier = Modifier.weight(1f)) {
                    ItemChipsEvent(
                        title = stringResource(2131953191),
                        isSelected = ParentConsentChipType.OWN == uiState.chooseChipsType,
                        clickChips = { onChipClick(ParentConsentChipType.OWN) }
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    ItemChipsEvent(
                        title = stringResource(2131951782),
                        isSelected = ParentConsentChipType.CHILDREN == uiState.chooseChipsType,
                        clickChips = { onChipClick(ParentConsentChipType.CHILDREN) }
                    )
                }
            }
            Column {
                // Any value other than OWN or CHILDREN leaves the body empty.
                when (uiState.chooseChipsType) {
                    ParentConsentChipType.OWN -> ConsentView(navController)
                    // The children view is given the toast setter, so it can change the flag that
                    // the showToast check below reads.
                    ParentConsentChipType.CHILDREN -> ParentConsentChildrenView(setVisibleToast)
                    else -> {}
                }
            }
        }
        if (uiState.showToast) {
            // When the toast invokes the trailing lambda, the lambda passes false to
            // setVisibleToast.
            Toast(stringResource(2131952361), 8.dp) { setVisibleToast(false) }
        }
    }
}

@Composable
fun ParentConsentsView(navController: NavController, viewModel: ParentConsentsViewModel = hiltViewModel()) {
    // collectAsState subscribes to uiState and recomposes on each new value. The method references
    // send chip taps and toast changes straight to the view model.
    ParentConsentsContent(
        navController,
        viewModel.uiState.collectAsState().value,
        viewModel::onChipClick,
        viewModel::setVisibleToast
    )
}
