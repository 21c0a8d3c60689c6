package app.eventfilter;

import java.time.ZonedDateTime;
import java.util.List;

import app.event.model.EventCategoriesItemModel;

import app.filter.EventFilter;
import eventfilter.EventFilterLocation;
import eventfilter.EventFilterType;

/**
 * Licznik aktywnych filtrów na podstawie bieżącego stanu filtra.
 * <ul>
 *   <li>Zlicza filtry M.in.: typ wydarzeń, centra szkoły w chmurze, lokalizacja, zasięg, tagi, daty.</li>
 * </ul>
 */
public final class FilterCounter {

    public EventFilter filter;
    public List<EventCategoriesItemModel> selectedItems;

    /**
     * Zwraca liczbę aktywnych filtrów na podstawie ustawionych pól.
     */
    public final int countActiveFilters() {
        // A null filter yields 0. The type counts once unless it is ALL. The meeting-centre,
        // robotics-centre and inspiratorium checks count only under SCHOOL_IN_CLOUD. Example:
        // SCHOOL_IN_CLOUD with two centres checked plus a start date gives 4.
        EventFilter current = this.filter;
        int count = 0;
        if (current != null) {
            count = 0;
            if (current.eventFilterType != EventFilterType.ALL) {
                count = 1;
            }
            if (current.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD && current.isCheckedMeetingCenter) {
                ++count;
            }
            if (current.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD && current.isCheckedRoboticsCenter) {
                ++count;
            }
            if (current.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD && current.isCheckedInspiratorium) {
                ++count;
            }
            if (current.eventFilterLocation != EventFilterLocation.ALL) {
                ++count;
            }
            if (current.isShowDisplayRangeOfStationaryEvents) {
                ++count;
            }
            // All selected categories together add 1, whatever their number.
            if (!current.selectedItems.isEmpty()) {
                ++count;
            }
            // The start and end dates count separately, so a full range adds 2.
            if (this.filter != null) {
                ZonedDateTime startDate = this.filter.startDateEvent;
                if (startDate != null) {
                    ++count;
                }
            }
            if (this.filter != null) {
                ZonedDateTime endDate = this.filter.endDateEvent;
                if (endDate != null) {
                    ++count;
                }
            }
        }
        return count;
    }

}
