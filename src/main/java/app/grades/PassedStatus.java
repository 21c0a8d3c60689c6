package app.grades;

import org.zenmetix.mobile.ui.theme.ColorKt;

public final class PassedStatus extends ExamStatus {
   public final boolean isLowerPrimaryStudent;

   /**
    * Label and color are fixed; isLowerPrimaryStudent alone decides equality and hash, giving 1231
    * or 1237.
    */
   public PassedStatus(boolean isLowerPrimaryStudent) {
      super("Zdane", ColorKt.PassedStatusColor);
      this.isLowerPrimaryStudent = isLowerPrimaryStudent;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PassedStatus)) {
         return false;
      } else {
         PassedStatus otherStatus = (PassedStatus)other;
         return this.isLowerPrimaryStudent == otherStatus.isLowerPrimaryStudent;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.isLowerPrimaryStudent);
   }

   public String toString() {
      return "Passed(isLowerPrimaryStudent=" + this.isLowerPrimaryStudent + ')';
   }
}
