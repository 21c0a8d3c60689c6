package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.navigation.PopUpToBuilder as T_2

/**
 * Holds no state, so one shared object serves every navigation call.
 */
internal object ConsentPopUpToInclusiveLambda : (T_2) -> Unit {
    override fun invoke(builder: T_2) {
        builder.inclusive = true
    }
}
