/*
 * Robolectric tests of the notification-permission flow after login, driven through the texts and
 * tags of the app's screens. grantPush and rationale(true) stand in for the user's answer in the
 * system dialog. rationale(true) makes Android report an earlier refusal, which steers the app to
 * its "No permission" or "Permission needed" screens. Outcomes are checked on user 11's
 * pushNotificationAgreement on the test server, on the dashboard's tag, and on the intent started
 * for result to open the app's notification settings.
 */
package org.zenmetix.mobile.shell

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.hasText
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.home.*

@RunWith(RobolectricTestRunner::class)
class PushPermissionTest : AppTest() {
    // Because this is a getter, each use looks the user up again in the server's current state.
    private val ola get() = server.state.users.first { it.id == 11L }

    // Android answers true here after the user has refused the permission once, and the app takes
    // that as a refusal.
    private fun rationale(show: Boolean) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, show)

    @Test
    fun allowingSavesTheAgreementAndGoesHome() {
        // Starting with no agreement lets the final assertion show that Allow saved it.
        ola.pushNotificationAgreement = false
        AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.waitText("Stay up to date")
        grantPush() // the user allows it in the system dialog
        // The permission is granted before Allow, because the request is answered at once from the
        // current grant state.
        rule.clickText("Allow")
        rule.waitTag("dashboard_all_news_button")
        assertTrue(ola.pushNotificationAgreement)
    }

    @Test
    fun notNowShowsTheNoPermissionDialogThenHome() {
        AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.clickText("Not now")
        rule.waitText("No permission")
        rule.clickText("Go to settings")
        rule.waitTag("dashboard_all_news_button")
    }

    @Test
    fun aRefusalInTheSystemDialogShowsTheNoPermissionDialog() {
        AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.waitText("Stay up to date")
        // This is set after the prompt appears and before Allow, so it is this request's refusal
        // rather than an earlier one, which the next test covers.
        rationale(true) // the system dialog is refused
        rule.clickText("Allow")
        rule.waitText("No permission")
    }

    @Test
    fun anEarlierRefusalOffersTheNotificationSettings() {
        // This is set before start, so the app sees an earlier refusal when it first decides what
        // to show after login.
        rationale(true)
        val activity = AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.waitText("Permission needed")
        rule.clickText("Open settings")
        // Robolectric keeps the activities started for result, so this is the intent that Open
        // settings launched.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(activity.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        rule.clickText("Cancel")
        rule.waitTag("dashboard_all_news_button")
        // Cancelling is expected to store the refusal on the server as well, within 5 000 ms.
        rule.waitUntil(5_000) { !ola.pushNotificationAgreement }
    }

    @Test
    fun turnOnPushScreenFromTheNotificationCentre() {
        // The test relies on today's DATE_ASK to reach the dashboard's notification button without
        // the login-time prompt in the way.
        prefs.edit().putString("DATE_ASK", LocalDate.now().toString()).commit()
        val activity = AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.clickTag("dashboard_notification_button")
        rule.clickText("Allow notifications")
        rule.clickText("Turn on notifications")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Back from the settings with notifications on: the screen leaves for the notification centre.
        grantPush()
        // Pausing and resuming replays the return from the settings screen, where the screen is
        // expected to find the permission granted.
        rule.activityCallback(activity, "onPause")
        rule.activityCallback(activity, "onResume")
        rule.waitGone(hasText("Turn on notifications"))
        rule.waitText("Notifications")
    }
}
