/*
 * Draws the participants step from the state of EventParticipantsViewModel and sends every change
 * back to it. The model is refreshed each time the step enters composition. The two switches call
 * the model's setters, and the limit field passes only a cleaned-up number to the model. The hint
 * line opens the groups step by route. Save calls the model's save first and only then pops the
 * back stack, so the model writes its state before this screen leaves.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The participants step of the event form: the event is for the whole school, or for the classes
 * and employees chosen in the groups step; the number of participants may be limited (at least 1).
 * Save writes the choice into the form and goes back to it.
 */
@Composable
fun EventParticipantsView(navController: NavHostController) {
    // hiltViewModel() scopes the model to the current navigation back-stack entry. The same
    // instance therefore survives a trip to the groups step and back, because this entry stays on
    // the stack underneath it.
    val model: EventParticipantsViewModel = hiltViewModel()
    // collectAsState recomposes the screen on each new uiState. Every control below reads only
    // from this snapshot.
    val uiState by model.uiState.collectAsState()

    // Runs each time the step shows, also when the groups step returns with new classes.
    LaunchedEffect(Unit) {
        model.refresh()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09)
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(shapeMedium)
                .background(color01)
                .padding(16.dp)
        ) {
            Text(text = stringResource(R.string.event_participants), style = heading2Style)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.participants_all),
                    style = body2Style.copy(color = color21),
                    modifier = Modifier.weight(1f)
                )
                // isPublicEvent is nullable, and "== true" treats null as false. An unset value
                // therefore shows the switch off, and the groups hint is visible.
                Switch(checked = uiState.isPublicEvent == true, onCheckedChange = model::setPublicEvent)
            }
            // Shown for both false and null, so the hint stays reachable until the event is
            // explicitly made public.
            if (uiState.isPublicEvent != true) {
                Text(
                    text = stringResource(R.string.event_participants_hint),
                    style = body1Style.copy(color = color23),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navController.navigate("eventsParticipantsGroupsView") }
                        .padding(vertical = 16.dp)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.event_participants_limit),
                    style = body2Style.copy(color = color21),
                    modifier = Modifier.weight(1f)
                )
                Switch(checked = uiState.chooseMaxPeopleEvent, onCheckedChange = model::setChooseMaxPeopleEvent)
            }
            // The number field exists only while the limit switch is on. Turning the switch off
            // hides the field but does not clear the stored number here.
            if (uiState.chooseMaxPeopleEvent) {
                Spacer(modifier = Modifier.padding(top = 8.dp))
                textLambda()
                // A value of 0 or less is shown as an empty field, so clearing the text maps to 0
                // and back to blank. On input, non-digits are removed and at most six digits are
                // kept, so toIntOrNull never overflows. For example, "12a3" becomes 123, "-5"
                // becomes 5, "1234567" becomes 123456, and "" becomes null and then 0.
                OutlinedTextField(
                    value = if (uiState.maximumNumberOfParticipants > 0) uiState.maximumNumberOfParticipants.toString() else "",
                    onValueChange = { text ->
                        model.setMaximumNumberOfParticipants(text.filter(Char::isDigit).take(6).toIntOrNull() ?: 0)
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // The order inside onClick matters: save runs while this entry and its model are still
        // current, and popBackStack then returns to the form. The button is enabled only when the
        // model reports saveButtonIsActive.
        Button(
            onClick = {
                model.save()
                navController.popBackStack()
            },
            enabled = uiState.saveButtonIsActive,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color21, disabledContainerColor = color16),
            content = buttonLambda
        )
    }
}
