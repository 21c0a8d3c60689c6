package org.zenmetix.mobile.login

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.test.StandardTestDispatcher
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.ui.main.MainActivity
import server.FakeServer

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    // The host's default effect dispatcher is unconfined: the session flow, fed from OkHttp's thread
    // when the server answers 401, would resume MainActivity's collector (and its navigation) on that
    // thread. A standard test dispatcher queues it for the UI thread, as Android's main dispatcher does.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val rule = createComposeRule(StandardTestDispatcher())

    private lateinit var server: FakeServer

    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.startServer() }
    }

    @Before fun fresh() { server = AppHost.startServer() }

    /** An employee whose statements the school has not checked yet is held on the verification screen. */
    private fun openVerification(): MainActivity {
        server.state.users.first { it.id == 15L }.statementsVerified = false
        val activity = rule.loginToHome("ewa.teacher@example.com", "Teacher1!")
        rule.waitText("Account verification")
        return activity
    }

    @Test
    fun expiredSessionBringsBackTheLoginScreen() {
        AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.waitText("Not now")
        rule.tap("Not now")
        server.state.tokens.clear()
        rule.leavePushAsk()
        try { rule.waitUntil(10_000) { rule.loginScreenShown() } } catch (e: Throwable) { rule.dump("expiry"); throw e }
        assertNull(session().getString("TOKEN", null))
    }

    @Test
    fun verificationScreenGreetsTheEmployeeAndOffersHelp() {
        openVerification()
        rule.onNodeWithText("Hello Ewa", substring = true).assertExists()
        val arrow = hasClickAction() and hasAnySibling(hasText("Do you have questions?"))
        rule.tap(rule.onNode(arrow))
        rule.waitText("Our support team will be happy to help you.")
        rule.tap("Contact support")
        assertEquals(IntercomSpace.Home, Intercom.client().lastPresented)
        rule.tap(rule.onNode(arrow))
        rule.waitGone("Our support team will be happy to help you.")
    }

    @Test
    fun logoutClearsTheSessionAndRestartsTheAppOnLogin() {
        val activity = openVerification()
        rule.tap("Back to login")
        rule.waitText("Do you want to log out?")
        rule.tap(rule.onNode(hasText("Log out") and hasClickAction()))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(session().getString("TOKEN", null))
        assertNull(session().getString("USER_ID", null))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(activity.isFinishing)
    }
}
