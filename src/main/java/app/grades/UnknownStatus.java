package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Equality is by type only, so label and color are ignored. It shares both with UndefinedStatus
 * yet never equals it.
 */
public final class UnknownStatus extends ExamStatus {
   public static final UnknownStatus INSTANCE = new UnknownStatus("Nieznany", ColorKt.NegativeStatusColor);

   public UnknownStatus(String label, long color) {
      super(label, color);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof UnknownStatus;
      }

      return result;
   }

   public int hashCode() {
      return 883531153;
   }

   public String toString() {
      return "Unknown";
   }
}
