package app.usecase

import app.preferences.SettingsRepository

/**
 * Only exposes the settings repository and declares no operations here.
 */
class SettingsUseCase(
    val settingsRepository: SettingsRepository
) {
}
