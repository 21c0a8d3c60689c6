package app.navigation

import androidx.navigation.NavHostController

internal class NavGraphNavigateAction(private val navHost: NavHostController, private val screenIndex: Int) : () -> Any {
    override fun invoke(): Any {
        // Index 0 navigates up and yields Unit; no other index is used.
        return when (screenIndex) {
            0 -> {
                navHost.navigateUp()
                Unit
            }

            else -> Unit
        }
    }


}
