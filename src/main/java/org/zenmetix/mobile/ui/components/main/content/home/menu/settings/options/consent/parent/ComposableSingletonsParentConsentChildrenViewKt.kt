package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import p0.a_2

object `ComposableSingletons$ParentConsentChildrenViewKt` {
    /**
     * Built once and kept in a field, so every composition reuses this lambda.
     */
    @JvmField
    val lambda: a_2 = a_2(259_320_433, ParentConsentChildrenViewLambda, false)
}
