/*
 * A named logger that forwards to a delegate which can be swapped at any time. It checks by
 * reflection, only once, whether that delegate has a log(LogEvent) method. Equality and hashing
 * use only the name.
 */
package app.logging;

import app.logapi.Logger;
import app.logevent.LogEvent;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class ReflectiveLogger implements Logger {
   public volatile Logger delegate;
   public Boolean logSupported;
   public Method logMethod;
   public final String name;

   public ReflectiveLogger(String name, LinkedBlockingQueue queue, boolean forceReflection) {
      super();
      this.name = name;
   }

   @Override
   public String getName() {
      return this.name;
   }

   // Looks up once whether the delegate offers a log(LogEvent) method and caches the answer.
   public final boolean hasLogMethod() {
      // A null value means the check has not run yet. After the first call, the cached TRUE or
      // FALSE is returned without any reflection.
      Boolean supported = this.logSupported;
      if (supported != null) {
         return supported;
      }

      try {
         // The delegate must be non-null here. getMethod only sees public methods, inherited ones
         // included, so a non-public log method counts as absent.
         this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
         this.logSupported = Boolean.TRUE;
      } catch (NoSuchMethodException e) {
         this.logSupported = Boolean.FALSE;
      }

      return this.logSupported;
   }

   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         result = false;
         // Requiring the exact same class, rather than using instanceof, keeps equals symmetric.
         // Two loggers both named "a" are equal.
         if (other != null && ReflectiveLogger.class == other.getClass()) {
            if (!this.name.equals(((ReflectiveLogger)other).name)) {
               return false;
            }

            result = true;
         }
      } else {
         result = true;
      }

      return result;
   }

   public final int hashCode() {
      // This agrees with equals, which compares only the name.
      return this.name.hashCode();
   }
}
