/*
 * Runs once, when the class is first loaded: it sets up one shared Holder built with 27 and an
 * empty shared Holder array.
 */
package app.lookup;

import support.Holder;

import java.util.ArrayList;

public abstract class ValueCache {
    public static final Holder sharedHolder;
    public static volatile Holder[] sharedArray;

    static {
        sharedHolder = new Holder(27);
        // Created and not kept.
        new ThreadLocal<>();
        new ArrayList<>();
        sharedArray = new Holder[0];
    }
}
