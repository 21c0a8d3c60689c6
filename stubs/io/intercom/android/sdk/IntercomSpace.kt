// Stand-in for the Intercom Android SDK's IntercomSpace (the messenger screen to open).
package io.intercom.android.sdk

enum class IntercomSpace { Home, Messages }
