/*
 * Turns the repository's redirect-token flow into a callback. generateToken collects the flow in
 * viewModelScope, so collection stops when the view model is cleared. It passes the key of each
 * AvatarResult's RedirectToken to onToken and ignores other emissions.
 */
package org.zenmetix.mobile.ui.common.token

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.auth.AuthApiRepository
import resource.AvatarResult
import model.RedirectToken

class PlatformTokenViewModel(
    private val authApiRepository: AuthApiRepository
) : ViewModel() {
    fun generateToken(onToken: (String) -> Unit) {
        viewModelScope.launch {
            authApiRepository.generateRedirectToken().collect {
                when (it) {
                    is AvatarResult<*> -> onToken.invoke((it.data as RedirectToken).key)
                    else -> Unit
                }
            }
        }
    }
}
