package org.zenmetix.mobile.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppTest

/** Another user's profile, the high five and reporting a profile. */
@RunWith(RobolectricTestRunner::class)
class PublicProfileTest : AppTest() {
    /**
     * Logs in and opens [sender]'s public profile from a fresh high-five notification, as a user
     * who got one does (bell, notifications tab, the notification).
     */
    private fun openFromNotification(email: String, password: String, to: Long, sender: Long) {
        val name = server.state.user(sender)!!.let { "${it.firstName} ${it.lastName}" }
        server.state.notify(to, "new_greeting", "Przybij piątkę!", "$name przybija Ci piątkę.", sender, sender)
        rule.loginHome(email, password)
        rule.clickTag("dashboard_notification_button")
        rule.clickText("Notifications", substring = true)
        rule.clickText("$name przybija Ci piątkę.")
    }

    /** The toolbar's menu (kebab) icon: its rightmost clickable node. */
    private fun openToolbarMenu() {
        val icon = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom <= 64f }.maxBy { it.boundsInRoot.left }
        rule.runOnUiThread { icon.config[SemanticsActions.OnClick].action!!.invoke() }
        rule.waitForIdle()
    }

    /** Ola opens Zosia's profile from a notification, then the report form from its toolbar menu. */
    private fun openReportForm() {
        openFromNotification("ola.student@example.com", "Student1!", 11, 16)
        rule.waitText("Zosia Wiśniewska")
        openToolbarMenu()
        rule.clickText("Zgłoś nieprawidłowość", substring = true)
        rule.clickText("Send report")
    }

    @Test
    fun publicProfileFromNotification() {
        server.state.user(16)!!.aboutMe = "Maluję obrazy olejne. ".repeat(10).trim()
        openFromNotification("ola.student@example.com", "Student1!", 11, 16)
        rule.waitText("Zosia Wiśniewska")
        rule.waitText("Class 8C")
        rule.waitText("Piłka nożna")
        // A long about-me is cut at 150 characters until "Show more".
        val about = server.state.user(16)!!.aboutMe
        rule.waitText(about.take(150) + "...")
        rule.clickText("Show more")
        rule.waitText(about)
        rule.waitText("Show less")
    }

    @Test
    fun highFiveIsSentOnce() {
        openFromNotification("ola.student@example.com", "Student1!", 11, 16)
        rule.clickText("High five")
        rule.clickText("Send a high five")
        rule.waitText("High five sent")
        assertEquals(1, server.state.greetings.count { it.sender == 11L && it.receiver == 16L })
        rule.clickText("High five sent")
        rule.waitText("High five already sent")
        assertEquals(1, server.state.greetings.count { it.sender == 11L && it.receiver == 16L })
    }

    @Test
    fun reportProfile() {
        openReportForm()
        rule.typeInto(hasSetTextAction(), "Obraźliwe zdjęcie profilowe.")
        rule.clickText("Continue")
        rule.waitText("Thank you for your report")
        assertEquals(Triple(11L, 16L, "Obraźliwe zdjęcie profilowe."), server.state.reports.single())
        // Reporting again shows that the report was sent already.
        rule.clickText("Close")
        rule.waitGone("Thank you for your report")
        openToolbarMenu()
        rule.clickText("Zgłoś nieprawidłowość", substring = true)
        rule.waitText("Report sent")
    }

    @Test
    fun aRefusedReportShowsTheError() {
        openReportForm()
        rule.typeInto(hasSetTextAction(), "Obraźliwe zdjęcie profilowe.")
        server.state.reports += Triple(11L, 16L, "Zgłoszone w innej sesji.")
        rule.clickText("Continue")
        rule.waitText("Try again")
    }

    @Test
    fun reportReasonHasOneTo180Characters() {
        openReportForm()
        rule.waitText("0 / 180")
        val send = rule.onAllNodes(hasText("Continue") and hasClickAction()).onLast()
        send.assertIsNotEnabled()
        rule.typeInto(hasSetTextAction(), "x".repeat(180))
        rule.waitText("180 / 180")
        send.assertIsEnabled()
        rule.typeInto(hasSetTextAction(), "x")
        rule.waitText("181 / 180 - Enter text")
        send.assertIsNotEnabled()
        assertFalse(server.state.reports.any())
    }

    /** An inactive profile shows the hidden sheet; an inactive user's own high five is refused the same way. */
    @Test
    fun inactiveProfilesShowTheHiddenSheet() {
        server.state.user(16)!!.active = false
        openFromNotification("ola.student@example.com", "Student1!", 11, 16)
        rule.waitText("Profile not active")
        rule.clickText("Contact us")
        assertEquals(IntercomSpace.Home, Intercom.client().lastPresented)
    }

    @Test
    fun inactiveUserCannotSendHighFive() {
        rule.loginHome("ola.student@example.com", "Student1!")
        // Ola's account is deactivated: her own profile (reloaded on the profile tab) says so.
        server.state.user(11)!!.active = false
        rule.clickTag("navigation_profile_button")
        rule.waitText("Profile not active")
        rule.clickText("Close")
        // Home raises the same sheet for an inactive account.
        rule.clickTag("navigation_start_button")
        rule.waitText("Profile not active")
        rule.clickText("Close")
        server.state.notify(11, "new_greeting", "Przybij piątkę!", "Zosia Wiśniewska przybija Ci piątkę.", 16, 16)
        rule.clickTag("dashboard_notification_button")
        rule.clickText("Notifications", substring = true)
        rule.clickText("Zosia Wiśniewska przybija Ci piątkę.")
        rule.clickText("High five")
        rule.clickText("Send a high five")
        rule.waitText("Profile not active")
        assertFalse(server.state.greetings.any { it.sender == 11L })
    }
}
