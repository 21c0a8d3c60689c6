package app.profile

/**
 * The user's name, class and roles as the profile's dashboard_data carries them.
 */
data class DashboardData(
    val firstName: String,
    val lastName: String,
    val schoolClassName: String,
    val roles: List<String>,
    val isAdultStudent: Boolean?,
) {
    val name: String
        get() = "$firstName $lastName".trim()
}
