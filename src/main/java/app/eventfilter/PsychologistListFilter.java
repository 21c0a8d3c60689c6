/*
 * Appends incoming psychologist entries to a held list, skipping any entry the held list already
 * contains, then replaces the held list with the combined result.
 */
package app.eventfilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.zenmetix.mobile.data.models.psychologist.list.PsychologistItemListResponseDTO;

/**
 * Dołącza do listy psychologów tylko te pozycje, których jeszcze w niej nie ma.
 */
public final class PsychologistListFilter {

    /**
     * Typed as Object but always read and replaced as a list by removeItems; it starts empty.
     */
    public Object items = java.util.Collections.emptyList();

    public final void removeItems(List<PsychologistItemListResponseDTO> items) {
        Iterable incoming = (Iterable) items;
        Collection newItems = new ArrayList();
        Iterator iterator = incoming.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Membership uses contains, so the entry type's equals decides duplicates. Only the
            // held list is checked, so equal incoming entries are all kept: held [A], incoming [A,
            // B, B] gives [A, B, B].
            Object candidate = ((List) this.items).contains(element) ? null : element;
            if ((PsychologistItemListResponseDTO) candidate != null) {
                newItems.add(element);
            }
        }

        List filteredItems = (List) newItems;
        // Kotlin's plus builds a new list, so the previous list object is not changed.
        this.items = kotlin.collections.CollectionsKt.plus((Collection) this.items, (Iterable) filteredItems);
    }

}
