package U6

/** The storage module: its provider of the app's SharedPreferences is inlined into SwitchingProvider. */
class c_2
