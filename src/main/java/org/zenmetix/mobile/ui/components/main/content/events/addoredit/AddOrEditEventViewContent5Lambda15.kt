/*
 * A single-string callback that ignores its argument and does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

object AddOrEditEventViewContent5Lambda15 : (String) -> Unit {
                            override fun invoke(p1: String) {}
                        }
