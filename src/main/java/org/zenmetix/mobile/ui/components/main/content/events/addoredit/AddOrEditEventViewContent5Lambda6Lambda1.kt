/*
 * Forwards each string it receives, unchanged, to the captured single-string callback, adding no
 * other behaviour.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

class AddOrEditEventViewContent5Lambda6Lambda1(private val callback: (String) -> Unit) : (String) -> Unit {
                            override fun invoke(p1: String) = callback.invoke(p1)
                        }
