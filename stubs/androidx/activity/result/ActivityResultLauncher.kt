// Stand-in for androidx.activity.result: the launcher of a contract, and the request of the photo picker.
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

abstract class ActivityResultLauncher<I> {
    abstract val contract: ActivityResultContract<I, *>

    abstract fun launch(input: I)
}

class PickVisualMediaRequest(
    val mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo
)
