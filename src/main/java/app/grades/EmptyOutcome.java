package app.grades;

import app.outcome.ExamOutcome;

/**
 * Matches any EmptyOutcome instance, and the fixed hash agrees with that type-only equality.
 */
public final class EmptyOutcome extends ExamOutcome {
   public static final EmptyOutcome INSTANCE = new EmptyOutcome();

   public EmptyOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof EmptyOutcome;
      }

      return result;
   }

   public int hashCode() {
      return 271120028;
   }

   public String toString() {
      return "Empty";
   }
}
