package app.async

import app.psychologist.AvailableTime
import app.psychologist.PsychologistListItemModel
import org.zenmetix.mobile.data.models.psychologist.list.AvailableTimeResponseDTO
import org.zenmetix.mobile.data.models.psychologist.list.PsychologistItemListResponseDTO
import org.zenmetix.mobile.ui.utils.formatDayMonth
import org.zenmetix.mobile.ui.utils.formatTime
import org.zenmetix.mobile.ui.utils.formatTimePlusOneHour

/** A psychologist on the team list, with the nearest free hours formatted for the device. */
fun PsychologistItemListResponseDTO.mapToEventItem(): PsychologistListItemModel = PsychologistListItemModel(
    id = id,
    avatar = avatar,
    firstName = firstName,
    lastName = lastName,
    profession = profession,
    firstDate = nearestAvailableTime?.firstOrNull()?.startTime?.formatDayMonth(),
    listHour = nearestAvailableTime.orEmpty().map { it.toAvailableTime() },
)

/** One free consultation hour: start and end as "HH:mm", the day as "dd MMMM". */
fun AvailableTimeResponseDTO.toAvailableTime(): AvailableTime = AvailableTime(
    startTime = startTime.formatTime(),
    endTime = startTime.formatTimePlusOneHour(),
    dayMonth = startTime.formatDayMonth(),
    schedulingUrl = schedulingUrl,
)
