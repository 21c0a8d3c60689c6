package app.grades;

import app.outcome.ExamOutcome;

/**
 * Matches only UndefinedOutcome instances; it passes 0 to ExamOutcome like its siblings.
 */
public final class UndefinedOutcome extends ExamOutcome {
   public static final UndefinedOutcome INSTANCE = new UndefinedOutcome();

   public UndefinedOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof UndefinedOutcome;
      }

      return result;
   }

   public int hashCode() {
      return 1715376927;
   }

   public String toString() {
      return "Undefined";
   }
}
