package grades

/**
 * A graded exam part whose result is not in yet: the subject rows' name for
 * [WaitingForResultOutcome]; its [result] is whether the student was present.
 */
typealias GradedOutcome = WaitingForResultOutcome

/** Whether the student was present at the exam part (false shows the absence chips). */
val WaitingForResultOutcome.result: Boolean?
    get() = isPresent
