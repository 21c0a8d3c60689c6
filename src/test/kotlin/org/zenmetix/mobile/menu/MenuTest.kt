/*
 * Checks the dashboard menu for each role: which entries show and which screen each one opens.
 * Entries are opened through Steps. Effects outside the app are read back from library state: the
 * help desk from the Intercom client's last presented space, and the declarations link from the
 * next activity started on the Robolectric shadow application.
 */
package org.zenmetix.mobile.menu

import android.content.Intent
import android.os.Looper
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppTest

@RunWith(RobolectricTestRunner::class)
class MenuTest : AppTest() {
    private val steps = Steps(rule)

    @Test
    fun studentMenuOpensEachEntry() {
        steps.home("ola.student@example.com", "Student1!")
        // Back is pressed twice after each screen, so the next pass starts again from the
        // dashboard, where steps.menu finds the menu button.
        for ((entry, screenText) in listOf(
            "Learning progress" to "Your exam progress",
            "Psychological consultations" to "Our team",
            "School year schedule" to "School year",
            "Privacy and consents" to "Required consents",
            "Settings" to "Notification preferences",
        )) {
            steps.menu(entry)
            steps.waitFor(screenText)
            steps.back()
            steps.back()
        }
        steps.menu("Help desk")
        assertEquals(IntercomSpace.Home, Intercom.client().lastPresented)
        // A student has no declarations entry.
        assertFalse(steps.shows("Declarations"))
    }

    @Test
    fun menuEntriesFollowTheRole() {
        steps.home("ewa.teacher@example.com", "Teacher1!")
        steps.menu("Privacy and consents")
        steps.waitFor("Required consents")
        // Teachers get the plain consents screen, without the parent's My consents tab.
        assertFalse(steps.shows("My consents"))
        steps.back()
        for (hidden in listOf("Learning progress", "Psychological consultations", "School year schedule", "Declarations")) {
            assertFalse(hidden, steps.shows(hidden))
        }
        assertTrue(steps.shows("Settings") && steps.shows("Help desk"))
    }

    @Test
    fun parentConsentsEntryOpensTheTabs() {
        steps.home("anna.parent@example.com", "Parent1!")
        steps.menu("Privacy and consents")
        steps.waitFor("Children's consents")
        assertTrue(steps.shows("My consents"))
    }

    @Test
    fun declarationsOpenThePaymentsPageWithARedirectToken() {
        steps.home("anna.parent@example.com", "Parent1!")
        steps.menu("Declarations")
        steps.tap("Go to declarations")
        rule.waitUntil(10_000) { server.state.redirectTokens.isNotEmpty() }
        rule.waitForIdle()
        // Idling the main looper lets the pending activity start reach the shadow application
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The token is read back from the URI so the whole URL can be compared. The server maps it
        // to id 13, the parent logged in here.
        val token = intent.data!!.getQueryParameter("redirect_token")
        assertEquals("https://portal.example/strefa-rodzica/payments/my-payments/?redirect_token=$token", intent.dataString)
        assertEquals(13L, server.state.redirectTokens[token])
        // The declarations screen has been left once the link opens.
        assertFalse(steps.shows("Go to declarations"))
    }
}
