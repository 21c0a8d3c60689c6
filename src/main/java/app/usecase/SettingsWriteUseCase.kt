package app.usecase

import android.content.SharedPreferences
import app.preferences.SettingsRepository

/**
 * Only holds the settings repository and its preferences.
 */
class SettingsWriteUseCase(
    val settingsRepository: SettingsRepository
) {
    val preferences: SharedPreferences
        get() = settingsRepository.preferences
}
