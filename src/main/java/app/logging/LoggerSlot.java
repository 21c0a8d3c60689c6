/*
 * Pairs a fixed int level with a mutable provider that starts out null.
 */
package app.logging;

import app.logapi.LoggerProvider;

public final class LoggerSlot {
   public LoggerProvider factory;
   public final int level;

   public LoggerSlot(int level) {
      this.level = level;
   }
}
