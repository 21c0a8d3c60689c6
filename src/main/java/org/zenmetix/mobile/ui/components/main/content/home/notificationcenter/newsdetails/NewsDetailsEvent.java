/*
 * Base type for news detail events. EventDetails is the one subtype here: a value class whose
 * toString, equality and hash all depend on both its id and its isPending flag.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails;

public abstract class NewsDetailsEvent {
   private NewsDetailsEvent() {
   }

   // Lets nested subclasses reach the private constructor.
   public NewsDetailsEvent(int marker) {
      this();
   }

   public static final class EventDetails extends NewsDetailsEvent {
      public final long id;
      public final boolean isPending;

      public EventDetails(long id, boolean isPending) {
         super(0);
         this.id = id;
         this.isPending = isPending;
      }

      @Override
      public final String toString() {
         return "EventDetails(id=" + this.id + ", isPending=" + this.isPending + ")";
      }

      @Override
      public final int hashCode() {
         // Mixes both fields with a multiplier of 31: id=1 and isPending=true give 1*31 + 1231 =
         // 1262.
         int result = Long.hashCode(this.id);
         return result * 31 + Boolean.hashCode(this.isPending);
      }

      @Override
      public final boolean equals(Object other) {
         // The same reference short-circuits to true; null and every other type fail the
         // instanceof check.
         if (this != other) {
            if (!(other instanceof NewsDetailsEvent.EventDetails)) {
               return false;
            }

            NewsDetailsEvent.EventDetails details = (NewsDetailsEvent.EventDetails)other;
            if (this.id != details.id) {
               return false;
            }

            if (this.isPending != details.isPending) {
               return false;
            }
         }

         return true;
      }
   }
}
