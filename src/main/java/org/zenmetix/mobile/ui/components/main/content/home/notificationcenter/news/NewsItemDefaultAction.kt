package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

// Default click handler of a news item; does nothing.
internal object NewsItemDefaultAction : () -> Unit {
    /**
     * As an object, every use shares this one instance.
     */
    override fun invoke() {
    }
}
