package app.grades;

import app.outcome.ExamOutcome;

/**
 * toString gives Failed, the same text FailedStatus output begins with; equality is by type only.
 */
public final class FailedOutcome extends ExamOutcome {
   public static final FailedOutcome INSTANCE = new FailedOutcome();

   public FailedOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof FailedOutcome;
      }

      return result;
   }

   public int hashCode() {
      return -167883570;
   }

   public String toString() {
      return "Failed";
   }
}
