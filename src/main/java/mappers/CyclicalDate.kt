package mappers

import app.event.model.EventDateItem
import app.event.model.EventDetailsItemModel

/**
 * The details of a periodic event as seen on one of its dates: the user's participation and the
 * participant count are those of [date].
 */
fun EventDetailsItemModel.withCyclicalDate(date: EventDateItem): EventDetailsItemModel =
    copy(isParticipant = date.amIParticipant, participantsEvent = date.noOfParticipants)
