/*
 * A logger whose name is always NOP, with a shared INSTANCE.
 */
package app.logging;

import app.logapi.Logger;
import java.io.Serializable;

public final class NopLogger implements Logger, Serializable {
   public static final NopLogger INSTANCE = new NopLogger();

   public NopLogger() {
      super();
   }

   @Override
   public String getName() {
      return "NOP";
   }

   public String toString() {
      String className = this.getClass().getName();
      // For example, this gives app.logging.NopLogger(NOP).
      return className.concat("(NOP)");
   }
}
