package app.grades;

import app.outcome.ExamOutcome;

/**
 * Prints the same text as RegisteredStatus, yet equality checks this type only.
 */
public final class RegisteredOutcome extends ExamOutcome {
   public static final RegisteredOutcome INSTANCE = new RegisteredOutcome();

   public RegisteredOutcome() {
      super(0);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof RegisteredOutcome;
      }

      return result;
   }

   public int hashCode() {
      return 1884432019;
   }

   public String toString() {
      return "Registered";
   }
}
