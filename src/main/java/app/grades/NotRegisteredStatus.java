package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Label and color match MissingExamPartsStatus; type-only equality separates them, and the hash is
 * constant.
 */
public final class NotRegisteredStatus extends ExamStatus {
   public static final NotRegisteredStatus INSTANCE = new NotRegisteredStatus("Nie zapisano", ColorKt.NotRegisteredStatusColor);

   public NotRegisteredStatus(String label, long color) {
      super(label, color);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof NotRegisteredStatus;
      }

      return result;
   }

   public int hashCode() {
      return -94955076;
   }

   public String toString() {
      return "NotRegistered";
   }
}
