package app.usecase

import app.preferences.SettingsRepository

/**
 * Only holds the settings repository and declares no operations here.
 */
class SettingsWriteUseCase(
    val settingsRepository: SettingsRepository
) {
}
