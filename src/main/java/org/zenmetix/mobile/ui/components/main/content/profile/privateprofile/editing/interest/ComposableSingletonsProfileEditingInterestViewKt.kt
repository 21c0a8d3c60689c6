/*
 * Supplies ready-made content for a button's row: the update-button label text, padded by 8 dp and
 * drawn with body1Style recoloured to color01.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * As an object, the lambda is created once and shared by every user instead of being rebuilt on
 * each call, while stringResource still resolves the label during each composition.
 */
internal object ComposableSingletonsProfileEditingInterestViewKt {
  // Button content: the update button label
  val lambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.settings_personal_data_editing_address_update_button), modifier = Modifier.padding(8.dp), style = body1Style.copy(color = color01))
  }
}
