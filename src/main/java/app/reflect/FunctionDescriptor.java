package app.reflect;

import app.lang.FunctionMarker;

/**
 * Adds modifier queries to Callable and also carries the FunctionMarker type.
 */
public interface FunctionDescriptor extends Callable, FunctionMarker {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
