package app.grades;

import app.outcome.ExamOutcome;

/**
 * Equality is decided by type alone, so every instance is interchangeable with INSTANCE.
 */
public final class WaitingForEvaluationOutcome extends ExamOutcome {
   public static final WaitingForEvaluationOutcome INSTANCE = new WaitingForEvaluationOutcome();

   public WaitingForEvaluationOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof WaitingForEvaluationOutcome;
      }

      return result;
   }

   public int hashCode() {
      return 1768730217;
   }

   public String toString() {
      return "WaitingForEvaluation";
   }
}
