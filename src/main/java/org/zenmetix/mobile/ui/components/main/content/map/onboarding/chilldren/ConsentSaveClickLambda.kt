package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

/**
 * The header item stores this and rebuilds it only when onSaveClick changes.
 */
internal class ConsentSaveClickLambda(
    private val onSaveClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSaveClick()
    }
}
