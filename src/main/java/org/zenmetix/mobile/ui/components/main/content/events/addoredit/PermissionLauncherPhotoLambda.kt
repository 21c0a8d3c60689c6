/*
 * Reacts to a permission result. On grant, it launches the image-only picker through the captured
 * launcher. On denial, it shows a short toast with the permission-needed string resource.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import media.PickMediaRequests
import org.zenmetix.mobile.R

class PermissionLauncherPhotoLambda(
                private val permissionLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
                private val context: Context
            ) : (Boolean) -> Unit {
                override fun invoke(p1: Boolean) {
                    if (p1) {
                        permissionLauncher.launch(PickMediaRequests.imageOnly())
                    } else {
                        // A denial only informs the user; no retry and no picker launch follow
                        // from this branch.
                        Toast.makeText(
                            context,
                            context.getString(R.string.permission_needed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
