package app.grades;

import app.util.HashCodes;
import com.google.android.gms.internal.measurement.z2_2;

/**
 * Values are stored as given with no range check, so percentages outside 0 to 100 or negative day
 * counts pass through.
 */
public final class ExamProgressModel {
   public final int allExam;
   public final int dayPercentToEndExam;
   public final int dayToEndExam;
   public final boolean isParent;
   public final int passedExams;
   public final int percentExam;

   public ExamProgressModel(int passedExams, int allExam, int percentExam, int dayToEndExam, int dayPercentToEndExam, boolean isParent) {
      super();
      this.passedExams = passedExams;
      this.allExam = allExam;
      this.percentExam = percentExam;
      this.dayToEndExam = dayToEndExam;
      this.dayPercentToEndExam = dayPercentToEndExam;
      this.isParent = isParent;
   }

   /**
    * Compares all six fields; keep this in step with hashCode when a field is added.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExamProgressModel)) {
         return false;
      } else {
         ExamProgressModel otherModel = (ExamProgressModel)other;
         if (this.passedExams != otherModel.passedExams) {
            return false;
         } else if (this.allExam != otherModel.allExam) {
            return false;
         } else if (this.percentExam != otherModel.percentExam) {
            return false;
         } else if (this.dayToEndExam != otherModel.dayToEndExam) {
            return false;
         } else if (this.dayPercentToEndExam != otherModel.dayPercentToEndExam) {
            return false;
         } else {
            return this.isParent == otherModel.isParent;
         }
      }
   }

   public int hashCode() {
      // Integer.hashCode returns the value itself, so passedExams 3 seeds the result at 93.
      int result = Integer.hashCode(this.passedExams) * 31;
      result = HashCodes.accumulate(this.allExam, result, 31);
      result = HashCodes.accumulate(this.percentExam, result, 31);
      result = HashCodes.accumulate(this.dayToEndExam, result, 31);
      result = HashCodes.accumulate(this.dayPercentToEndExam, result, 31);
      // The flag is added last without another multiply: true adds 1231, false adds 1237.
      return Boolean.hashCode(this.isParent) + result;
   }

   public String toString() {
      return z2_2.k(new StringBuilder("ExamProgressModel(passedExams=").append(this.passedExams).append(", allExam=").append(this.allExam).append(", percentExam=").append(this.percentExam).append(", dayToEndExam=").append(this.dayToEndExam).append(", dayPercentToEndExam=").append(this.dayPercentToEndExam).append(", isParent="), this.isParent, ")");
   }
}
