package app.eventfilter;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.event.model.EventCategoriesItemModel;
import eventfilter.EventFilterType;
import app.map.model.MapEventsFilterModel;

import org.zenmetix.mobile.ui.utils.DateUtilsKt;

/**
 * Mapowanie modelu filtra [MapEventsFilterModel] na DTO `MapEventFilter`.
 */
public final class EventUiMapper {

    public MapEventsFilterModel event;
    public List<EventCategoriesItemModel> attendees;

    /** The applied filter, as the map's events list calls it. */
    public final MapEventsFilterModel getSelectedEventFilter() {
        return this.event;
    }

    /**
     * Liczy liczbę aktywnych filtrów wynikających z `MapEventsFilterModel`.
     * <p>
     * Reguły:
     * <ul>
     *   <li>+1, jeśli typ filtra jest inny niż `ALL`.</li>
     *   <li>+1, jeśli dla typu `SCHOOL_IN_CLOUD` zaznaczone `isCheckedMeetingCenter`.</li>
     *   <li>+1, jeśli dla typu `SCHOOL_IN_CLOUD` zaznaczone `isCheckedRoboticsCenter`.</li>
     *   <li>Ponadto +1, gdy lista `selectedTagsEvent` nie jest pusta, oraz +1 za ustawioną `startDateEvent` i +1 za `endDateEvent`.</li>
     * </ul>
     *
     * @return liczba aktywnych filtrów (0 gdy `event == null`).
     */
    public final int countActiveFields() {
        // Unlike FilterCounter, this count has no location term. Example: SCHOOL_IN_CLOUD with
        // both centers checked and one tag gives 4.
        MapEventsFilterModel current = this.event;
        int count = 0;
        if (current != null) {
            count = 0;
            if (current.selectedEventFilterType != EventFilterType.ALL) {
                count = 1;
            }
            if (current.selectedEventFilterType == EventFilterType.SCHOOL_IN_CLOUD && current.isCheckedMeetingCenter) {
                ++count;
            }
            if (current.selectedEventFilterType == EventFilterType.SCHOOL_IN_CLOUD && current.isCheckedRoboticsCenter) {
                ++count;
            }
            if (!current.selectedTagsEvent.isEmpty()) {
                ++count;
            }
            if (current.startDateEvent != null) {
                ++count;
            }
            if (current.endDateEvent != null) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Mapuje bieżący filtr na obiekt [MapEventFilter].
     */
    public final MapEventFilter toUiModel() {
        Collection subTypes = (Collection) (new ArrayList());
        MapEventsFilterModel event = this.event;

        EventFilterType type = null;
        if (event != null) {
            type = event.selectedEventFilterType;
        }
        EventFilterType eventTypeDto1 = type;
        String eventTypeDto = null;
        if (eventTypeDto1 != null) {
            // Typ zależy od pozycji wartości w EventFilterType; pozostałe pozycje nie ustawiają typu.
            switch (eventTypeDto1.ordinal()) {
                case 0:
                    eventTypeDto = "MODERATOR";
                    break;
                case 1:
                    eventTypeDto = "COMMUNITY";
                    break;
                default:
                    break;
            }
        }

        // tags stays null only when event is null. An event with no tags gives an empty list
        // instead.
        List tags = null;
        if (event != null) {
            Iterable selectedTags = event.selectedTagsEvent;
            Collection tagIds = (Collection) (new ArrayList());
            Iterator iterator = selectedTags.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Ids are boxed as Long.
                tagIds.add(Long.valueOf(((EventCategoriesItemModel) item).getId()));
            }

            tags = (List<?>) tagIds;
        }

        String from = null;
        String startText = null;

        if (event != null) {
            ZonedDateTime startDate = event.startDateEvent;
            if (startDate != null) {
                LocalDateTime startLocal = startDate.toLocalDateTime();
                if (startLocal != null) {
                    // ofPattern without a locale uses the default locale, so the month name
                    // follows device settings. toLocalDateTime keeps the wall-clock time and drops
                    // the zone.
                    startText = startLocal.format(DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm"));
                }
            }
        }
        // A missing start date passes "" to toOffsetDateTimeString, never null, which gives null.
        from = DateUtilsKt.toOffsetDateTimeString((startText != null) ? startText : "");

        String to = null;
        String endText = null;

        if (event != null) {
            ZonedDateTime endDate = event.endDateEvent;
            if (endDate != null) {
                LocalDateTime endLocal = endDate.toLocalDateTime();
                if (endLocal != null) {
                    // Adding 23 h 59 min makes an end date at midnight cover its whole day.
                    // Example: 00:00 becomes 23:59 on the same date.
                    endText = endLocal.plusHours(23L).plusMinutes(59L).format(DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm"));
                }
            }
        }

        to = DateUtilsKt.toOffsetDateTimeString((endText != null) ? endText : "");

        // Subtypes are added only for SCHOOL_IN_CLOUD, with MEETING_CENTER always before
        // ROBOTICS_CENTER.
        if (eventTypeDto1 == EventFilterType.SCHOOL_IN_CLOUD && this.event != null && this.event.isCheckedMeetingCenter) {
            subTypes.add("MEETING_CENTER");
        }

        if ((this.event != null ? this.event.selectedEventFilterType : null) == EventFilterType.SCHOOL_IN_CLOUD
                && this.event != null && this.event.isCheckedRoboticsCenter) {
            subTypes.add("ROBOTICS_CENTER");
        }

        // An empty subtype list is sent as null, not as an empty list.
        List eventFilterSubtypes = subTypes.isEmpty() ? null : (List) subTypes;
        return new MapEventFilter(eventTypeDto, (List) tags, from, to, (ArrayList<String>) eventFilterSubtypes);
    }

}
