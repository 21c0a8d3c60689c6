/*
 * A list of category items whose Object-taking contains, indexOf, lastIndexOf and remove return
 * false or -1 for any non-item, and otherwise cast and call a typed overload that defers to
 * ArrayList. size and removeItemAt likewise route through getSize and removeAt to the base list.
 */
package org.zenmetix.mobile.data.models.profile;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class CategoriesListResponseDTO extends ArrayList<CategoriesListItemDTO> {

    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even when a null element is stored;
        // indexOf, lastIndexOf and remove treat null the same way.
        if (!(obj instanceof CategoriesListItemDTO)) {
            return false;
        }
        return contains((CategoriesListItemDTO) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof CategoriesListItemDTO)) {
            return -1;
        }
        return indexOf((CategoriesListItemDTO) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof CategoriesListItemDTO)) {
            return -1;
        }
        return lastIndexOf((CategoriesListItemDTO) obj);
    }

    public final CategoriesListItemDTO removeItemAt(int i) {
        return removeAt(i);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof CategoriesListItemDTO)) {
            return false;
        }
        return remove((CategoriesListItemDTO) obj);
    }

    public boolean contains(CategoriesListItemDTO categoriesListItemDTO) {
        return super.contains(categoriesListItemDTO);
    }

    public int indexOf(CategoriesListItemDTO categoriesListItemDTO) {
        return super.indexOf(categoriesListItemDTO);
    }

    public int lastIndexOf(CategoriesListItemDTO categoriesListItemDTO) {
        return super.lastIndexOf(categoriesListItemDTO);
    }

    public boolean remove(CategoriesListItemDTO categoriesListItemDTO) {
        return super.remove(categoriesListItemDTO);
    }

    public CategoriesListItemDTO removeAt(int i) {
        // The int argument selects ArrayList.remove(int), which removes by position; an
        // out-of-range index throws IndexOutOfBoundsException.
        return remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
