/*
 * Renders a full-width sheet with a marketing message picked by the user's role, shown under a
 * title and an illustration, and closed with a single OK button. The sheet keeps no state of its
 * own. Its only behaviour is the dismiss callback, which the caller supplies and the button runs
 * on tap, so showing or hiding the sheet is up to the caller.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import db.UserRole
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.titleTextStyle
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34

@Composable
fun MarketingInformationSheetView(onClickDismiss: () -> Unit, userRole: UserRole) {
    // Only UserRole.student gets the student text. Every other role falls to the teacher text,
    // including employee as used in the preview, and so would any role added to UserRole later,
    // with no compile error.
    val text: String = when (userRole) {
        UserRole.student -> stringResource(id = R.string.MarketingInformation_text_student)
        else -> stringResource(id = R.string.MarketingInformation_text_teacher)
    }

    Column (
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = color01,
                shape = RectangleShape // Brak zaokrągleń
            )
    ) {
        // The image and title share one Box layer, so they can overlap. The Box takes the height
        // of its taller child, padding included.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Aligned to the Box's bottom-start corner, so the image sits under the title when the
            // title's block is the taller child.
            Image(
                painter = painterResource(id = R.drawable.mic_rocket),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .align(Alignment.BottomStart)
            )

            // The 56dp end padding is wider than the 16dp used elsewhere, so the title wraps
            // earlier on the right side.
            Text(
                text = stringResource(id = R.string.MarketingInformation_title),
                style = titleTextStyle,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 56.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.TopStart)
            )
        }

        // This text has only side padding. Its vertical spacing comes from the Box above and the
        // button's 32dp top padding below.
        Text(
            text = text,
            style = bodyTextStyle.copy(color = color34),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp
            )
        )

        // Tapping calls onClickDismiss directly. Enabled is left at its default, so
        // disabledContainerColor shows only if that changes.
        Button(
            onClick = onClickDismiss,
            shape = buttonShape,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            )
        ) {
            Text(text = stringResource(R.string.general_ok))
        }
    }
}

@Preview
@Composable
fun MarketingInformationSheetViewPreview() {
    // Passing UserRole.employee exercises the else branch, so the preview shows the teacher text.
    MarketingInformationSheetView({}, UserRole.employee)
}
