// Stand-in for the Intercom Android SDK's IntercomSpace: the messenger spaces present() can open.
package io.intercom.android.sdk

enum class IntercomSpace {
    Home,
    Messages,
}
