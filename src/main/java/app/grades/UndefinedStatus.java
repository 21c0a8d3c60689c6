package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Same label and color as UnknownStatus, yet equality checks the type, so the two stay distinct.
 */
public final class UndefinedStatus extends ExamStatus {
   public static final UndefinedStatus INSTANCE = new UndefinedStatus("Nieznany", ColorKt.NegativeStatusColor);

   public UndefinedStatus(String label, long color) {
      super(label, color);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof UndefinedStatus;
      }

      return result;
   }

   public int hashCode() {
      return 780934359;
   }

   public String toString() {
      return "Undefined";
   }
}
