package grades

import app.outcome.ExamOutcome

/** The result is shown as the grade or feedback text itself. */
object TextOutcome : ExamOutcome() {
    override fun toString(): String = "Text"
}
