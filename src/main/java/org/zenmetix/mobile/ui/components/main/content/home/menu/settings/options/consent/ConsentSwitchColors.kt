package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.theme.CardBackground
import org.zenmetix.mobile.ui.theme.DividerColor
import org.zenmetix.mobile.ui.theme.SwitchCheckedTrack
import org.zenmetix.mobile.ui.theme.SwitchDisabledCheckedTrack
import org.zenmetix.mobile.ui.theme.SwitchDisabledUncheckedTrack

/**
 * The consent screens' switch palette (the same as ConsentView's own switches), for switches on
 * other screens: a white thumb on a blue track when on, on a grey track when off.
 */
@Composable
fun consentSwitchColors() = SwitchColors(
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
