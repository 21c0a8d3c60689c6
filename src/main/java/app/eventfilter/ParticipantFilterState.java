package app.eventfilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.event.model.ClassItemModel;
import app.event.model.EventCategoriesItemModel;

import kotlin.collections.CollectionsKt;

/**
 * Stan wybierania odbiorców wydarzenia (rodzice, pracownicy, grupy).
 * <p>
 * Utrzymuje aktualne zaznaczenia i flagi oraz oblicza aktywne filtry.
 * </p>
 */
public final class ParticipantFilterState {

    public List<ClassItemModel> parents;
    public List<EventCategoriesItemModel> employees;
    public boolean employeeChecked;
    public List<ClassItemModel> selectedGroups;
    public List<EventCategoriesItemModel> selectedStudents;
    public boolean isDirty;

    /**
     * The employees switch as the participants screen has it before it is applied.
     */
    public boolean isSelectedEmployee;

    /**
     * The employees switch as the participants screen hands it back to the community filter screen
     * (isDirty, which the filter screen applies to employeeChecked when it is saved).
     */
    public final boolean getAppliedIsSelectedEmployee() {
        return this.isDirty;
    }

    public final void setAppliedIsSelectedEmployee(boolean value) {
        this.isDirty = value;
    }

    /** The chosen parents' classes, as the participants screen calls them. */
    public final List<ClassItemModel> getSelectParentListClass() {
        return this.selectedGroups;
    }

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
        String label = String.join(",", (Collection<String>) items);
        return items.isEmpty() ? null : label;
    }

    /**
     * Collects the id of every employee and parent in list order. An element of another model type
     * throws ClassCastException.
     */
    public final MapCommunityFilter toSelectionIds() {
        Iterable employeeItems = (Iterable) this.employees;
        Collection employeeIds = (Collection) (new ArrayList());
        Iterator iterator = employeeItems.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            employeeIds.add(((EventCategoriesItemModel) item).getId());
        }

        List employees = (List) employeeIds;
        Iterable parentItems = (Iterable) this.parents;
        Collection parentIds = (Collection) (new ArrayList());
        iterator = parentItems.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            parentIds.add(((ClassItemModel) item).getId());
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
        List empty = CollectionsKt.emptyList();
        this.parents = empty;
        this.employees = empty;
        this.selectedGroups = empty;
        this.selectedStudents = empty;
        this.employeeChecked = false;
        this.isDirty = false;
    }

    /** Drops every selection, as the community filter screen calls it. */
    public final void clearFilters() {
        reset();
    }
}
