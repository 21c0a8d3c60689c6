/*
 * Stores a picked URI in the shared state, while a null argument leaves the previous value
 * unchanged.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import android.net.Uri
import androidx.compose.runtime.MutableState

class SinglePhotoPickerLambda(private val uriState: MutableState<Uri?>) : (Uri?) -> Unit {
                override fun invoke(p1: Uri?) {
                    p1?.let { uriState.value = it }
                }
            }
