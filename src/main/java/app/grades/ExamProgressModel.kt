/*
 * The summary bar's exam counts, days left, percentages and parent flag.
 */
package app.grades

data class ExamProgressModel(
    val passedExams: Int,
    val allExam: Int,
    val percentExam: Int,
    val dayToEndExam: Int,
    val dayPercentToEndExam: Int,
    val isParent: Boolean,
)
