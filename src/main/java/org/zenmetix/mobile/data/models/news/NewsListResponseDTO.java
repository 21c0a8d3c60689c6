/*
 * An ArrayList of NewsListItemResponseDTO. Its Object-typed lookup and remove methods check the
 * argument's type first: anything else gives false or -1 without reaching ArrayList, while item
 * arguments go to typed overloads that call super.
 */
package org.zenmetix.mobile.data.models.news;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class NewsListResponseDTO extends ArrayList<NewsListItemResponseDTO> {
    public static final int $stable = 0;

    public boolean contains(NewsListItemResponseDTO newsListItemResponseDTO) {
        return super.contains(newsListItemResponseDTO);
    }

    public int indexOf(NewsListItemResponseDTO newsListItemResponseDTO) {
        return super.indexOf(newsListItemResponseDTO);
    }

    public int lastIndexOf(NewsListItemResponseDTO newsListItemResponseDTO) {
        return super.lastIndexOf(newsListItemResponseDTO);
    }

    public boolean remove(NewsListItemResponseDTO newsListItemResponseDTO) {
        return super.remove(newsListItemResponseDTO);
    }

    /**
     * remove(index) binds to the int overload, so this removes by position and throws
     * IndexOutOfBoundsException for an index outside the list.
     */
    public NewsListItemResponseDTO removeAt(int index) {
        return remove(index);
    }

    public final NewsListItemResponseDTO removeItemAt(int index) {
        return removeAt(index);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * size goes through getSize, which calls super.size(); if getSize were changed to call size(),
     * the two would recurse forever.
     */
    public final int size() {
        return getSize();
    }

    /**
     * null never passes instanceof, so contains(null) returns false, and indexOf(null) returns -1,
     * even when the list holds a null.
     */
    public final boolean contains(Object obj) {
        return (obj instanceof NewsListItemResponseDTO) ? contains((NewsListItemResponseDTO)obj) : false;
    }

    public final int indexOf(Object obj) {
        return (obj instanceof NewsListItemResponseDTO) ? indexOf((NewsListItemResponseDTO)obj) : -1;
    }

    public final int lastIndexOf(Object obj) {
        return (obj instanceof NewsListItemResponseDTO) ? lastIndexOf((NewsListItemResponseDTO)obj) : -1;
    }

    public final boolean remove(Object obj) {
        return (obj instanceof NewsListItemResponseDTO) ? remove((NewsListItemResponseDTO)obj) : false;
    }
}
