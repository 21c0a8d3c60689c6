/*
 * Draws the action buttons for one event: a main action button, an open-online button and a cancel
 * button. Which ones appear, and with what label, icon and click target, depends on the event
 * status, ownership, joined and waiting flags, the user role and the school class name. Each
 * composable first fills local label, icon, color and visibility variables, then emits the buttons
 * in a fixed top-to-bottom order. Click handlers log an analytics event where needed, then pass
 * the event id or flags to callbacks supplied by the caller. Nothing is drawn when status is null,
 * and every button is wrapped in the zero-alpha ripple configuration.
 */
package org.zenmetix.mobile.ui.components.main.content.events.common.views

import analytics.Analytics
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import db.UserRole
import app.event.model.EventStatus
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.shapeMedium

// Ripple configuration with every alpha at zero, so the buttons show no ripple
val defaultButtonStyle = RippleConfiguration (
    color = Color.Transparent,
    rippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
)


/**
 * Stacks up to three full-width buttons for one event. The main button's look comes from two
 * branches, one for owners and one for everyone else, and its click handler repeats those checks
 * to pick a callback. isWaiting defaults to false, so callers that omit it never get the
 * button_text_update label.
 */
@Composable
fun EventButtons(
    eventId: Long,
    status: EventStatus?,
    isOwner: Boolean,
    isJoined: Boolean,
    showEditButton: Boolean,
    showOpenOnline: Boolean,
    isPast: Boolean,
    isWaiting: Boolean = false,
    schoolClassName: String,
    onClickEditButton: (Long) -> Unit,
    onClickParticipateButton: (Long, Boolean, Boolean) -> Unit,
    onClickCancelEventButton: (Long) -> Unit,
    onItemClickOpen: (Long, Boolean) -> Unit,
    onClickOpenOnlineEventButton: () -> Unit,
    userRole: UserRole?,
    isDraft: Boolean
) {
    // These are plain locals, not remembered state, so every recomposition recomputes them from
    // the current parameters.
    var buttonText:Int? = null
    var buttonIcon:Int? = null
    var buttonTextColor:Color = color20
    // Starts true here, unlike EventButtonsInside, so any branch that should hide the main button
    // must set this to false itself.
    var visibleButton = true

    if (status != null) {
        if (isOwner) {
            // The first matching condition wins. For example, MODERATOR_ACCEPTANCE with class "LO"
            // and a parent role matches the "LO" case, and the parent-role case gives the same
            // waiting label and clock icon anyway. Any owner status not listed, such as a rejected
            // one, hides the main button.
            when {
                // contains is a case-sensitive substring test, so a longer class name that
                // includes "SP" also matches, and an empty name matches nothing.
                status == EventStatus.PARENT_ACCEPTANCE && schoolClassName.contains("SP") ->
                {
                    buttonText = R.string.button_text_waiting
                    buttonIcon = R.drawable.ic_arrows_clock
                }
                status == EventStatus.MODERATOR_ACCEPTANCE && schoolClassName.contains("LO") ->
                {
                    buttonText = R.string.button_text_waiting
                    buttonIcon = R.drawable.ic_arrows_clock
                }
                status == EventStatus.MODERATOR_ACCEPTANCE && userRole ==  UserRole.parent ->
                {
                    buttonText = R.string.button_text_waiting
                    buttonIcon = R.drawable.ic_arrows_clock
                }
                // An owner of a published event gets the share label and arrow icon. The click
                // handler below opens the item rather than calling the edit callback.
                status ==  EventStatus.PUBLISHED ->
                {
                    buttonText = R.string.button_text_share
                    buttonIcon = R.drawable.ic_arrow
                }
                else -> visibleButton = false
            }
        }
        else {
            // The draft check runs before any status check and leaves visibleButton true, so a
            // non-owner sees the share button on a draft whatever its status.
            if(isDraft)
            {
                buttonText = R.string.button_text_share
                buttonIcon = R.drawable.ic_arrow
            }
            else {
                // Priority runs waiting, then joined, then edit, with join as the fallback. The
                // edit case sets no icon and switches the text to color01.
                when {
                    isWaiting -> {
                        buttonText = R.string.button_text_update
                        buttonIcon = R.drawable.ic_arrows
                    }
                    isJoined -> {
                        buttonText = R.string.button_text_event_leave
                        buttonIcon = R.drawable.ic_minus
                    }
                    showEditButton -> {
                        buttonText = R.string.button_text_event_edit
                        buttonTextColor = color01
                    }
                    else -> {
                        buttonText = R.string.button_text_event_join
                        buttonIcon = R.drawable.ic_plus
                    }
                }
                // The label is assigned first and only hidden afterwards, so a non-owner of an
                // unpublished, non-draft event sees no main button even though buttonText was set.
                if(status != EventStatus.PUBLISHED){
                    visibleButton = false
                }
            }
        }

        if(visibleButton) {
            CompositionLocalProvider(
                LocalRippleConfiguration provides defaultButtonStyle,
            ) {
                // The lambda captures the same buttonText, flags and status that chose the label
                // in this composition, so the click matches what is shown.
                Button(
                    onClick = {
                        if (buttonText == R.string.button_text_event_join)
                        {
                            Analytics.logEvent("click_join_event")
                        }
                        if(isJoined)
                        {
                            Analytics.logEvent("sign_off_event")
                        }
                        if (isOwner) {
                            if(status ==  EventStatus.PUBLISHED)
                            {
                                onItemClickOpen(eventId, false)
                            }
                            else{
                                onClickEditButton(eventId)
                            }
                        } else {
                            // Non-owner dispatch follows the label priority. Drafts open with a
                            // flag that is true only for PARENT_ACCEPTANCE, and waiting opens with
                            // false. Otherwise isJoined and showEditButton go to the participate
                            // callback, which then chooses between join, leave and edit.
                            if(isDraft)
                            {
                                onItemClickOpen(eventId, status ==  EventStatus.PARENT_ACCEPTANCE)
                            }
                            else if(isWaiting)
                            {
                                onItemClickOpen(eventId, false)
                            }
                            else
                            {
                                onClickParticipateButton(eventId, isJoined, showEditButton)
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color16,
                        disabledContainerColor = color16
                    )
                )
                {
                    // Text and icon are each optional: the edit case draws text only. The tint
                    // makes every icon color20, whatever color the text uses.
                    if (buttonText != null) {
                        Text(
                            text = stringResource(id = buttonText),
                            modifier = Modifier
                                .padding(8.dp),
                            style = body1Style.copy(color = buttonTextColor)
                        )
                    }
                    if(buttonIcon != null)
                    {
                        Image(
                            painter = painterResource(id = buttonIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 8.dp),
                            colorFilter = ColorFilter.tint(color20)
                        )
                    }
                }
            }
        }

        // This check does not depend on the main button or on ownership. Open-online appears for
        // any non-null status whenever showOpenOnline and isJoined are both true.
        if (showOpenOnline && isJoined) {
            CompositionLocalProvider(
                LocalRippleConfiguration provides defaultButtonStyle,
            ) {
                Button(
                    onClick = { onClickOpenOnlineEventButton() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color16,
                        disabledContainerColor = color16
                    )
                )
                {
                    Text(
                        text = stringResource(id = R.string.button_text_open_online),
                        modifier = Modifier
                            .padding(8.dp),
                        style = body1Style.copy(color = color20)
                    )
                }
            }
        }

        // Cancel is shown only to the owner of an event that is not past and is not rejected or
        // canceled. A null status never gets this far because of the outer check. This button can
        // appear with the main button: a published owned event shows both share and cancel.
        if(status != EventStatus.MODERATOR_REJECTED
            && status != EventStatus.PARENT_REJECTED
            && status != EventStatus.CANCELED_PUBLISHED
            && status != EventStatus.CANCELED_NOT_PUBLISHED
            && isOwner
            && !isPast
        )
        {
            CompositionLocalProvider(
                LocalRippleConfiguration provides defaultButtonStyle,
            ) {
                Button(
                    onClick = { onClickCancelEventButton(eventId) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color14,
                        disabledContainerColor = color14
                    )
                )
                {
                    // Published events get their own cancel label, and every other cancellable
                    // status uses the generic one.
                    Text(
                        text = stringResource(
                            id = if (status == EventStatus.PUBLISHED) R.string.button_text_cancel_published
                            else R.string.button_text_cancel
                        ),
                        modifier = Modifier
                            .padding(8.dp),
                        style = body1Style.copy(color = color15)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_cancel),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Uses the same three buttons as EventButtons, but in a Column, with a "more" icon button beside
 * open-online and different rules. Owners have no share branch and non-owners have no draft or
 * waiting branch. The participate callback receives only isJoined, and schoolClassName may be
 * null.
 */
@Composable
fun EventButtonsInside(
    eventId: Long,
    status: EventStatus?,
    isOwner: Boolean,
    isJoined: Boolean,
    showEditButton: Boolean,
    showOpenOnline: Boolean,
    isPast: Boolean,
    schoolClassName: String?,
    onClickEditButton: (Long) -> Unit,
    onClickParticipateButton: (Boolean) -> Unit,
    onClickCancelEventButton: (Long) -> Unit,
    onClickOpenOnlineEventButton: () -> Unit,
    onClickMoreButton: () -> Unit = {},
    userRole: UserRole?,
) {
    var buttonText:Int? = null
    var buttonIcon:Int? = null
    var buttonTextColor:Color = color20
    // Starts false, so the main button shows only where a branch sets this to true. An owner's
    // PUBLISHED event therefore gets no main button here, unlike in EventButtons.
    var visibleButton: Boolean = false
    if (status != null) {
        if (isOwner) {
            when {
                // A null schoolClassName matches no class name, so the later parent-role branch
                // can still apply.
                status == EventStatus.PARENT_ACCEPTANCE && schoolClassName?.contains("SP") == true ->
                {
                    buttonText = R.string.button_text_waiting
                    buttonIcon = R.drawable.ic_arrows_clock
                    visibleButton = true
                }
                // Same null handling as above for MODERATOR_ACCEPTANCE.
                status == EventStatus.MODERATOR_ACCEPTANCE && schoolClassName?.contains("LO") == true ->
                {
                    buttonText = R.string.button_text_waiting
                    buttonIcon = R.drawable.ic_arrows_clock
                    visibleButton = true
                }
                status == EventStatus.MODERATOR_ACCEPTANCE && userRole ==  UserRole.parent ->
                {
                    buttonText = R.string.button_text_waiting
                    buttonIcon = R.drawable.ic_arrows_clock
                    visibleButton = true
                }
            }
        }
        else {
            // Same priority as in EventButtons, minus the waiting case: joined, then edit, then
            // join.
            when {
                isJoined -> {
                    buttonText = R.string.button_text_event_leave
                    buttonIcon = R.drawable.ic_minus
                }
                showEditButton -> {
                    buttonText = R.string.button_text_event_edit
                    buttonTextColor = color01
                }
                else -> {
                    buttonText = R.string.button_text_event_join
                    buttonIcon = R.drawable.ic_plus
                }
            }
            // The label is chosen for any status but is shown only when the event is published.
            if(status == EventStatus.PUBLISHED) {
                visibleButton = true
            }
        }
        // The Column keeps the main button, the open-online row and the cancel button stacked in
        // that order.
        Column() {
            if (visibleButton) {
                CompositionLocalProvider(
                    LocalRippleConfiguration provides defaultButtonStyle,
                ) {
                    // Owner clicks always go to the edit callback, because the only visible owner
                    // case here is the waiting label. The join click logs a different analytics
                    // name from EventButtons' join click.
                    Button(
                        onClick = {
                            if (buttonText == R.string.button_text_event_join) {
                                Analytics.logEvent("click_join_event_page")
                            }
                            if (isJoined) {
                                Analytics.logEvent("sign_off_event")
                            }
                            if (isOwner) {
                                onClickEditButton(eventId)
                            } else {
                                onClickParticipateButton(isJoined)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        shape = shapeMedium,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = color16,
                            disabledContainerColor = color16
                        )
                    )
                    {
                        if (buttonText != null) {
                            Text(
                                text = stringResource(id = buttonText),
                                modifier = Modifier
                                    .padding(8.dp),
                                style = body1Style.copy(color = buttonTextColor)
                            )
                        }

                        if (buttonIcon != null) {
                            Image(
                                painter = painterResource(id = buttonIcon),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 8.dp),
                                colorFilter = ColorFilter.tint(color20)
                            )
                        }
                    }
                }

                // This sits inside the visibleButton block, unlike in EventButtons, so open-online
                // and the more button appear only when the main button is also visible. For
                // example, a joined non-owner on a published event sees all three: leave,
                // open-online and more.
                if (showOpenOnline && isJoined) {
                    CompositionLocalProvider(
                        LocalRippleConfiguration provides defaultButtonStyle,
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        ) {
                            // weight(1f) gives the open-online button whatever row width is left
                            // after the fixed 56 dp more button and its 8 dp start padding.
                            Button(
                                onClick = { onClickOpenOnlineEventButton() },
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                                shape = shapeMedium,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = color16,
                                    disabledContainerColor = color16
                                )
                            )
                            {
                                Text(
                                    text = stringResource(id = R.string.button_text_open_online),
                                    modifier = Modifier
                                        .padding(8.dp),
                                    style = body1Style.copy(color = color20)
                                )
                            }
                            // The border and the clip use the same 8 dp rounded shape, so the
                            // outline and the clipped content share the same corners.
                            // onClickMoreButton defaults to a no-op, so callers that omit it get a
                            // button that does nothing.
                            IconButton(
                                onClick = onClickMoreButton,
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .size(56.dp)
                                    .border(BorderStroke(1.dp, color06), RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp))
                            )
                            {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_more),
                                    contentDescription = ""
                                )
                            }
                        }
                    }
                }
            }

            // Same cancel rule as in EventButtons, but with 8 dp of vertical padding on both sides
            // instead of bottom padding only.
            if(status != EventStatus.MODERATOR_REJECTED
                && status != EventStatus.PARENT_REJECTED
                && status != EventStatus.CANCELED_PUBLISHED
                && status != EventStatus.CANCELED_NOT_PUBLISHED
                && isOwner
                && !isPast
            )
            {
                CompositionLocalProvider(
                    LocalRippleConfiguration provides defaultButtonStyle,
                ) {
                    Button(
                        onClick =
                        {
                            onClickCancelEventButton(eventId)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        shape = shapeMedium,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = color14,
                            disabledContainerColor = color14
                        )
                    )
                    {
                        Text(
                            text = stringResource(
                                id = if (status == EventStatus.PUBLISHED) R.string.button_text_cancel_published
                                else R.string.button_text_cancel
                            ),
                            modifier = Modifier
                                .padding(8.dp),
                            style = body1Style.copy(color = color15)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_cancel),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 8.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews an owner with MODERATOR_ACCEPTANCE and class "LO", which gives the waiting button.
 * isJoined is false, so open-online is hidden, and isPast is true, so cancel is hidden.
 */
@Preview
@Composable
private fun EventButtonsInsidePreview() {
    EventButtonsInside(
        1L,
        EventStatus.MODERATOR_ACCEPTANCE,
        true,
        false,
        true,
        true,
        true,
        "LO",
        {},
        {},
        {},
        {},
        userRole = UserRole.parent
        )
}

/**
 * Same as the previous preview but with isJoined true, so the open-online row with the more button
 * appears under the waiting button. The waiting label stays because the owner branch ignores
 * isJoined.
 */
@Preview
@Composable
private fun EventButtonsJoin() {
    EventButtonsInside(
        1L,
        EventStatus.MODERATOR_ACCEPTANCE,
        true,
        true,
        true,
        true,
        true,
        "LO",
        {},
        {},
        {},
        {},
        userRole = UserRole.parent
        )
}

/**
 * Owner preview of EventButtons. MODERATOR_ACCEPTANCE with "LO" gives the waiting label, and
 * isDraft true has no effect because only non-owners check it. Open-online and cancel are hidden
 * because isJoined is false and isPast is true.
 */
@Preview
@Composable
private fun EventButtonsPreview() {
    EventButtons(
        1L,
        EventStatus.MODERATOR_ACCEPTANCE,
        true,
        false,
        true,
        true,
        true,
        isWaiting = false,
        schoolClassName = "LO",
        {},
        {_,_,_->},
        {},
        {_,_->},
        {},
        UserRole.parent,
        true
        )
}
