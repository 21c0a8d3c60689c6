package app.reflect;

import app.functions.OneArgAction;

/**
 * A Property that is also a one-argument action; it declares nothing of its own.
 */
public interface MutableProperty extends Property, OneArgAction {
}
