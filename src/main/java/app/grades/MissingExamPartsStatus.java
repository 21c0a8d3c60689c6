package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Shares label and color with NotRegisteredStatus, so only the type tells the two apart.
 */
public final class MissingExamPartsStatus extends ExamStatus {
   public static final MissingExamPartsStatus INSTANCE = new MissingExamPartsStatus("Nie zapisano", ColorKt.NotRegisteredStatusColor);

   public MissingExamPartsStatus(String label, long color) {
      super(label, color);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof MissingExamPartsStatus;
      }

      return result;
   }

   public int hashCode() {
      return -1531965996;
   }

   public String toString() {
      return "MissingExamParts";
   }
}
