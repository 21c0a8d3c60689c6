package app.grades;

import app.outcome.ExamOutcome;

/**
 * Type-only equality with a constant hash; its text matches UnclassifiedStatus, but they never
 * compare equal.
 */
public final class UnclassifiedOutcome extends ExamOutcome {
   public static final UnclassifiedOutcome INSTANCE = new UnclassifiedOutcome();

   public UnclassifiedOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof UnclassifiedOutcome;
      }

      return result;
   }

   public int hashCode() {
      return 2010367293;
   }

   public String toString() {
      return "Unclassified";
   }
}
