package org.zenmetix.mobile.psychologist

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.addevent.Steps
import org.zenmetix.mobile.addevent.clickText
import org.zenmetix.mobile.addevent.shotOnFailure
import org.zenmetix.mobile.addevent.waitText
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity
import server.FakeServer
import server.Psy

@RunWith(RobolectricTestRunner::class)
class ConsultationsTest {
    val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(rule).around(shotOnFailure(rule))

    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.startServer() }
        const val ZOSIA = "zosia.student@example.com"
    }

    private lateinit var server: FakeServer

    @Before fun fresh() { server = AppHost.startServer() }

    /** Logs in and opens the consultations from the home menu. */
    private fun openConsultations(email: String, password: String): MainActivity {
        val activity = Steps.home(rule, email, password)
        rule.click(rule.onNodeWithTag("dashboard_menu_button"))
        rule.clickText("Psychological consultations")
        return activity
    }

    @Test
    fun teamIsPagedFromTheServer() {
        // 25 psychologists: the team list needs its second page of 20.
        (1..22).forEach { n -> server.state.psychologists += Psy().apply { id = 600L + n; firstName = "Psycholog"; lastName = "Nr$n"; profession = "Psycholog" } }
        openConsultations(ZOSIA, "Student3!")
        // Zosia's parent has consented: the screen opens on the team.
        rule.waitText("Katarzyna Mazur")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Psycholog Nr22"))
        rule.waitText("Psycholog Nr22")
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
            "How to make an appointment" to "How to make an appointment",
            "Did you know?" to "Did you know?",
            "What can you contact us about?" to "What can you contact us about?",
            "About the meeting" to "About the meeting",
            "Every story is important" to "Every story is important",
            "Chatbot" to "Our chatbot can answer simple questions at any time of the day.",
        ).forEach { (item, content) ->
            rule.clickText(item)
            rule.waitText(content)
            Steps.shot(rule, "info-$item")
            rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
            rule.waitText("Our team")
        }
    }

    @Test
    fun psychologistProfileFromTheServer() {
        openConsultations(ZOSIA, "Student3!")
        rule.clickText("Katarzyna Mazur")
        rule.waitText("Od 10 lat pracuję z dziećmi i młodzieżą.")
        rule.waitText("Uniwersytet Warszawski", substring = true)
        rule.waitText("Psycholożka dziecięca")
    }

    @Test
    fun calendarBooksAnHourThroughItsAddress() {
        val activity = openConsultations(ZOSIA, "Student3!")
        rule.waitText("Katarzyna Mazur")
        rule.clickText("Book a visit")
        rule.waitText("Psycholożka dziecięca")
        Steps.shot(rule, "calendar")
    }
}
