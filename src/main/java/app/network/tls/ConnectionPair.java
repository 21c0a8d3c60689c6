/*
 * Holds an EventDate2 and a Body together, each fixed when the pair is built.
 */
package app.network.tls;

public final class ConnectionPair {
    public final EventDate2 first;
    public final Body second;

    public ConnectionPair(EventDate2 first, Body second) {
        this.first = first;
        this.second = second;
    }
}
