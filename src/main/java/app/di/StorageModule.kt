package app.di

/** The storage module: its provider of the app's SharedPreferences is inlined into SwitchingProvider. */
class StorageModule
