// Stand-in for androidx.activity's ComponentActivity: an Android Activity that is also the lifecycle,
// view-model store and saved-state owner of its Compose content, and that dispatches back presses,
// new intents, activity results and context availability to whoever registered for them. The host
// (a Robolectric test or the desktop start) composes the content that setContent stores.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.compose.runtime.Composable
import androidx.core.util.Consumer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {

    // Android's main thread (the host's) is not Compose desktop's, so the registry does not check threads.
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    private val contextListeners = mutableListOf<OnContextAvailableListener>()
    private val newIntentListeners = mutableListOf<Consumer<Intent>>()
    private var contextAvailable = false

    /** The content that setContent gave; the host composes it. */
    var content: (@Composable () -> Unit)? = null

    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    internal val resultCallbacks = mutableMapOf<Int, (Int, Intent?) -> Unit>()

    init {
        savedStateRegistryController.performAttach()
        enableSavedStateHandles()
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val viewModelStore = ViewModelStore()

    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SavedStateViewModelFactory()

    /**
     * The library also puts the application and the intent's extras into these extras; only the
     * two owners are set here, so a SavedStateHandle does not start out with the intent's extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@ComponentActivity)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@ComponentActivity)
        }

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        if (contextAvailable) listener.onContextAvailable(this)
        contextListeners += listener
    }

    fun addOnNewIntentListener(listener: Consumer<Intent>) {
        newIntentListeners += listener
    }

    fun removeOnNewIntentListener(listener: Consumer<Intent>) {
        newIntentListeners -= listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        contextAvailable = true
        contextListeners.toList().forEach { it.onContextAvailable(this) }
        // Saved state is always restored from null here, so savedInstanceState never reaches the
        // registry, unlike the library, which restores from it.
        savedStateRegistryController.performRestore(null)
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        newIntentListeners.toList().forEach { it.accept(intent) }
    }

    @Deprecated("Dispatches to the registered back callbacks first")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Deprecated("Dispatches to the launcher that started the request")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultCallbacks.remove(requestCode)?.invoke(resultCode, data)
            ?: super.onActivityResult(requestCode, resultCode, data)
    }
}

/** Calls the enabled callback added last, or the activity's own back handling when none is. */
class OnBackPressedDispatcher(private val fallback: () -> Unit) {
    private val callbacks = mutableListOf<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks += callback
        callback.remove = { callbacks -= callback }
    }

    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallback()
    }
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    internal var remove: () -> Unit = {}

    abstract fun handleOnBackPressed()

    fun remove() = remove.invoke()
}
