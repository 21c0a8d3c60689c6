package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

/**
 * Label and color are fixed and only the flag decides equality. It never equals FailedStatus
 * despite sharing its color.
 */
public final class AbsentFailedStatus extends ExamStatus {
   public final boolean isProgramDifferences;

   public AbsentFailedStatus(boolean isProgramDifferences) {
      super("Nieobecność", ColorKt.NegativeStatusColor);
      this.isProgramDifferences = isProgramDifferences;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AbsentFailedStatus)) {
         return false;
      } else {
         AbsentFailedStatus otherStatus = (AbsentFailedStatus)other;
         return this.isProgramDifferences == otherStatus.isProgramDifferences;
      }
   }

   public int hashCode() {
      // Only two hash values occur: 1231 for true, 1237 for false.
      return Boolean.hashCode(this.isProgramDifferences);
   }

   public String toString() {
      return "AbsentFailed(isProgramDifferences=" + this.isProgramDifferences + ')';
   }
}
