package E5

/** The API module: its providers (one Retrofit service per app/api interface) are inlined into SwitchingProvider. */
class j_2
