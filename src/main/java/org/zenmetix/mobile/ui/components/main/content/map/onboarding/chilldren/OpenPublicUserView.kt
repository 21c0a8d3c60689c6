package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.navigation.NavHostController as B_2

private fun OpenPublicUserView(navigator: B_2): (Long) -> Unit {
    // The id becomes the last route segment, e.g. 42 gives "publicUserView/42".
    return { navigator.navigate("publicUserView/$it") }
}
