/*
 * Settings view model exposing only the given session repository, with no logic.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings

import androidx.lifecycle.ViewModel
import app.preferences.SessionRepository

class SettingsViewModel(val sessionRepository: SessionRepository) : ViewModel()
