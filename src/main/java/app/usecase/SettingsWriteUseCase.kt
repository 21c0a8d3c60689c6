package app.usecase

import app.repository.SettingsRepository

/**
 * Only holds the settings repository and declares no operations here.
 */
class SettingsWriteUseCase(
    val settingsRepository: SettingsRepository
) {
}
