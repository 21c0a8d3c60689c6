package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Shares its color with other negative statuses but equals only UnclassifiedStatus instances, and
 * its hash never varies.
 */
public final class UnclassifiedStatus extends ExamStatus {
   public static final UnclassifiedStatus INSTANCE = new UnclassifiedStatus("Nieklasyfikowano", ColorKt.NegativeStatusColor);

   public UnclassifiedStatus(String label, long color) {
      super(label, color);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof UnclassifiedStatus;
      }

      return result;
   }

   public int hashCode() {
      return -285130619;
   }

   public String toString() {
      return "Unclassified";
   }
}
