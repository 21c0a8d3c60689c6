/*
 * Pop-up options that also remove the target destination itself by setting inclusive.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.navigation.PopUpToBuilder

internal object MapViewPopUpToBuilder : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
