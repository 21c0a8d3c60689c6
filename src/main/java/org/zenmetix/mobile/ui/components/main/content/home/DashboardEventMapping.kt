package org.zenmetix.mobile.ui.components.main.content.home

import app.event.mapper.resolveTypeIcon
import app.event.mapper.toDomain
import app.event.mapper.toOrganizationEnum
import app.event.model.EventCarouselItemModel
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO

/**
 * A dashboard event as the events carousel shows it. The location is the address in the form the
 * map's event list uses ("city, street number").
 */
internal fun EventResponseDTO.toCarouselItem(): EventCarouselItemModel = EventCarouselItemModel(
    id = id,
    type = resolveTypeIcon(),
    imageUrl = image,
    dateFrom = startDatetime,
    dateTo = endDatetime,
    isOnline = isOnline,
    organizationName = organizationName.toOrganizationEnum(),
    title = title,
    location = address?.let { "${it.city ?: ""}, ${it.street ?: ""} ${it.number ?: ""}" },
    peopleParticipating = noOfParticipants,
    maxPeopleParticipating = maxNoOfParticipants,
    isPeriodicEvent = isPeriodic,
    dates = dates?.map { it.toDomain(maxNoOfParticipants) },
    soonestDate = soonestDate?.toDomain(),
)
