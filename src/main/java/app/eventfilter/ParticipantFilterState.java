package app.eventfilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.event.model.ClassItemModel;
import app.event.model.EventCategoriesItemModel;

import y8.EmptyList;

/**
 * Stan wybierania odbiorców wydarzenia (rodzice, pracownicy, grupy).
 * <p>
 * Utrzymuje aktualne zaznaczenia i flagi oraz oblicza aktywne filtry.
 * </p>
 */
public final class ParticipantFilterState {

    public List parents;
    public List employees;
    public boolean employeeChecked;
    public List selectedGroups;
    public List selectedStudents;
    public boolean isDirty;

    /**
     * A non-empty parents list and employeeChecked share one point. A non-empty employees list
     * adds a second, so the maximum is 2. selectedGroups and selectedStudents are not counted.
     */
    public final int countActiveFilters() {
        int count = 0;
        if (!((Collection) this.parents).isEmpty() || this.employeeChecked) {
            count = 1;
        }
        if (!((Collection) this.employees).isEmpty()) {
            ++count;
        }
        return count;
    }

    /**
     * Returns null when employeeChecked is false and parents is empty. Otherwise "employee" comes
     * before "parent", with "," passed as the separator.
     */
    public final String buildRoleLabel() {
        Collection items = (Collection) (new ArrayList());
        if (this.employeeChecked) {
            items.add("employee");
        }
        if (true ^ ((Collection) this.parents).isEmpty()) {
            items.add("parent");
        }
        String label = y8.l_2.q0((Iterable) ((ArrayList) items), (CharSequence) ",", null, null, null, 62);
        return items.isEmpty() ? null : label;
    }

    /**
     * Collects the id of every employee and parent in list order. An element of another model type
     * throws ClassCastException.
     */
    public final MapCommunityFilter toSelectionIds() {
        Iterable employeeItems = (Iterable) this.employees;
        Collection employeeIds = (Collection) (new ArrayList(y8.n_2.Y(employeeItems, 10)));
        Iterator iterator = employeeItems.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            employeeIds.add(((EventCategoriesItemModel) item).id);
        }

        List employees = (List) employeeIds;
        Iterable parentItems = (Iterable) this.parents;
        Collection parentIds = (Collection) (new ArrayList(y8.n_2.Y(parentItems, 10)));
        iterator = parentItems.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            parentIds.add(((ClassItemModel) item).id);
        }

        List parents = (List) parentIds;
        return new MapCommunityFilter(employees, parents, this.employeeChecked);
    }

    /**
     * Resetuje stan do wartości domyślnych.
     */
    public final void reset() {
        // All four lists share the single EmptyList.t instance. The flag is cleared as well, so
        // the count and the role label start from nothing.
        EmptyList empty = EmptyList.t;
        this.parents = empty;
        this.employees = empty;
        this.selectedGroups = empty;
        this.selectedStudents = empty;
        this.employeeChecked = false;
        this.isDirty = false;
    }
}
