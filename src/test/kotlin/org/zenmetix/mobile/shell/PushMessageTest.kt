/*
 * Robolectric tests of how a push reaches the app, whether it is open or closed. A message or
 * token intent goes to MyFirebaseMessagingService through deliver. A notification tap is replayed
 * either as onNewIntent on the open activity or as the starting intent of AppHost.startApp. Each
 * test then checks what can be seen from outside: the posted notification and its tap intent, the
 * text on screen, the Intercom space presented last, or the token stored on user 11 of the test
 * server.
 */
package org.zenmetix.mobile.shell

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessagingService
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.firebase.MyFirebaseMessagingService
import org.zenmetix.mobile.home.*
import org.zenmetix.mobile.login.restoreSession
import org.zenmetix.mobile.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class PushMessageTest : AppTest() {
    /**
     * Presenting Home first means a later check for Messages shows that the tap opened it, and a
     * later check for Home shows that nothing else was presented.
     */
    @Before fun fresh() {
        Intercom.client().present(IntercomSpace.Home) // a space other than the one a reply opens
    }

    /** FCM hands the messaging service an intent; the service is started with it. */
    private fun deliver(intent: Intent) {
        // create() then startCommand (flags 0, start id 1) runs the service through onCreate and
        // onStartCommand with the intent given to buildService.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aMessageIsShownAndItsTapOpensTheNotificationCentre() {
        val activity = rule.home("ola.student@example.com", "Student1!")
        // FCM carries a notification payload in the gcm.notification.* extras, while
        // notification_code is an extra data entry sent with it.
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("gcm.notification.title", "Nowy komentarz")
            .putExtra("gcm.notification.body", "Zosia skomentowała wydarzenie.")
            .putExtra("notification_code", "event_new_comment"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Nowy komentarz", shown.extras.getString("android.title"))
        // savedIntent is the intent inside the PendingIntent, that is, what a tap on the
        // notification would deliver.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)

        // The activity is already running, so the tap is replayed by calling onNewIntent on it.
        rule.activityCallback(activity, "onNewIntent", tap)
        // Opened from a push, the centre shows the notifications tab.
        rule.waitText("Nowy uczestnik", substring = true)
        // An event_new_comment code must leave Intercom alone, so Home is still the space set up
        // before the test.
        assertEquals(IntercomSpace.Home, Intercom.client().lastPresented)
    }

    @Test
    fun aSupportReplyOpensIntercomAndAnEventLinkItsDetails() {
        val activity = rule.home("ola.student@example.com", "Student1!")
        rule.activityCallback(activity, "onNewIntent", Intent().putExtra("notification_code", "intercom_conversation_admin_replied"))
        rule.waitText("Nowy uczestnik", substring = true)
        rule.waitUntil(5_000) { Intercom.client().lastPresented == IntercomSpace.Messages }

        // A VIEW intent for a share/event address with id 104 is expected to open that event's
        // details, whose title is awaited next.
        rule.activityCallback(activity, "onNewIntent", Intent(Intent.ACTION_VIEW, Uri.parse("https://app.events-portal.example/share/event/104")))
        rule.waitText("Wieczór gier planszowych")
    }

    @Test
    fun aTapWhileTheAppIsClosedOpensItsTarget() {
        restoreSession(server, 11L, "student")
        val tap = Intent().putExtra("notification_code", "intercom_conversation_admin_replied")
        // The tap is the launch intent itself, which is the path taken when the app was not
        // running.
        AppHost.startApp(rule, tap)
        rule.waitText("Nowy uczestnik", substring = true)
        rule.waitUntil(5_000) { Intercom.client().lastPresented == IntercomSpace.Messages }
    }

    @Test
    fun aNewTokenIsSentToTheServer() {
        rule.home("ola.student@example.com", "Student1!")
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-from-fcm"))
        // Home sends a pending token when it loads again.
        rule.clickTag("navigation_events_button")
        rule.clickTag("navigation_start_button")
        val ola = server.state.users.first { it.id == 11L }
        // The check reads the same user object on every pass, so it only succeeds if the server
        // stores the token on that object.
        rule.waitUntil(10_000) { ola.firebase?.get("token") == "token-from-fcm" }
    }
}
