package grades

/** Which part of an exam is still undefined. */
enum class ExamPart { VERBAL, WRITTEN }
