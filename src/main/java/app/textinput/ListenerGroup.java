/*
 * Forwards each value to every listener in the array in array order; an empty array makes it a
 * no-op.
 */
package app.textinput;

public final class ListenerGroup implements g1.i_2 {
    public final g1.i_2[] listeners;

    public ListenerGroup(g1.i_2[] listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void a(c3.e_2 value) {
        for (g1.i_2 listener : this.listeners) {
            listener.a(value);
        }
    }
}
