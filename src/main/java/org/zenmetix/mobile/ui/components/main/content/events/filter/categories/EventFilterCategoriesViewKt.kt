package org.zenmetix.mobile.ui.components.main.content.events.filter.categories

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

// Label shown inside the filter's apply button
val buttonLabel: @Composable RowScope.() -> Unit =
	{
		Text(
			text = stringResource(R.string.eventFilter_button_interestItemFilter_label),
			modifier = Modifier.padding(8.dp),
			style = body1Style.copy(color = color01)
		)
	}
