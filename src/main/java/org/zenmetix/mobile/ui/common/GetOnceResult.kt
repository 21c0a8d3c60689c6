package org.zenmetix.mobile.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController

@Composable
fun NavController.GetOnceResult(
    key: String,
    onResult: (Any) -> Unit
) {
    // Reads the result from the current back stack entry and clears it once it has been consumed.
    val resultFlow = currentBackStackEntry?.savedStateHandle?.getStateFlow<Any?>(key, null)

    val result: Any? = resultFlow?.collectAsState()?.value

    if (result != null) {
        onResult(result)

        // Setting the key back to null makes the flow emit null, so onResult runs once per value
        // set.
        currentBackStackEntry?.savedStateHandle?.set(key, null)
    }
}
