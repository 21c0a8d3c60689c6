package grades

import app.outcome.ExamOutcome

/** The exam took place (or was missed, [isPresent] false/null) and its result is not in yet. */
data class WaitingForResultOutcome(val isPresent: Boolean?) : ExamOutcome()
