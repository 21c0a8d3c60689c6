/*
 * Supplies a composable block for a lazy-list item that shows two texts from string resources: a
 * body-styled line and, 16 dp below it, a caption-styled line.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34

/**
 * It is typed as a LazyItemScope extension so it can be passed directly as an item body. It takes
 * no parameters, so its output depends only on resources and theme colors.
 */
val educationProgressChooseChildrenLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.education_progress_choose_children_text1),
        style = body1Style.copy(color = color21),
    )
    Text(
        text = stringResource(R.string.education_progress_choose_children_text2),
        modifier = Modifier.padding(top = 16.dp),
        style = caption1Style.copy(color = color34),
    )
}
