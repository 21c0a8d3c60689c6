/*
 * Drives the notification centre opened from the dashboard's bell and checks both what it shows
 * and what reaches the fake server. Each test logs in through openCentre, acts on the screen with
 * the shared click and wait helpers, then reads server.state directly through note and user, which
 * look records up by id and throw if none matches. Server-side effects are awaited with waitUntil,
 * since the app's requests complete after the click has returned.
 */
package org.zenmetix.mobile.home

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.type

@RunWith(RobolectricTestRunner::class)
class NotificationCentreTest : AppTest() {
    /**
     * Reads the fake server's live record, so a check sees whatever the app's requests have
     * changed so far.
     */
    private fun note(id: Long) = server.state.notifications.first { it.id == id }
    private fun user(id: Long) = server.state.users.first { it.id == id }

    /** The chip of a tab with its unread count (the count is not shown when zero). */
    private fun chip(title: String, count: Int?) =
        hasText(title) and hasClickAction() and (if (count == null) !hasText("0") else hasText("$count"))

    /**
     * home grants the push permission and waits for the dashboard, so the bell is on screen when
     * its tag is clicked.
     */
    private fun openCentre(email: String, password: String) {
        rule.home(email, password)
        rule.clickTag("dashboard_notification_button")
    }

    @Test
    fun theBellOpensBothTabsWithTheirUnreadCounts() {
        openCentre("ola.student@example.com", "Student1!")
        // Searched in the merged tree, where the clickable chip carries both its title and its
        // count: chip("News", 2) needs the texts "News" and "2" on that one node.
        rule.waitFor(chip("News", 2), unmerged = false)
        rule.waitFor(chip("Notifications", 6), unmerged = false)
        // Unread messages open the messages tab first.
        rule.waitText("W piątek o 12:00 zebranie samorządu uczniowskiego.")
        rule.clickText("Notifications")
        rule.waitText("Jutro o 16:00 Klub szachowy.")
    }

    @Test
    fun openingAMessageMarksItReadAndTheCountDrops() {
        openCentre("ola.student@example.com", "Student1!")
        rule.clickText("W piątek o 12:00 zebranie samorządu uczniowskiego.")
        rule.waitText("Zapraszamy przedstawicieli wszystkich klas do auli.", substring = true)
        // Checked as soon as the details show, so the read mark must already be on the server by
        // then.
        assertTrue(note(208).seen)
        // The leftmost clickable node within the top 64 px leaves the details; one message is now
        // read, so the News count falls from 2 to 1.
        rule.clickToolbar(left = true)
        rule.waitFor(chip("News", 1), unmerged = false)
    }

    @Test
    fun allMessagesCanBeMarkedSeen() {
        openCentre("ola.student@example.com", "Student1!")
        rule.waitText("W piątek o 12:00 zebranie samorządu uczniowskiego.")
        rule.clickToolbar(left = false)
        rule.clickText("Clear")
        // Only the two message items, 207 and 208, have to turn seen; the wait polls the server
        // because clearing finishes after the click returns.
        rule.waitUntil(10_000) { note(207).seen && note(208).seen }
        assertFalse(note(201).seen) // notifications stay unread
        rule.waitGone(chip("News", 2), timeout = 10_000)
    }

    @Test
    fun tappingANotificationMarksItSeenAndOpensItsEvent() {
        openCentre("ola.student@example.com", "Student1!")
        rule.clickText("Notifications")
        rule.clickText("Zosia Wiśniewska dołączyła", substring = true)
        rule.waitText("Mecz piłki nożnej w parku")
        assertTrue(note(201).seen)
    }

    @Test
    fun consentRequestsAreDecidedOnTheServer() {
        openCentre("anna.parent@example.com", "Parent1!")
        rule.clickText("Ola prosi o zgodę", substring = true)
        rule.clickText("I consent")
        // The consent is stored on the requesting student's record, user 11, not on the parent's.
        rule.waitUntil(10_000) { user(11).psychologistConsent }
        rule.clickToolbar(left = true)
        rule.clickText("Jakub prosi o zgodę", substring = true)
        rule.clickText("Decline")
        rule.waitUntil(10_000) { user(12).parentMapConsent == false }
    }

    @Test
    fun aMessageIsConfirmedAndSupportContacted() {
        openCentre("anna.parent@example.com", "Parent1!")
        rule.clickText("Prosimy o potwierdzenie", substring = true)
        rule.clickText("Submit")
        // 13 is the logged-in parent's user id: the confirmation records who confirmed.
        rule.waitUntil(10_000) { note(223).confirmedBy == 13L }
        rule.clickText("Contact the support team")
        rule.type(rule.onNode(hasSetTextAction()), "Czy możemy wyjechać później?")
        rule.clickText("Message sent")
        rule.waitText("Message sent!")
        // single() also fails unless exactly one message was sent; the pair's second value is its
        // text.
        assertEquals("Czy możemy wyjechać później?", server.state.supportMessages.single().second)
        // Close leaves the form; "Back to notifications" is wired to Intercom's message history.
        rule.clickText("Close")
        rule.waitGone(hasText("Message sent!"))
        rule.waitText("Prosimy o potwierdzenie", substring = true)
    }

    @Test
    fun theContactFormChecksItsTextAndShowsRefusals() {
        openCentre("anna.parent@example.com", "Parent1!")
        rule.clickText("Prosimy o potwierdzenie", substring = true)
        rule.clickText("Contact the support team")
        val field = rule.onNode(hasSetTextAction())
        // Blank or longer than 5000 characters: nothing is sent.
        rule.type(field, "   ")
        rule.clickText("Message sent")
        // 5001 characters is one past the limit of 5000; the text is replaced on the UI thread
        // like the other direct node actions here.
        rule.runOnUiThread { field.performTextReplacement("a".repeat(5001)) }
        rule.clickText("Message sent")
        rule.waitForIdle()
        assertTrue(server.state.supportMessages.isEmpty())
        // The server refuses: the error is shown and the text stays for another try.
        rule.runOnUiThread { field.performTextReplacement("Pytanie") }
        // Turning the logged-in parent into a student on the fake server makes it refuse the next
        // support message.
        user(13).role = "student"
        rule.clickText("Message sent")
        rule.waitText("Try again")
        assertTrue(server.state.supportMessages.isEmpty())
    }
}
