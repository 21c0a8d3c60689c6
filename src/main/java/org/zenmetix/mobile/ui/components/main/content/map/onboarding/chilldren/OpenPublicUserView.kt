/*
 * Makes a callback that navigates by user id: 42 opens route publicUserView/42.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.navigation.NavHostController

private fun OpenPublicUserView(navigator: NavHostController): (Long) -> Unit {
    return { navigator.navigate("publicUserView/$it") }
}
