package app.grades;

import app.outcome.ExamOutcome;

/**
 * Prints the same text as NotRegisteredStatus, but the two types never compare equal.
 */
public final class NotRegisteredOutcome extends ExamOutcome {
   public static final NotRegisteredOutcome INSTANCE = new NotRegisteredOutcome();

   public NotRegisteredOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof NotRegisteredOutcome;
      }

      return result;
   }

   public int hashCode() {
      return -1948963836;
   }

   public String toString() {
      return "NotRegistered";
   }
}
