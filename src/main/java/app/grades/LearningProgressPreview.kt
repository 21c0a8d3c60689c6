package app.grades

import grades.ExamSubject

/**
 * The summary bar and the subjects of one learning-progress screen. Subject order matters for
 * equality.
 */
data class LearningProgressPreview(
    val examProgress: ExamProgressModel,
    val examSubjects: List<ExamSubject>,
)
