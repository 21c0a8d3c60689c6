/*
 * A no-argument function object whose invocation does nothing at all.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

object AddOrEditEventViewContent2 : () -> Unit {
                    override fun invoke() {}
                }
