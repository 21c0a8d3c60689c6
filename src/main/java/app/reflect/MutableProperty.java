/*
 * A Kotlin property that can also be invoked as a one-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface MutableProperty extends kotlin.reflect.KProperty, Function1 {
}
