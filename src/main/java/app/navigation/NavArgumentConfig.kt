/*
 * Holds reusable configuration lambdas: argument builders that the graph files apply through
 * navArgument(name, builder), and one NavOptionsBuilder lambda for navigate calls. Routes that use
 * the same lambda share one definition of type and default.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

object NavArgumentConfig {
	val roleArgument: NavArgumentBuilder.() -> Unit = {
		type = NavType.StringType
		defaultValue = "student"
	}
	val communityGeometryArgument: NavArgumentBuilder.() -> Unit = {
		type = NavType.StringType
		defaultValue = ""
	}
	val userListIdArgument: NavArgumentBuilder.() -> Unit = {
		type = NavType.StringType
		defaultValue = ""
	}
	/**
	 * Navigation infers the Boolean type from the false default, since no type is set.
	 */
	val openMapUserArgument: NavArgumentBuilder.() -> Unit = {
		defaultValue = false
	}
	val guideItemArgument: NavArgumentBuilder.() -> Unit = {
		type = NavType.StringType
	}
	val communityGuideItemArgument: NavArgumentBuilder.() -> Unit = {
		type = NavType.StringType
	}
	val eventsGeometryArgument: NavArgumentBuilder.() -> Unit = {
		type = NavType.StringType
		defaultValue = ""
	}
	val eventsIdArgument: NavArgumentBuilder.() -> Unit = {
		type = NavType.StringType
		defaultValue = ""
	}
	val mapLongArgumentA: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }
	val mapLongArgumentB: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }
	val mapLongArgumentC: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }
	val mapLongArgumentD: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }

	// Pops everything up to and including the home view off the back stack.
	val homeRouteNavigator: NavOptionsBuilder.() -> Unit = {
		popUpTo("homeView") {
			// Passed as the options lambda of a navigate call, so the new destination replaces the
			// most recent home entry instead of being pushed above it.
			inclusive = true
		}
	}
}
