/*
 * Function object that sets the shared URI state to Uri.EMPTY, not null, each time it is invoked.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import android.net.Uri
import androidx.compose.runtime.MutableState

class AddOrEditEventViewContent4Lambda1(private val uriState: MutableState<Uri?>) : () -> Unit {
                        override fun invoke() {
                            uriState.value = Uri.EMPTY
                        }
                    }
