/*
 * A callable that is also a Kotlin Function, adding modifier flags such as inline and suspend.
 */
package app.reflect;

import kotlin.Function;

public interface FunctionDescriptor extends Callable, Function {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
