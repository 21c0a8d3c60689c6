package app.outcome

/**
 * How one part (verbal or written) of an exam ended, as the learning-progress screens show it.
 * The outcomes are the objects and classes in app.grades and grades.
 */
abstract class ExamOutcome
