/*
 * A Kotlin property that is a zero-argument function and also declares a no-argument get.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface ReadableProperty extends kotlin.reflect.KProperty, Function0 {
   Object get();
}
