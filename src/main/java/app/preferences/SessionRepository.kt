package app.preferences

import android.content.SharedPreferences
import java.util.Locale
import org.zenmetix.mobile.data.models.login.UserRoleDTO

/**
 * The signed-in user's session, kept in the app's SharedPreferences. The login flow writes
 * [TOKEN], [USER_ID], [USER_ROLE] and [CLIENT_EMAIL]; [logOut] removes them again.
 */
class SessionRepository(sharedPreferences: SharedPreferences) {

    val preferences: SharedPreferences = sharedPreferences

    /** The token AuthTokenInterceptor sends as "Authorization: token <TOKEN>", or null when signed out. */
    fun authToken(): String? = preferences.getString(TOKEN, null)

    /** The signed-in user's id: the {userId} segment of the API paths. */
    fun userId(): String? = preferences.getString(USER_ID, null)

    /** The user id under the name the flows pass it as. */
    fun accessToken(): String? = userId()

    /** The user id under the name the flows pass it as. */
    fun sessionKey(): String? = userId()

    /** The role the server gave at login, or null when none is stored. */
    fun userRole(): UserRoleDTO? =
        preferences.getString(USER_ROLE, null)?.let { name -> UserRoleDTO.values().firstOrNull { it.name == name } }

    /** The e-mail address the user signed in with. */
    fun clientEmail(): String? = preferences.getString(CLIENT_EMAIL, null)

    /** The device's language, e.g. "pl". */
    fun getLocale(): String = Locale.getDefault().language

    fun isLoggedIn(): Boolean = !authToken().isNullOrEmpty()


    /** Forgets the signed-in user; settings kept in the same file stay. */
    fun logOut() {
        preferences.edit()
            .remove(TOKEN)
            .remove(USER_ID)
            .remove(USER_ROLE)
            .remove(CLIENT_EMAIL)
            .apply()
    }

    companion object {
        const val TOKEN = "TOKEN"
        const val USER_ID = "USER_ID"
        const val USER_ROLE = "USER_ROLE"
        const val CLIENT_EMAIL = "CLIENT_EMAIL"
    }
}
