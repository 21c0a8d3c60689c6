package grades

/** The kind of an exam part as the subject rows name it: the verbal or the written part. */
typealias ExamKind = ExamPart
