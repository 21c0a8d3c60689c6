package org.zenmetix.mobile.psychologist

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToNode
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.addevent.Steps
import org.zenmetix.mobile.addevent.clickText
import org.zenmetix.mobile.addevent.tap
import org.zenmetix.mobile.addevent.waitText
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity
import server.Psy

@RunWith(RobolectricTestRunner::class)
class ConsultationsTest : AppTest() {
    companion object {
        const val ZOSIA = "zosia.student@example.com"
    }

    /** Logs in and opens the consultations from the home menu. */
    private fun openConsultations(email: String, password: String): MainActivity {
        val activity = Steps.home(rule, email, password)
        rule.click(rule.onNodeWithTag("dashboard_menu_button"))
        rule.clickText("Psychological consultations")
        return activity
    }

    /** Zosia opens Katarzyna's calendar from her profile. */
    private fun openCalendar(): MainActivity = openConsultations(ZOSIA, "Student3!").also {
        rule.clickText("Katarzyna Mazur")
        rule.clickText("Show calendar")
    }

    /** The vertical list of the team (the hour rows inside it scroll too, sideways). */
    private val teamList = hasScrollToNodeAction() and SemanticsMatcher("vertical list") {
        it.config.getOrElseNullable(SemanticsProperties.CollectionInfo) { null }?.columnCount == 1
    }

