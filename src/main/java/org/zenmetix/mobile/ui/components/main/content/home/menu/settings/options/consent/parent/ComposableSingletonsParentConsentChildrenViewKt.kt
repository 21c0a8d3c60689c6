/*
 * Holds one shared ComposableLambda built once from ParentConsentChildrenViewLambda under a fixed
 * key, so every caller reuses the same instance.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ParentConsentChildrenViewKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(259_320_433, false, ParentConsentChildrenViewLambda)
}
