/*
 * Hands out one ReflectiveLogger per name, keeping each in a map so that later requests for the
 * same name return the same instance. Every logger is built with the shared queue and with the
 * enabled flag as it stands at creation time.
 */
package app.logging;

import app.logapi.Logger;
import app.logapi.LoggerProvider;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerFactory implements LoggerProvider {
   public final LinkedBlockingQueue queue;
   public final ConcurrentHashMap loggers;
   public volatile boolean enabled;

   public LoggerFactory() {
      super();
      this.enabled = false;
      this.loggers = new ConcurrentHashMap();
      this.queue = new LinkedBlockingQueue();
   }

   @Override
   public synchronized Logger getLogger(String name) {
      ReflectiveLogger logger = (ReflectiveLogger)this.loggers.get(name);
      if (logger == null) {
         logger = new ReflectiveLogger(name, this.queue, this.enabled);
         this.loggers.put(name, logger);
      }

      return logger;
   }
}
