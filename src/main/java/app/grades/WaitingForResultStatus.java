package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Any instance equals any other whatever its label or color, and the constant hash agrees with
 * that.
 */
public final class WaitingForResultStatus extends ExamStatus {
   public static final WaitingForResultStatus INSTANCE = new WaitingForResultStatus("Oczekiwanie na ocenę", ColorKt.PendingStatusColor);

   public WaitingForResultStatus(String label, long color) {
      super(label, color);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof WaitingForResultStatus;
      }

      return result;
   }

   public int hashCode() {
      return 86091026;
   }

   public String toString() {
      return "WaitingForResult";
   }
}
