package app.reflect;

import app.functions.TwoArgAction;

/**
 * A Property that is also a two-argument action; it adds no members.
 */
public interface PropertyMarker extends Property, TwoArgAction {
}
