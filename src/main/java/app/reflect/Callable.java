/*
 * Contract for a callable reflective element. It covers modifier checks, calling by position or by
 * name map, and looking up parameters, return type and visibility.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface Callable extends kotlin.reflect.KAnnotatedElement {
   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   Object call(Object... args);

   Object callBy(Map args);

   List getParameters();

   kotlin.reflect.KType getReturnType();

   List getTypeParameters();

   kotlin.reflect.KVisibility getVisibility();
}
