package app.crypto

import org.zenmetix.mobile.data.models.login.UserRoleDTO

/**
 * Turns the stored role into the {userType} segment of the API paths.
 */
object CryptoUtil {

    /** "students", "parents", "employees" or "admins"; "" when no role is stored. */
    @JvmStatic
    fun encode(role: UserRoleDTO?): String = if (role == null) "" else role.name + "s"
}
