package app.grades;

import app.outcome.ExamOutcome;

/**
 * toString returns Unknown, matching UnknownStatus, but the two types are never equal.
 */
public final class UnknownOutcome extends ExamOutcome {
   public static final UnknownOutcome INSTANCE = new UnknownOutcome();

   public UnknownOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof UnknownOutcome;
      }

      return result;
   }

   public int hashCode() {
      return -107674151;
   }

   public String toString() {
      return "Unknown";
   }
}
