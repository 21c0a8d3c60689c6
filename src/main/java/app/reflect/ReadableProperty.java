package app.reflect;

import app.functions.NoArgAction;

/**
 * A Property that is also a no-argument action, adding only get.
 */
public interface ReadableProperty extends Property, NoArgAction {
   Object get();
}
