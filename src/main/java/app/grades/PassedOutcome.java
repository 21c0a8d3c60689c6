package app.grades;

import app.outcome.ExamOutcome;

/**
 * Any PassedOutcome equals INSTANCE. Unlike PassedStatus, it carries no flag and has one fixed
 * hash.
 */
public final class PassedOutcome extends ExamOutcome {
   public static final PassedOutcome INSTANCE = new PassedOutcome();

   public PassedOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof PassedOutcome;
      }

      return result;
   }

   public int hashCode() {
      return 118712577;
   }

   public String toString() {
      return "Passed";
   }
}
