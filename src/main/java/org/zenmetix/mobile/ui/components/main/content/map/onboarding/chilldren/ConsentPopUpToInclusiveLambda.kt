/*
 * A single shared object that ConsentNavigateLambda passes to popUpTo to mark the target as
 * inclusive.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.navigation.PopUpToBuilder

internal object ConsentPopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
