package app.configuration

/** The features the server switches on for the mobile app. */
data class MobileConfiguration(
    val showEducationProgress: Boolean,
    val isFinancialSupportEnabled: Boolean,
)
