package app.navigation

/** Routes that are registered and navigated to through one shared definition. */
object NavRoutes {
    const val PROFILE_EDITING_ABOUT_ME = "editingAboutMeView"
    const val PROFILE_EDITING_ADDRESS = "editingAddressView"
}
