package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Equal only to another FailedStatus with the same flag; label and color are constant, so they
 * take no part in equality.
 */
public final class FailedStatus extends ExamStatus {
   public final boolean isProgramDifferences;

   public FailedStatus(boolean isProgramDifferences) {
      super("Niezdane", ColorKt.NegativeStatusColor);
      this.isProgramDifferences = isProgramDifferences;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FailedStatus)) {
         return false;
      } else {
         FailedStatus otherStatus = (FailedStatus)other;
         return this.isProgramDifferences == otherStatus.isProgramDifferences;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.isProgramDifferences);
   }

   public String toString() {
      return "Failed(isProgramDifferences=" + this.isProgramDifferences + ')';
   }
}
