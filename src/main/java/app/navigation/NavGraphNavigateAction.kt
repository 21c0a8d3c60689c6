package app.navigation

import t3.B_2
import t3.C_2

internal class NavGraphNavigateAction(private val navHost: B_2, private val screenIndex: Int) : () -> Any {
    override fun invoke(): Any {
        // Index 0 calls u() and yields Unit; any other index returns a new C_2.
        return when (screenIndex) {
            0 -> {
                navHost.u()
                Unit
            }

            // Creates the inflater used by the navigation controller
            else -> C_2()
        }
    }


}
