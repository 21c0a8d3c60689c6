package app.eventfilter;

import java.time.ZonedDateTime;
import java.util.List;

import app.filter.EventFilter;
import app.filter.EventFilterLocation;
import app.filter.EventFilterType;

/**
 * Licznik aktywnych filtrów na podstawie bieżącego stanu filtra.
 * <ul>
 *   <li>Zlicza filtry M.in.: typ wydarzeń, szkoła w chmurze, parents/students/employees, lokalizacja, cały oddział, tagi, daty.</li>
 * </ul>
 */
public final class FilterCounter {

    public EventFilter filter;
    public List selectedItems;

    /**
     * Zwraca liczbę aktywnych filtrów na podstawie ustawionych pól.
     */
    public final int countActiveFilters() {
        // A null filter yields 0. The type counts once unless it is ALL. The parents, students and
        // employees checks count only under SCHOOL_IN_CLOUD. Example: SCHOOL_IN_CLOUD with parents
        // and students checked plus a start date gives 4.
        EventFilter current = this.filter;
        int count = 0;
        if (current != null) {
            count = 0;
            if (current.type != EventFilterType.ALL) {
                count = 1;
            }
            if (current.type == EventFilterType.SCHOOL_IN_CLOUD && current.isParentsChecked) {
                ++count;
            }
            if (current.type == EventFilterType.SCHOOL_IN_CLOUD && current.isStudentsChecked) {
                ++count;
            }
            if (current.type == EventFilterType.SCHOOL_IN_CLOUD && current.isEmployeesChecked) {
                ++count;
            }
            if (current.location != EventFilterLocation.ALL) {
                ++count;
            }
            if (current.isFullSchoolClassesSelected) {
                ++count;
            }
            // selectedTags must be non-null. All tags together add 1, whatever their number.
            if (!current.selectedTags.isEmpty()) {
                ++count;
            }
            // The start and end dates count separately, so a full range adds 2.
            if (this.filter != null) {
                ZonedDateTime startDate = this.filter.startDate;
                if (startDate != null) {
                    ++count;
                }
            }
            if (this.filter != null) {
                ZonedDateTime endDate = this.filter.endData;
                if (endDate != null) {
                    ++count;
                }
            }
        }
        return count;
    }

}
