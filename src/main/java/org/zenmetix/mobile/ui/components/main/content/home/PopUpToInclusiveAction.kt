/*
 * Marks a popUpTo as inclusive, so the target destination is popped too.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveAction : (PopUpToBuilder) -> Unit by { popUpTo ->
    popUpTo.inclusive = true
}
