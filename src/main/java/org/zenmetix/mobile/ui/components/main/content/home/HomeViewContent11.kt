package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable
import androidx.navigation.NavHostController as NavController
import kotlin.jvm.internal.Lambda
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

/**
 * Restart lambda that calls [HomeViewContent] again with the captured arguments
 * when its recompose scope is invalidated.
 */
internal class HomeViewContent11(
    val state: HomeUiState,
    val navController: NavController,
    val dialogVisible: MutableState<Boolean>,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val onTertiary: () -> Unit,
    val onRetry: () -> Unit,
    val onOpenProfile: () -> Unit,
    val onOpenOrders: () -> Unit,
    val onOpenSettings: () -> Unit,
    val onOpenHelp: () -> Unit,
    val onLogout: () -> Unit,
    val onAccept: () -> Unit,
    val onRefresh: () -> Unit,
    val enabled: Boolean,
    val changedFlags: Int,
    val changedFlags1: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The Int passed in by the runtime is ignored; the masks captured when this lambda was built
     * are used instead.
     */
    override fun invoke(composer: Composer, n: Int) {
        // Bit 1 in the first mask forces the restarted call to recompose rather than skip, and
        // updateChangedFlags adjusts it so stale stability bits from the earlier call are not
        // trusted; the second mask is recomputed by the call itself.
        composer.runComposable(updateChangedFlags(changedFlags or 1)) {
            HomeViewContent(
                state,
                navController,
                dialogVisible,
                onPrimary,
                onSecondary,
                onTertiary,
                onRetry,
                onOpenProfile,
                onOpenOrders,
                onOpenSettings,
                onOpenHelp,
                onLogout,
                onAccept,
                onRefresh,
                enabled
            )
        }
    }
}
