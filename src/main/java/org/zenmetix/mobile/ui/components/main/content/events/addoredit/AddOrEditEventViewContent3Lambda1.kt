/*
 * Adapts a two-argument pick callback: it forwards only the string to onPicked, ignores the URI
 * argument, then resets the shared URI state to Uri.EMPTY.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import android.net.Uri
import androidx.compose.runtime.MutableState

class AddOrEditEventViewContent3Lambda1(
                        private val onPicked: (String) -> Unit,
                        private val uriState: MutableState<Uri?>
                    ) : (String, Uri?) -> Unit {
                        override fun invoke(p1: String, p2: Uri?) {
                            onPicked(p1)
                            uriState.value = Uri.EMPTY
                        }
                    }
