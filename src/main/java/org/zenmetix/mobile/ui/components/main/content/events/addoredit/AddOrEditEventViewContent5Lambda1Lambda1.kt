/*
 * Handles a tap on the event photo control. When the event model holds no image, it opens the
 * image-only media picker, but on older Android it first asks for storage read permission if that
 * is not yet granted. When an image is already set, it calls onPick with null. The picker result
 * and the permission result come back through the two launchers, so this object only starts those
 * flows and never sees what they return.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.content.ContextCompat
import app.event.model.EventCreateOrEditItemModel
import media.PickMediaRequests

class AddOrEditEventViewContent5Lambda1Lambda1(
                    private val pickerState: EventCreateOrEditItemModel,
                    private val context: Context,
                    private val pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
                    private val permissionLauncher: ActivityResultLauncher<String>,
                    private val onPick: (String?) -> Unit
                ) : () -> Unit {
                    override fun invoke() {
                        if (pickerState.image == null) {
                            // Below Android 13 the picker needs the storage permission first
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(
                                        context,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    pickerLauncher.launch(PickMediaRequests.imageOnly())
                                } else {
                                    // With the permission missing, only the permission request is
                                    // launched, and the picker is not opened in this call.
                                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                                }
                            } else {
                                // On Android 13 and later, no runtime permission check is made
                                // before the picker is launched.
                                pickerLauncher.launch(PickMediaRequests.imageOnly())
                            }
                        } else {
                            // An existing image makes the same tap pass null to onPick instead of
                            // opening the picker.
                            onPick.invoke(null)
                        }
                    }
                }
