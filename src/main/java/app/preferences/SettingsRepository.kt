package app.preferences

import android.content.SharedPreferences

/**
 * App settings that outlive a session (app-open counter, permission and calendar choices),
 * kept in the same SharedPreferences file as the session.
 */
class SettingsRepository(val sharedPreferences: SharedPreferences) {

    val preferences: SharedPreferences
        get() = sharedPreferences
}
