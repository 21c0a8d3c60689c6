package app.usecase

import android.content.SharedPreferences
import app.preferences.SettingsRepository

/**
 * Only exposes the settings repository and its preferences.
 */
class SettingsUseCase(
    val settingsRepository: SettingsRepository
) {
    val preferences: SharedPreferences
        get() = settingsRepository.preferences
}
