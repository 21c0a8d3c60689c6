package app.grades

import org.zenmetix.mobile.ui.theme.RegisteredStatusColor

/**
 * Singleton exam status drawn in the registered colour, printing as Registered.
 */
object RegisteredStatus : ExamStatus("Zapisano", RegisteredStatusColor) {
    override fun hashCode(): Int = -1313483813

    override fun toString(): String = "Registered"
}
