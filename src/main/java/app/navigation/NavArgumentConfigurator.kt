/*
 * Each instance, selected by caseIndex, works as a one-argument configuration block that mutates
 * the builder it is given. Most cases cast the argument to NavArgumentBuilder and set its type,
 * its default value, or its nullability. Cases 7 to 10 instead cast to NavDeepLinkDslBuilder and
 * set a URI pattern. The companion holds one shared instance per index, so callers pass a constant
 * such as LONG_ARGUMENT wherever a builder block is expected. Passing the wrong kind of builder
 * for an index throws ClassCastException.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

/**
 * Contains [NavArgumentBuilder] configurations
 */
class NavArgumentConfigurator(arity: Int, private val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Each constant fixes one case index, always with arity 1 to match Function1. Several
     * constants behave identically, for example FALSE_BOOL_ARGUMENT_A through D, or the long-type
     * indexes 0, 11, 17, 18, 22 and 26, but each is a separate object.
     */
    companion object {
        @JvmField
        val LONG_ARGUMENT = NavArgumentConfigurator(1, 0)

        @JvmField
        val STRING_ARGUMENT = NavArgumentConfigurator(1, 1)

        @JvmField
        val FALSE_BOOL_ARGUMENT_A = NavArgumentConfigurator(1, 2)

        @JvmField
        val FALSE_BOOL_ARGUMENT_B = NavArgumentConfigurator(1, 3)

        @JvmField
        val FALSE_BOOL_ARGUMENT_C = NavArgumentConfigurator(1, 4)

        @JvmField
        val FALSE_BOOL_ARGUMENT_D = NavArgumentConfigurator(1, 5)

        /**
         * Index 6 sets both a string type and an "ALL" default. ALL_STRING_ARGUMENT_B at index 15
         * does exactly the same.
         */
        @JvmField
        val ALL_STRING_ARGUMENT_A = NavArgumentConfigurator(1, 6)

        /**
         * Indexes 7 to 10 configure deep links, not arguments. Applying these to a
         * NavArgumentBuilder fails the cast.
         */
        @JvmField
        val PROD_DEEP_LINK = NavArgumentConfigurator(1, 7)

        @JvmField
        val APP_DEEP_LINK = NavArgumentConfigurator(1, 8)

        @JvmField
        val BETA_DEEP_LINK = NavArgumentConfigurator(1, 9)

        @JvmField
        val STG_BETA_DEEP_LINK = NavArgumentConfigurator(1, 10)

        @JvmField
        val LONG_ARGUMENT_B = NavArgumentConfigurator(1, 11)

        /**
         * This is the only index whose default is true.
         */
        @JvmField
        val TRUE_BOOL_ARGUMENT = NavArgumentConfigurator(1, 12)

        @JvmField
        val FALSE_BOOL_ARGUMENT_E = NavArgumentConfigurator(1, 13)

        @JvmField
        val BOOL_ARGUMENT = NavArgumentConfigurator(1, 14)

        @JvmField
        val ALL_STRING_ARGUMENT_B = NavArgumentConfigurator(1, 15)

        @JvmField
        val BOOL_ARGUMENT_B = NavArgumentConfigurator(1, 16)

        @JvmField
        val LONG_ARGUMENT_C = NavArgumentConfigurator(1, 17)

        @JvmField
        val LONG_ARGUMENT_D = NavArgumentConfigurator(1, 18)

        @JvmField
        val STRING_ARGUMENT_B = NavArgumentConfigurator(1, 19)

        @JvmField
        val FALSE_BOOL_ARGUMENT_F = NavArgumentConfigurator(1, 20)

        @JvmField
        val BOOL_ARGUMENT_C = NavArgumentConfigurator(1, 21)

        @JvmField
        val LONG_ARGUMENT_E = NavArgumentConfigurator(1, 22)

        @JvmField
        val INT_ARGUMENT = NavArgumentConfigurator(1, 23)

        @JvmField
        val INT_ARGUMENT_B = NavArgumentConfigurator(1, 24)

        /**
         * This is the only index that makes an argument nullable, with a null default.
         */
        @JvmField
        val NULLABLE_STRING_ARGUMENT = NavArgumentConfigurator(1, 25)

        @JvmField
        val LONG_ARGUMENT_F = NavArgumentConfigurator(1, 26)

        @JvmField
        val FALSE_BOOL_ARGUMENT_G = NavArgumentConfigurator(1, 27)

        @JvmField
        val FALSE_BOOL_ARGUMENT_H = NavArgumentConfigurator(1, 28)

        /**
         * Index 29 has no case of its own and is handled by the else branch.
         */
        @JvmField
        val FALSE_BOOL_ARGUMENT_I = NavArgumentConfigurator(1, 29)
    }

    /**
     * The builder passed in is changed in place. Nothing is built or returned from it, so the
     * block only takes effect once the navigation library builds the argument or deep link.
     */
    public override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.LongType
            }
            1 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.StringType
            }
            // This case sets only a default and leaves the type unset. The navigation library then
            // infers the type from the default value, so false yields a Boolean argument.
            2 -> {
                val argument = value as NavArgumentBuilder
                argument.defaultValue = false
            }
            3 -> {
                val argument = value as NavArgumentBuilder
                argument.defaultValue = false
            }
            4 -> {
                val argument = value as NavArgumentBuilder
                argument.defaultValue = false
            }
            5 -> {
                val argument = value as NavArgumentBuilder
                argument.defaultValue = false
            }
            // The "ALL" default lets a destination resolve even when this string argument is
            // absent from the route.
            6 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.StringType
                argument.defaultValue = "ALL"
            }
            // The {eventId} placeholder in the pattern is what the navigation library fills into
            // the eventId argument when a matching URI opens the app.
            7 -> {
                val deepLink = value as NavDeepLinkDslBuilder
                deepLink.uriPattern = "https://platforma.events-portal.example/share/event/{eventId}"
            }
            8 -> {
                val deepLink = value as NavDeepLinkDslBuilder
                deepLink.uriPattern = "https://app.events-portal.example/share/event/{eventId}"
            }
            // This pattern differs from case 10 only in using http rather than https, so a URI in
            // either scheme matches.
            9 -> {
                val deepLink = value as NavDeepLinkDslBuilder
                deepLink.uriPattern = "http://beta.stg-k8s.events-portal.example/share/event/{eventId}"
            }
            10 -> {
                val deepLink = value as NavDeepLinkDslBuilder
                deepLink.uriPattern = "https://beta.stg-k8s.events-portal.example/share/event/{eventId}"
            }
            11 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.LongType
            }
            12 -> {
                val argument = value as NavArgumentBuilder
                argument.defaultValue = true
            }
            13 -> {
                val argument = value as NavArgumentBuilder
                argument.defaultValue = false
            }
            14 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.BoolType
            }
            15 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.StringType
                argument.defaultValue = "ALL"
            }
            16 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.BoolType
            }
            17 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.LongType
            }
            18 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.LongType
            }
            19 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.StringType
            }
            20 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.BoolType
                argument.defaultValue = false
            }
            21 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.BoolType
            }
            22 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.LongType
            }
            23 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.IntType
            }
            24 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.IntType
            }
            // Setting nullable to true is what lets the null default pass the library's check when
            // the argument is built. A non-nullable string argument with a null default is
            // rejected at that point.
            25 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.StringType
                argument.nullable = true
                argument.defaultValue = null
            }
            26 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.LongType
            }
            27 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.BoolType
                argument.defaultValue = false
            }
            28 -> {
                val argument = value as NavArgumentBuilder
                argument.type = NavType.BoolType
                argument.defaultValue = false
            }
            else -> {
                val argument = value as NavArgumentBuilder
                argument.defaultValue = false
            }
        }
        // The method returns Unit so its result fits the Function1<Any?, Any?> signature, and
        // callers can treat it as a builder block that returns nothing.
        return Unit
    }
}
