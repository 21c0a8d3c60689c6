/*
 * Shows a full-width class picker: a heading, a hint chosen by participant type, two side-by-side
 * columns (primary and high school) and a save button. Each column has an "all" checkbox, a
 * divider line and a lazily built list of class checkboxes. The composable keeps no state of its
 * own. Every checked flag comes from the caller's selectedClass list and the two "all" flags, and
 * every click goes to a callback. So a checkbox changes only after the caller updates those inputs
 * and the view recomposes.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.chooseclass

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.CheckboxWithText
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.utils.formatSchoolName
import app.profile.ParticipantType
import app.event.model.ClassItemModel

/**
 * A row counts as checked when selectedClass contains that item, which depends on ClassItemModel's
 * equals. A row click passes only the class id, so the caller must map the id back to an item in
 * its selection.
 */
@Composable
fun ChooseClassView(
    userParticipantType: ParticipantType,
    selectedClass: List<ClassItemModel>,
    listClassHigh: List<ClassItemModel>,
    listClassPrimary: List<ClassItemModel>,
    isAllPrimarySelected: Boolean,
    isAllHighSelected: Boolean,
    clickChooseClass: (classId: Long) -> Unit,
    clickAddAllHigh: () -> Unit,
    clickAddAllPrimary: () -> Unit,
    clickSave: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01, RectangleShape)
    ) {
        Text(
            modifier = Modifier
                .padding(top = 32.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.addevent_classes),
            style = heading2Style
        )

        // The when is used as an expression, so it must be exhaustive; it compiles only while
        // STUDENT and PARENT cover every ParticipantType, and adding a value needs a branch here.
        Text(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            text = when (userParticipantType) {
                ParticipantType.STUDENT -> stringResource(id = R.string.add_event_teacher_class_text)
                ParticipantType.PARENT -> stringResource(id = R.string.add_event_student_class_text)
            },
            style = caption1Style.copy(
                color = color34
            )
        )

        // Primary classes on the left, high school classes on the right
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
        ) {
            // Both columns take weight 1f, so the row splits evenly; the 8dp end padding here and
            // the 8dp start padding on the high column leave a 16dp gap.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
            ) {
                // The "all" row is wired through clickAll with no id. Its checked state is taken
                // from isAllPrimarySelected rather than computed from the list, so the caller must
                // keep the two consistent.
                CheckboxWithText(
                    text = stringResource(id = R.string.all_primary_classes),
                    isChecked = isAllPrimarySelected,
                    shouldAddDivider = true,
                    clickAll = clickAddAllPrimary
                )

                // A 1dp-high Spacer filled with color05 draws the separator line under the "all"
                // row.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color05, RectangleShape)
                )

                LazyColumn {
                    // Rows are composed only as they scroll into view. Each label fills
                    // class_row_name with the grade and the formatted school class type. The
                    // contains check scans selectedClass once per composed row.
                    items(listClassPrimary) { classItem ->
                        CheckboxWithText(
                            text = stringResource(
                                id = R.string.class_row_name,
                                classItem.grade,
                                formatSchoolName(classItem.schoolClassType)
                            ),
                            id = classItem.id,
                            isChecked = selectedClass.contains(classItem),
                            clickCheckbox = clickChooseClass
                        )
                    }
                }
            }

            // Mirrors the primary column, but it is fed the high-school list, flag and callback.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            ) {
                CheckboxWithText(
                    text = stringResource(id = R.string.all_high_classes),
                    isChecked = isAllHighSelected,
                    shouldAddDivider = true,
                    clickAll = clickAddAllHigh
                )

                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color05, RectangleShape)
                )

                LazyColumn {
                    items(listClassHigh) { classItem ->
                        CheckboxWithText(
                            text = stringResource(
                                id = R.string.class_row_name,
                                classItem.grade,
                                formatSchoolName(classItem.schoolClassType)
                            ),
                            id = classItem.id,
                            isChecked = selectedClass.contains(classItem),
                            clickCheckbox = clickChooseClass
                        )
                    }
                }
            }
        }

        // clickSave receives no arguments, so whoever handles it must read the current selection
        // from its own state.
        Button(
            onClick = clickSave,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            )
        ) {
            // Kotlin's uppercase() is locale-invariant, so the label converts the same way
            // whatever the device language.
            Text(
                text = stringResource(id = R.string.action_save).uppercase()
            )
        }
    }
}

@Preview
@Composable
fun ChooseClassViewPreview() {
    // The preview uses empty lists, so it renders only the heading, the student hint, both "all"
    // boxes checked, the dividers and the button.
    ChooseClassView(
        userParticipantType = ParticipantType.STUDENT,
        selectedClass = listOf(),
        listClassHigh = listOf(),
        listClassPrimary = listOf(),
        isAllPrimarySelected = true,
        isAllHighSelected = true,
        clickChooseClass = {},
        clickAddAllHigh = {},
        clickAddAllPrimary = {},
        clickSave = {}
    )
}
