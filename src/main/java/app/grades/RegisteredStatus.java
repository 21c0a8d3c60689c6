package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Type-only equality: any RegisteredStatus equals INSTANCE, whatever label or color it was built
 * with.
 */
public final class RegisteredStatus extends ExamStatus {
   public static final RegisteredStatus INSTANCE = new RegisteredStatus("Zapisano", ColorKt.RegisteredStatusColor);

   public RegisteredStatus(String label, long color) {
      super(label, color);
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof RegisteredStatus;
      }

      return result;
   }

   public int hashCode() {
      return -1313483813;
   }

   public String toString() {
      return "Registered";
   }
}
