package org.zenmetix.mobile.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The decompiled restart and slot classes (classes that implement (Composer, Int) -> Unit or
// (Scope, Composer, Int) -> Unit) call composables with an explicit composer. Once compiled, a
// composable lambda is exactly such a function, so these helpers let a class run a composable body
// in the composer it was handed, and let a slot class stand where a composable slot is expected.

/**
 * Runs [content] in this composer. Only the force bit of [changed] carries over: the other bits
 * describe the caller's parameters, and [content] has none (a slot's "receiver unchanged" bits
 * would read as "skip" and keep the content from showing a new state).
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun Composer.runComposable(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, changed and 1)
}

/** This compiled content class as the composable content it implements. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun ((Composer, Int) -> Unit).asComposable(): @Composable () -> Unit = this as @Composable () -> Unit

/** This compiled slot class as the composable slot (with its scope receiver) it implements. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun <S> ((S, Composer, Int) -> Unit).asComposableSlot(): @Composable S.() -> Unit = this as @Composable S.() -> Unit
