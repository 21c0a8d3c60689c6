package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Has the same label and color as AbsentFailedStatus but equals only other LateStatus instances.
 */
public final class LateStatus extends ExamStatus {
   public static final LateStatus INSTANCE = new LateStatus("Nieobecność", ColorKt.NegativeStatusColor);

   public LateStatus(String label, long color) {
      super(label, color);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof LateStatus;
      }

      return result;
   }

   public int hashCode() {
      return -1350402369;
   }

   public String toString() {
      return "Late";
   }
}
