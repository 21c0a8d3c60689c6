/*
 * Publishes a single shared, fixed list of seven EmoticonItemModel entries, each built from one
 * string literal. The order of the entries is the order the array literal gives.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.discussion;

import app.event.model.EmoticonItemModel;

import java.util.List;

import java.util.Arrays;

public final class EmoticonListKt {
    /**
     * Arrays.asList wraps the array in a fixed-size list: set() works, but add() or remove()
     * throws UnsupportedOperationException.
     */
    public static final List<EmoticonItemModel> emoticons = Arrays.asList(new EmoticonItemModel[]{new EmoticonItemModel("\ud83d\ude01"), new EmoticonItemModel("\ud83e\udd70"), new EmoticonItemModel("\ud83d\udc4d"), new EmoticonItemModel("\ud83e\udd23"), new EmoticonItemModel("\ud83e\uddd0"), new EmoticonItemModel("\ud83d\ude80"), new EmoticonItemModel("\ud83d\ude0e")});
}
