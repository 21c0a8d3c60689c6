/*
 * Renders a rounded warning card with a title and a message, both given as string resource ids and
 * resolved during composition. It uses the same background, spacing and text styles as the
 * exam-status card, but has no button. Callers pick the texts, so it can show any pair of
 * warnings.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22

@Composable
fun LearningProgressSubjectWarningBanner(
    modifier: Modifier = Modifier,
    titleRes: Int,
    messageRes: Int,
) {
    // Padding is applied before the background, so the top 16dp lies outside the coloured area and
    // the inner 16dp surrounds the text.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .background(color22, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // titleRes and messageRes must be valid string resource ids, because stringResource throws
        // when a resource is not found.
        Text(
            text = stringResource(titleRes),
            style = body1Style.copy(color = color21)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(messageRes),
            style = caption2Style.copy(color = color21)
        )
    }
}
