package app.grades;

import java.util.ArrayList;

/**
 * Both fields must be non-null, because equals and hashCode call methods on them directly.
 */
public final class LearningProgressPreview {
   public final ExamProgressModel examProgress;
   public final ArrayList examSubjects;

   public LearningProgressPreview(ExamProgressModel examProgress, ArrayList examSubjects) {
      super();
      this.examProgress = examProgress;
      this.examSubjects = examSubjects;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LearningProgressPreview)) {
         return false;
      } else {
         LearningProgressPreview otherPreview = (LearningProgressPreview)other;
         if (!this.examProgress.equals(otherPreview.examProgress)) {
            return false;
         } else {
            // ArrayList equality is element-wise and order-sensitive, so reordered subjects
            // compare unequal.
            return this.examSubjects.equals(otherPreview.examSubjects);
         }
      }
   }

   public int hashCode() {
      return this.examProgress.hashCode() * 31 + this.examSubjects.hashCode();
   }

   public String toString() {
      return "LearningProgressPreview(examProgress=" + this.examProgress + ", examSubjects=" + this.examSubjects + ')';
   }
}
