/*
 * Holds every argument of MapConsentToTheVisibilityOfChildrenOnTheMapContentView and, when invoked
 * with a new m_2, calls the view again with them. defaults is forwarded unchanged, and changed
 * gets its lowest bit set through d_2.c0(changed or 1).
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import h0.d_2
import h0.m_2
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.MapConsentToTheVisibilityOfChildrenOnTheMapUiState

/**
 * Fields are captured once at creation, so each repeat call sees the same state and callbacks.
 */
internal class ContentViewUpdateLambda(
    private val state: MapConsentToTheVisibilityOfChildrenOnTheMapUiState,
    private val onDismiss: () -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onConfirm: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val onItemSelected: (Int, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (m_2, Int) -> Unit {
    override fun invoke(
        p1: m_2,
        p2: Int
    ) {
        MapConsentToTheVisibilityOfChildrenOnTheMapContentView(
            state,
            onDismiss,
            onItemClick,
            onConfirm,
            onSaveClick,
            onItemSelected,
            p1,
            d_2.c0(changed or 1),
            defaults
        )
    }
}
