/*
 * Implements n_2 by forwarding its single method a to the source's method i, passing the stored
 * inverted flag on every call.
 */
package app.selection;

import Y.l0_2;
import Y.n_2;

public final class DelegatingOffsetSource implements n_2 {

    public final l0_2 source;
    public final boolean inverted;

    public DelegatingOffsetSource(l0_2 source, boolean inverted) {
        this.source = source;
        this.inverted = inverted;
    }

    @Override
    public final long a() {
        return source.i(inverted);
    }
}
