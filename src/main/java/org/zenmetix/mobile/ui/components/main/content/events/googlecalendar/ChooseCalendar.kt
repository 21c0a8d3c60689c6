/*
 * Shows a full-screen picker that lists calendars as single-choice rows, offers one extra yes/no
 * option, and reports the result through callbacks. Two remembered values drive everything: the
 * chosen CalendarInfo, which starts as null, and the checkbox value, which starts as false.
 * Choosing a row stores that entry, and from then on the checkbox row and the confirm button are
 * enabled. The confirm button passes the chosen id and the checkbox value to chooseCalendar, while
 * the link at the bottom only calls closeDialog. The composable never clears its own state or
 * dismisses itself.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * listCalendars is shown in the order given, one row per entry. With an empty list no row can be
 * chosen, so the checkbox and the confirm button stay disabled and only the close link does
 * anything. chooseCalendar receives the chosen calendar's id and the checkbox value, and
 * closeDialog takes no arguments.
 */
@Composable
fun ChooseCalendar(
    listCalendars: List<AddEventToCalendarViewModel.CalendarInfo>,
    chooseCalendar: (Long?, Boolean) -> Unit,
    closeDialog: () -> Unit,
) {
    // Holds the whole chosen entry, not just its id, and null means nothing is chosen yet. It is
    // only ever set to another row's entry and never back to null, so once a calendar is picked
    // the controls stay enabled. remember keeps it across recompositions but not across
    // configuration changes.
    var info by remember {
        mutableStateOf<AddEventToCalendarViewModel.CalendarInfo?>(
            null
        )
    }
    // Only flipped by the toggleable row, and only while a calendar is chosen. Switching to
    // another calendar keeps the current value.
    var checked by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color09,
                RectangleShape
            )
    ) {
        // Box draws its children in order, so the image declared first sits behind the Column that
        // follows it.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Decoration in the bottom-right corner
            Image(
                painter = painterResource(2131231249),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
            )
            Column {
                // Fixed 60dp bar whose image is inset 16dp from the start and 8dp from the top and
                // held to 32dp high.
                Column(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth()
                        .background(
                            color01,
                            RectangleShape
                        )
                ) {
                    Image(
                        painter = painterResource(2131231275),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp)
                            .height(32.dp)
                    )
                }
                // FillBounds stretches the image to the full width and 16dp height, ignoring its
                // aspect ratio.
                Image(
                    painter = painterResource(2131231342),
                    contentDescription = "",
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
                // Modifier order matters here. The padding comes first, so the 16dp margin lies
                // outside the rounded clip. The clip comes before the background, so the fill
                // takes shapeLarge's corners. verticalScroll is last, so the whole card content
                // scrolls inside the card when it is taller than the space left.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(shapeLarge)
                        .background(
                            color01,
                            RectangleShape
                        )
                        .verticalScroll(rememberScrollState())
                ) {

                    Image(
                        painter = painterResource(2131231226),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )

                    Text(
                        text = stringResource(2131951787),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        style = heading1Style
                    )

                    Text(
                        text = stringResource(2131951786),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        style = caption1Style.copy(color = color34)
                    )

                    Column(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        // Selection compares ids, so entries that share an id light up together.
                        // For example, with ids 1, 2, 1, tapping the third row marks rows one and
                        // three as selected, while info holds the third entry.
                        for (s in listCalendars) {
                            // The null check short-circuits, so info!! is only read once info is
                            // known to be non-null.
                            val selected = info != null && s.id == info!!.id
                            // The bottom padding is applied before the border, so the 8dp gap
                            // between rows falls outside the outline. The later padding insets the
                            // content inside the outline.
                            Row(
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .border(1.dp, color05, RoundedCornerShape(8.dp))
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
                                    .selectable(
                                        selected = selected,
                                        onClick = {
                                            info = s
                                        }
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // weight(1f) gives the name all the width the radio button does
                                // not use. One line with an ellipsis keeps a long name from
                                // pushing the button out of the row.
                                Text(
                                    text = s.displayName,
                                    modifier = Modifier
                                        .weight(1f),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = caption2Style.copy(color34)
                                )
                                // The radio button repeats the row's assignment, so tapping either
                                // the button or the row selects the same entry.
                                RadioButton(
                                    selected = selected,
                                    onClick = {
                                        info = s
                                    },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = color28,
                                        unselectedColor = color07
                                    )
                                )
                            }
                        }
                    }
                    // The whole row toggles the checkbox, but only once a calendar is chosen
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 28.dp)
                            .padding(bottom = 24.dp)
                            .fillMaxWidth()
                            .height(22.dp)
                            .toggleable(
                                value = checked,
                                role = Role.Checkbox,
                                onValueChange = {
                                    if (info != null) {
                                        // This flips the stored value instead of using the lambda
                                        // argument. The result is the same, because toggleable
                                        // passes the negation of value, which is checked. A tap
                                        // made before any calendar is chosen is simply ignored.
                                        checked = !checked
                                    }
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = stringResource(2131953295),
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .weight(1f),
                            style = caption2Style.copy(color = color34)
                        )

                        // Passing null for onCheckedChange makes the checkbox display-only, so
                        // taps reach the parent toggleable row. enabled only changes its look
                        // while no calendar is chosen.
                        Checkbox(
                            checked = checked,
                            onCheckedChange = null,
                            modifier = Modifier
                                .size(24.dp),
                            enabled = info != null,
                            colors = CheckboxDefaults.colors(
                                checkedColor = color28,
                                uncheckedColor = color07
                            )
                        )
                    }
                    // The button is enabled only when info is non-null, so a click always sends a
                    // real id. It does not close anything, so the caller decides what happens
                    // next.
                    Button(
                        onClick = {
                            chooseCalendar(info?.id, checked)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        enabled = info != null,
                        shape = shapeMedium,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = color23,
                            disabledContainerColor = color22
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.text_choose_calendar_add)
                        )
                    }
                    // Calls closeDialog without calling chooseCalendar, so any row or checkbox
                    // choice is dropped. The clickable area is the full-width 48dp column, not
                    // just the text.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp, bottom = 16.dp)
                            .height(48.dp)
                            .clickable {
                                closeDialog()
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(2131951763),
                            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one calendar with no-op callbacks. Nothing is selected at first, so the preview shows
 * the disabled button and checkbox.
 */
@Preview
@Composable
private fun Preview() {
    ChooseCalendar(
        listOf(
            AddEventToCalendarViewModel.CalendarInfo(
                1L,
                "user@example.com",
                "user@example.com",
                ""
            )
        ),
        { _: Long?, _: Boolean -> },
        {}
    )
}
