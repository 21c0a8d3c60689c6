package app.grades;

import app.outcome.ExamOutcome;

/**
 * Equality is by type alone with a constant hash; like the other outcomes, it passes 0 to
 * ExamOutcome.
 */
public final class CanceledOutcome extends ExamOutcome {
   public static final CanceledOutcome INSTANCE = new CanceledOutcome();

   public CanceledOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof CanceledOutcome;
      }

      return result;
   }

   public int hashCode() {
      return 1074027754;
   }

   public String toString() {
      return "Canceled";
   }
}
