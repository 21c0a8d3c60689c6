package app.grades;

/**
 * Label and color are fixed per instance; each subclass defines its own equality.
 */
public abstract class ExamStatus {
   public final long color;
   public final String label;

   public ExamStatus(String label, long color) {
      super();
      this.label = label;
      this.color = color;
   }
}
