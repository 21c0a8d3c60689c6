package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The save button's label: the file's composable singleton, called with the current composer. A
 * ComposableLambda can't be cast to a three-argument function type (Kotlin counts it as a
 * two-argument one), and a lambda written in ParentConsentChildrenView.kt itself would clash with
 * that file's hand-written singleton class.
 */
internal val parentConsentSaveLabel: @Composable RowScope.() -> Unit =
    { `ComposableSingletons$ParentConsentChildrenViewKt`.lambda.invoke(this, currentComposer, 0) }
