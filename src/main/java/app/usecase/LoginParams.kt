package app.usecase

/**
 * Holds the user name and password for a login request.
 */
data class LoginParams(
    val userName: String,
    val password: String
) {
    // String form uses the "Params" label
    override fun toString(): String = "Params(userName=$userName, password=$password)"
}
