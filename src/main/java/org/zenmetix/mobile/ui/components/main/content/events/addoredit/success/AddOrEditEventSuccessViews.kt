/*
 * Builds the success screens shown after an event is added or edited, one per kind of user. The
 * parent/high-school and teacher variants both render the private EventSuccessCard. That card
 * receives a title string, an optional info slot, a button label slot and two callbacks. The
 * primary-school variant only renames its arguments and forwards them to another overload, mapping
 * allDay to isEditing. In every card, the first button runs onClick and the second, labelled
 * close, runs onBack.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.success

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The primary-school success screen as the add/edit screen calls it: [onClick] adds the next event,
 * [onBack] closes, [allDay] is the edit mode.
 */
@Composable
fun AddOrEditPrimarySchoolEventSuccessView(allDay: Boolean, onClick: () -> Unit, onBack: () -> Unit) =
    AddOrEditPrimarySchoolEventSuccessView(onClickClose = onBack, onClickAddNext = onClick, isEditing = allDay)

/**
 * The success screen of a high-school student or a parent: the heading (edited or added, by
 * [allDay]), the information about the event's acceptance, the button to the school's events
 * ([onClick]) and closing ([onBack]).
 */
@Composable
fun AddOrEditParentOrHighSchoolEventSuccessView(allDay: Boolean, onClick: () -> Unit, onBack: () -> Unit) =
    EventSuccessCard(
        title = stringResource(if (allDay) R.string.title_succeeded_edit else R.string.text_succeeded_add),
        info = AddOrEditParentOrHighSchoolEventSuccessView.weightedTextLambda,
        buttonText = AddOrEditParentOrHighSchoolEventSuccessView.paddedTextLambda,
        onClick = onClick,
        onBack = onBack
    )

/** The success screen of a teacher: the heading, the button to the school's events and closing. */
@Composable
fun AddOrEditTeacherSchoolEventSuccessView(onClick: () -> Unit, onBack: () -> Unit) =
    EventSuccessCard(
        title = stringResource(R.string.text_succeeded_add),
        info = null,
        buttonText = AddOrEditTeacherSchoolEventSuccessView.paddedTextLambda,
        onClick = onClick,
        onBack = onBack
    )

/**
 * The slots take a RowScope receiver because Button content and Row content are both RowScope
 * lambdas. A null info, as the teacher variant passes, omits the info row entirely.
 */
@Composable
private fun EventSuccessCard(
    title: String,
    info: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?,
    buttonText: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    onClick: () -> Unit,
    onBack: () -> Unit
) {
    // Box draws its children in order, so the stamp illustration is painted first and the card
    // lies on top of it.
    Box(
        Modifier
            .fillMaxSize()
            .background(color = color09)
    ) {
        // The illustration sits in the non-scrolling full-screen box, so it stays fixed at the
        // bottom end while the card's content scrolls.
        Image(
            painter = painterResource(id = R.drawable.ic_stamp_illustration),
            contentDescription = "",
            modifier = Modifier.align(alignment = Alignment.BottomEnd)
        )
        // Modifier order shapes the card. The first padding insets it from the screen, then clip
        // and background give a rounded white surface, then the inner content scrolls inside that
        // clipped shape when it is taller than the screen.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(shape = shapeLarge)
                .background(color = color01)
                .verticalScroll(rememberScrollState())
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_div_horizontal),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = heading1Style
            )
            // With no info slot, the action button follows the heading directly, still spaced by
            // its own 24dp top padding.
            if (info != null) {
                Row(modifier = Modifier.padding(horizontal = 16.dp), content = info)
            }
            // The label comes from the caller's buttonText slot. Unlike the close button, this
            // button has no fixed height.
            Button(
                onClick = onClick,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color21),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, start = 16.dp, end = 16.dp),
                content = buttonText
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The close button is fixed at 48dp high and always uses the shared close string,
            // whichever variant drew the card.
            Button(
                onClick = onBack,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color23),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                content = { Text(text = stringResource(id = R.string.text_close)) }
            )
            // Keeps a gap between the close button and the bottom edge of the card.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
