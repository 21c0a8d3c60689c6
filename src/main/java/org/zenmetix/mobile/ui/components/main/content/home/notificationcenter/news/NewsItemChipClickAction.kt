/*
 * Wraps a no-argument click callback so that invoking this object simply forwards to it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

private class NewsItemChipClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
