package app.di

/** The API module: its providers (one Retrofit service per app/api interface) are inlined into SwitchingProvider. */
class ApiModule
