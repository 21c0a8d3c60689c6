/*
 * Wraps a no-argument action, so invoking this object simply runs that action once, with no added
 * behaviour.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

class AddOrEditEventViewContent5Lambda5Lambda1(private val action: () -> Unit) : () -> Unit {
                            override fun invoke() {
                                action.invoke()
                            }
                        }
