/*
 * A zero-argument adapter that always calls the captured Boolean callback with false when invoked.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

class AddOrEditEventViewContent5Lambda3Lambda1Lambda1(
                        private val callback: (Boolean) -> Unit
                    ) : () -> Unit {
                        override fun invoke() = callback.invoke(false)
                    }
