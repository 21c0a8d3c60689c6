/*
 * Checks the home dashboard against FakeServer data: the greeting and welcome text, the events
 * carousel, the banners that depend on role, the regulations and verification gates, and the
 * feedback prompt. Home fetches its data again each time it starts, so most tests first log in,
 * then change server.state or the preferences, then call reloadHome to make home meet the change.
 * prefs, grantPush and the rule helpers come from AppTest.
 */
package org.zenmetix.mobile.home

import androidx.compose.ui.test.hasText
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.AppTest

@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest : AppTest() {
    private fun user(id: Long) = server.state.users.first { it.id == id }

    /** Home loads its data again each time it starts: leave it for a tab and come back. */
    private fun reloadHome() {
        // Leaving first is what makes the return start home again.
        rule.clickTag("navigation_events_button")
        rule.clickTag("navigation_start_button")
    }

    @Test
    fun dashboardShowsTheServersDataAndTheWelcomeExpands() {
        rule.home("ola.student@example.com", "Student1!")
        rule.waitText("Cześć, Ola!")
        rule.waitText("Sprawdź, co dzieje się w Twojej okolicy.")
        // Matched by substring, since the carousel text holds more than the title.
        rule.waitText("Klub szachowy", substring = true)
        rule.waitText("Konsultacje psychologiczne")
        // News published later and news for other roles are not shown.
        assertFalse(rule.has(hasText("Dzień sportu")) || rule.has(hasText("Rada pedagogiczna")))

        // The same button toggles between the short and the long welcome text.
        rule.clickTag("dashboard_welcome_message_button")
        rule.waitText("Dołączaj do wydarzeń", substring = true)
        rule.clickTag("dashboard_welcome_message_button")
        rule.waitText("Sprawdź, co dzieje się w Twojej okolicy.")
    }

    @Test
    fun eventsCarouselOpensAnEventAndTheList() {
        val activity = rule.home("ola.student@example.com", "Student1!")
        rule.clickText("Klub szachowy", substring = true)
        rule.waitText("Event details")
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.clickTag("dashboard_all_events_button")
        rule.waitText("Events")
        // Once the events tab shows, the home's all-events button has left the tree.
        rule.waitGone(androidx.compose.ui.test.hasTestTag("dashboard_all_events_button"))
    }

    @Test
    fun theBannerFollowsTheRole() {
        // commit writes synchronously, so the value is stored before home reads it.
        prefs.edit().putBoolean("PSYCHOLOGIST", false).commit() // the consultation banner was closed for good
        rule.home("ola.student@example.com", "Student1!")
        rule.clickText("Suggest a topic")
        rule.waitText("Suggest a new feature")
    }

    @Test
    fun employeesGetTheAddEventBanner() {
        rule.home("ewa.teacher@example.com", "Teacher1!")
        rule.clickText("Add availability")
        rule.waitText("Add event")
    }

    @Test
    fun anOutOfDateAgreementAsksToAcceptTheRegulations() {
        rule.home("ola.student@example.com", "Student1!")
        // Changed after logging in, so the first load passes and the reload meets the gate.
        user(11).mobileAgreement = false // the terms changed on the server
        reloadHome()
        rule.waitText("Accept and continue")
        rule.clickText("Before you continue, please read and accept the rules.", substring = true)
        rule.clickText("Accept and continue")
        rule.waitUntil(10_000) { user(11).mobileAgreement }
    }

    @Test
    fun anUnverifiedEmployeeIsSentToVerification() {
        rule.home("ewa.teacher@example.com", "Teacher1!")
        // For an employee the same flag leads to verification instead of the regulations.
        user(15).mobileAgreement = false // statements no longer verified
        reloadHome()
        rule.waitText("Account verification")
    }

    @Test
    fun feedbackIsAskedOnlyFromTheThirdStartWhileNotGiven() {
        // The counter is 2 at login and set to 3 afterwards; the prompt appears from the third
        // start only while feedbackStatus is null.
        prefs.edit().putInt("APP_OPEN_COUNTER", 2).commit()
        rule.home("ola.student@example.com", "Student1!")
        prefs.edit().putInt("APP_OPEN_COUNTER", 3).commit()
        user(11).feedbackStatus = "OK"
        reloadHome()
        // Waiting for this tag ensures home has loaded before the absence is checked.
        rule.waitTag("dashboard_all_news_button")
        assertFalse(rule.has(hasText("What should we improve?")))
        user(11).feedbackStatus = null
        reloadHome()
        rule.waitText("What should we improve?")
    }

    @Test
    fun aBlockedProfileGetsTheSheetThatOpensSupport() {
        // Presenting Messages first means lastPresented cannot already equal Home, so the
        // assertion below proves that the tap opened it.
        Intercom.client().present(IntercomSpace.Messages)
        grantPush()
        AppHost.startLoggedIn(rule, "tomasz.blocked@example.com", "Blocked1!")
        rule.waitText("Profile not active")
        // A blocked profile sees no events on the dashboard.
        assertFalse(rule.has(shows("Klub szachowy", substring = true)))
        rule.clickText("Contact us")
        assertEquals(IntercomSpace.Home, Intercom.client().lastPresented)
        rule.clickText("Close")
        // Closing the sheet leaves the dashboard with its greeting.
        rule.waitGone(hasText("Profile not active"))
        assertTrue(rule.has(hasText("Cześć, Tomasz!")))
    }
}
