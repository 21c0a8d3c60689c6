package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import t3.B_2

private fun OpenPublicUserView(navigator: B_2): (Long) -> Unit {
    // The id becomes the last route segment, e.g. 42 gives "publicUserView/42".
    return { B_2.s(navigator, "publicUserView/$it", null, 6) }
}
