package org.zenmetix.mobile.profile

import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppHost

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @get:Rule
    val rule = createComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun server() { System.setProperty("server.log", "1"); AppHost.startServer() }
    }

    @Before fun fresh() { AppHost.startServer() }

    fun step(name: String, action: () -> Unit) {
        try { action() } catch (e: Throwable) { System.err.println("STEP $name FAILED: $e") }
        Thread.sleep(2000)
        rule.waitForIdle()
        rule.shot(name)
    }

    @Test
    fun pub() {
        step("n1") { rule.loginHome("ola.student@example.com", "Student1!"); rule.clickTag("dashboard_notification_button") }
        step("n2") { rule.clickText("Notifications") }
        step("n3") { rule.clickText("przybiła Ci piątkę", substring = true) }
        step("n4") { rule.clickText("High five") }
    }

    @Test
    fun own() {
        step("p1") { rule.ownProfile("ola.student@example.com", "Student1!") }
        step("p2") { rule.clickText("Add social media") }
        step("p3") { rule.clickText("Change") }
    }
}
