/*
 * Holds two composable lambdas, created once when this object loads, that wrap FirstButtonLambda
 * and SecondButtonLambda so every caller reuses the same button-content instances.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsPsychologicalConsultationCalendarViewKt {
    /**
     * Each instance is keyed by a fixed integer and passed false for tracking.
     */
    val firstButtonContent: ComposableLambda =
        composableLambdaInstance(-1512404460, false, FirstButtonLambda)
    val secondButtonContent: ComposableLambda =
        composableLambdaInstance(-313531299, false, SecondButtonLambda)
}