    /** The address the app asked Android to open last. */
    private fun openedAddress(activity: MainActivity): String {
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun homeBannerOpensTheConsultationsUntilClosedForGood() {
        val activity = Steps.home(rule, ZOSIA, "Student3!")
        val banner = "Talk to a psychologist for free and in confidence."
        rule.clickText(banner)
        rule.waitText("Katarzyna Mazur")
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitText(banner)
        rule.clickText("Hide")
        rule.waitUntil(10_000) { rule.onAllNodesWithText(banner).fetchSemanticsNodes().isEmpty() }
        // Home loads again when it comes back from another tab: the closed banner stays away.
        rule.click(rule.onNodeWithTag("navigation_events_button"))
        rule.click(rule.onNodeWithTag("navigation_start_button"))
        rule.waitText("Suggest a topic")
        assertTrue(rule.onAllNodesWithText(banner).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun teamIsPagedFromTheServer() {
        // 25 psychologists: the team list needs its second page of 20.
        (1..22).forEach { n -> server.state.psychologists += Psy().apply { id = 600L + n; firstName = "Psycholog"; lastName = "Nr$n"; profession = "Psycholog" } }
        openConsultations(ZOSIA, "Student3!")
        // Zosia's parent has consented: the screen opens on the team.
        rule.waitText("Katarzyna Mazur")
        rule.waitText("Psychological consultations")
        rule.waitUntil(15_000) { runCatching { rule.runOnUiThread { rule.onNode(teamList).performScrollToNode(hasText("Psycholog Nr22")) } }.isSuccess }
        rule.clickText("Information")
        rule.waitText("How to make an appointment")
    }

    @Test
    fun studentAsksParentForConsent() {
        openConsultations("kuba.student@example.com", "Student2!")
        // Without consent the screen opens on the information tab; the team tab asks for consent.
        rule.waitText("How to make an appointment")
        rule.clickText("Our team")
        rule.waitText("Consent required")
        rule.clickText("Then book your first visit.")
        rule.waitText("Waiting for consent")
        assertTrue(server.state.consentRequests.any { it.student == 12L && it.kind == "psychologist" && it.status == "PENDING" })
        assertTrue(server.state.notifications.any { it.user == 13L && it.code == "user_request_for_psychological_consultations_parent_approval" && it.objectId == 12L })
    }

    @Test
    fun infoPagesShowTheirContent() {
        val activity = openConsultations("ola.student@example.com", "Student1!")
        mapOf(
            "How to make an appointment" to "Choose a psychologist, pick a free date and confirm your booking.",
            "Did you know?" to "Talking about your problems is a sign of strength",
            "What can you contact us about?" to "What can you talk to us about?",
            "About the meeting" to "The meeting is an online conversation with a psychologist.",
            "Every story is important" to "Whatever you are going through, you do not have to deal with it alone.",
            "Chatbot" to "Our chatbot can answer simple questions at any time of the day.",
        ).forEach { (item, content) ->
            rule.clickText(item)
            rule.waitText(content, substring = true)
            rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
            rule.waitText("Our team")
        }
        // The meeting page's button opens the team tab, where Ola waits for her parent's consent.
        rule.clickText("About the meeting")
        rule.clickText("Make an appointment")
        rule.waitText("Waiting for consent")
    }

    @Test
    fun psychologistProfileFromTheServer() {
        openConsultations(ZOSIA, "Student3!")
        rule.clickText("Katarzyna Mazur")
        rule.waitText("Od 10 lat pracuję z dziećmi i młodzieżą.")
        rule.waitText("Uniwersytet Warszawski", substring = true)
    }

    @Test
    fun sheetsOfTheConsultationsHome() {
        val activity = openConsultations(ZOSIA, "Student3!")
        // An hour on the team list opens the registration sheet of that hour.
        rule.waitText("Katarzyna Mazur")
        rule.tap(rule.onAllNodesWithText("10:00").onFirst())
        rule.clickText("Go to registration form")
        assertTrue(openedAddress(activity).matches(Regex("https://calendar\\.example/k-mazur\\?start=\\d{4}-\\d\\d-\\d\\dT10:00")))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Go to registration form").fetchSemanticsNodes().isEmpty() }
        // The call row opens the chatbot sheet, whose button starts the conversation.
        rule.clickText("Talk to one of our psychologists. The call is free and confidential.")
        rule.waitText("Chatbot")
        rule.tap(rule.onNode(hasText("Book a visit") and hasAnySibling(hasText("Chatbot"))))
        assertEquals(IntercomSpace.Home, Intercom.client().lastPresented)
        assertTrue("mobile_psychologist_bot_start" in Intercom.client().loggedEvents)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Chatbot").fetchSemanticsNodes().isEmpty() }
        assertFalse(rule.onAllNodesWithText("Katarzyna Mazur").fetchSemanticsNodes().isEmpty())
    }

    /** The enabled day buttons of the calendar whose label names [month], e.g. "Friday, January 8, 2027". */
    private fun freeDays(month: YearMonth) = rule.onAllNodes(hasClickAction() and isEnabled() and hasText(month.format(DateTimeFormatter.ofPattern(" MMMM ", Locale.US)), substring = true))
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }.filter { it.endsWith(", ${month.year}") }

    @Test
    fun calendarListsHoursOfADayAndOpensTheSchedulingAddress() {
        // Katarzyna receives every day but today's weekday, at 10, 11 and 15: the calendar opens on tomorrow's month.
        val today = LocalDate.now()
        server.state.psychologists.first { it.id == 501L }.apply { weekdays = (1..7).filter { it != today.dayOfWeek.value }.toMutableList(); daysAhead = 100 }
        val activity = openCalendar()
        val opened = YearMonth.from(today.plusDays(1))
        rule.waitUntil(10_000) { freeDays(opened).isNotEmpty() }
        rule.waitText("15:00")
        // The next month's free days come from the server: all but today's weekday.
        rule.tap(rule.onNodeWithContentDescription("Change to next month"))
        val next = opened.plusMonths(1)
        val days = (1..next.lengthOfMonth()).map(next::atDay).filter { it.dayOfWeek != today.dayOfWeek }
        val labels = days.map { it.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)) }
        rule.waitUntil(10_000) { freeDays(next) == labels }
        // Its last free day lists its hours; the 11:00 one is booked through its scheduling address.
        rule.tap(rule.onNodeWithText(labels.last()))
        rule.waitText("11:00")
        rule.tap(rule.onNodeWithText("11:00"))
        rule.clickText("Book a visit")
        rule.clickText("Go to registration form")
        assertEquals("https://calendar.example/k-mazur?start=${days.last()}T11:00", openedAddress(activity))
    }

    @Test
    fun calendarMonthBeforeTheFirstFreeHourHasNoHoursAndComingBackListsThem() {
        openCalendar()
        rule.waitText("15:00")
        // The month before the first free hour has none: no hours listed.
        rule.tap(rule.onNodeWithContentDescription("Change to previous month"))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("15:00").fetchSemanticsNodes().isEmpty() }
        // Back on the first free hour's month, its chosen first free day lists its hours again.
        rule.tap(rule.onNodeWithContentDescription("Change to next month"))
        rule.waitText("15:00")
    }
}
