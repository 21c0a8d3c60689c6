// Stand-in for androidx.activity.compose's rememberLauncherForActivityResult: launching starts the
// contract's intent for a result on the activity, and the activity's result is parsed by the
// contract and handed to onResult. A contract that needs no other activity answers at once.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import java.util.concurrent.atomic.AtomicInteger

private val nextRequestCode = AtomicInteger(0x1000)

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val activity: ComponentActivity,
    override val contract: ActivityResultContract<I, O>,
    private val onResult: () -> (O) -> Unit
) : ActivityResultLauncher<I>() {
    override fun launch(input: I) {
        val synchronous = contract.getSynchronousResult(activity, input)
        if (synchronous != null) {
            onResult()(synchronous.value)
            return
        }
        val code = nextRequestCode.incrementAndGet()
        activity.resultCallbacks[code] = { resultCode, data -> onResult()(contract.parseResult(resultCode, data)) }
        activity.startActivityForResult(contract.createIntent(activity, input), code)
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ManagedActivityResultLauncher<I, O> {
    val currentOnResult = rememberUpdatedState(onResult)
    val activity = LocalContext.current as ComponentActivity
    return remember(contract) { ManagedActivityResultLauncher(activity, contract) { currentOnResult.value } }
}
