/*
 * Renders an event-details card that tells the user who can see an event: a heading, a visibility
 * icon picked by a flag, and a column of recipient text. The main composable either shows a fixed
 * notice about choosing students, or hands each group's list and ParticipantFlags to the student
 * and parent detail composables. Each detail composable picks between a no-recipients item, a
 * class summary from setClassDescription, or nothing. A selected-employee note can follow, and
 * previews at the end try combinations of lists and flags.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.event.model.ClassItemModel
import app.event.model.GroupMembersEventInfo
import app.event.model.ParticipantFlags

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34

/**
 * When showMissingStudents is true the lists and participants are ignored, so no student, parent
 * or employee text is drawn.
 */
@Composable
fun EventWhoYouCanSee(
    showIcon: Boolean,
    showMissingStudents: Boolean,
    students: List<ClassItemModel>?,
    parents: List<ClassItemModel>?,
    participants: GroupMembersEventInfo?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Text(text = stringResource(id = R.string.event_who_you_can_see), style = heading2Style)
        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the drawable changes with showIcon. The icon is aligned to the top of the row
            // so it lines up with the first text line instead of centring against a tall column.
            Image(
                painter = painterResource(id = if (showIcon) R.drawable.visible else R.drawable.not_visible),
                contentDescription = "",
                Modifier.align(Alignment.Top)
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.Top),
                verticalArrangement = Arrangement.Center
            ) {
                if (showMissingStudents) {
                    Text(
                        text = stringResource(id = R.string.event_events_only_for_chosen_students),
                        style = body1Style.copy(color = color21)
                    )
                    Text(
                        text = stringResource(id = R.string.if_you_choose_students),
                        style = caption2Style.copy(color = color34)
                    )
                } else {
                    // When participants is null both detail composables get null flags, which
                    // sends them straight to their list check.
                    StudentParticipantDetails(students, participants?.studentsMembers)
                    ParentParticipantDetails(parents, participants?.parentMembers)
                    // The null check smart-casts participants so isSelectedEmployee can be read
                    // directly. This note can appear even when neither detail block drew anything.
                    if (participants != null && participants.isSelectedEmployee) {
                        Text(
                            text = stringResource(id = R.string.event_text_to_selected_employee),
                            style = body1Style.copy(color = color21)
                        )
                        Text(
                            text = stringResource(id = R.string.selected_employee_text_description),
                            style = caption2Style.copy(color = color34)
                        )
                    }
                }
            }
        }
    }

}

/**
 * The hidden-and-missing flags take priority over the list. If both are true, the no-recipients
 * item is shown even when list holds classes. Otherwise a null or empty list draws nothing, not
 * even the spacer.
 */
@Composable
fun ParentParticipantDetails(
    list: List<ClassItemModel>?,
    flags: ParticipantFlags?
) {
    // flags?.isHidden == true turns null flags into false, and the smart cast then lets
    // flags.isMissing be read without a safe call.
    if (flags?.isHidden == true && flags.isMissing) {
        ParticipantsItem(
            title = stringResource(R.string.no_parents_recipients_title),
            value = stringResource(R.string.no_parents_recipients_value)
        )
        // The 8dp spacer follows each drawn item so the stacked student and parent blocks stay
        // apart.
        Spacer(modifier = Modifier.height(8.dp))
    } else if (!list.isNullOrEmpty()) {
        ParticipantsItem(
            title = stringResource(id = R.string.event_sent_to_parents_title),
            value = setClassDescription(list = list),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Shows the title above the value in two text styles. The value has a fixed 21sp line height so a
 * long, wrapped class list keeps even spacing.
 */
@Composable
fun ParticipantsItem(content: Modifier = Modifier, title: String, value: String) {
    Column {
        Text(
            text = title,
            style = body1Style.copy(color = color21)
        )
        Text(
            text = value,
            style = caption2Style.copy(color = color34),
            lineHeight = 21.sp
        )
    }
}

/**
 * Makes the same three-way choice as ParentParticipantDetails, using the student strings.
 */
@Composable
fun StudentParticipantDetails(list: List<ClassItemModel>?, flags: ParticipantFlags?) {
    if (flags?.isHidden == true && flags.isMissing) {
        ParticipantsItem(
            title = stringResource(R.string.no_student_recipients_title),
            value = stringResource(R.string.no_student_recipeints_value)
        )
        Spacer(modifier = Modifier.height(8.dp))
    } else if (!list.isNullOrEmpty()) {
        ParticipantsItem(
            title = stringResource(id = R.string.event_sent_to_students_title),
            value = setClassDescription(list),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Sorts by name, then maps each class to its grade followed by LO when schoolClassType is exactly
 * HIGH and SP for any other type. The results are joined with joinToString's default comma-space
 * separator. For example, a grade 4 HIGH class and a grade 2 class of another type with equal
 * names keep their order, because sortedBy is stable, and give "4 LO, 2 SP".
 */
@Composable
fun setClassDescription(list: List<ClassItemModel>): String {
    val s = list.sortedBy { it.name }
        .joinToString { "${it.grade} ${if (it.schoolClassType == "HIGH") "LO" else "SP"}" }
    return s
}

@Preview
@Composable
fun EventWhoYouCanSeePreview() {
    // Both lists are null, so no class summary can appear; anything drawn comes from the flags in
    // GroupMembersEventInfo.EMPTY.
    EventWhoYouCanSee(true, false, null, null, GroupMembersEventInfo.EMPTY)
}

@Preview
@Composable
fun EventWhoYouCanSeeStudentsPreview() {
    // Both flag values are true, so the hidden-and-missing check passes for whichever group these
    // flags belong to. That group shows its no-recipients item instead of a class summary, with
    // the employee note below.
    EventWhoYouCanSee(
        true, false, listOf(
            ClassItemModel(4, 0, "", "HIGH"),
            ClassItemModel(2, 0, "", ""),
        ),
        null,
        GroupMembersEventInfo(
            ParticipantFlags(true, true),
            null,
            isSelectedEmployee = true
        )
    )
}

@Preview
@Composable
fun EventWhoYouCanSeeParentsPreview() {
    // Both groups get flags with both values true, so both show the no-recipients item and the
    // parent list is never summarised.
    EventWhoYouCanSee(
        true, false, students = null,
        parents = listOf(
            ClassItemModel(4, 0, "", "HIGH"),
            ClassItemModel(2, 0, "", ""),
        ),
        participants = GroupMembersEventInfo(
            ParticipantFlags(true, true),
            ParticipantFlags(true, true),
            isSelectedEmployee = true
        )
    )
}

@Preview
@Composable
fun EventWhoYouCanSeeMissingStudentsPreview() {
    // One flag object is null here, so its group falls back to the list check and shows a summary
    // only if its list is non-empty.
    EventWhoYouCanSee(
        true, false, students = null,
        parents = listOf(
            ClassItemModel(4, 0, "", "HIGH"),
            ClassItemModel(2, 0, "", ""),
        ),
        participants = GroupMembersEventInfo(
            null,
            ParticipantFlags(true, true),
            isSelectedEmployee = true
        )
    )
}
