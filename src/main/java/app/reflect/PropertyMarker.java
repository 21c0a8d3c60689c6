/*
 * A Kotlin property that can also be invoked as a two-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface PropertyMarker extends kotlin.reflect.KProperty, Function2 {
}
