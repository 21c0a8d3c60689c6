package app.navigation

/** The app component's navigation entry point; it declares no members of its own. */
interface NavigationComponent
