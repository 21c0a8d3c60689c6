package org.zenmetix.mobile

import android.content.Intent
import androidx.activity.compose.HostedContent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Robolectric
import org.zenmetix.mobile.ui.main.MainActivity
import server.FakeServer

/**
 * What the tests share: the server stand-in on a free local port, which the app's base URL setting
 * points at, and the started app composed in the test's Compose host. Navigation and lifecycle calls
 * must run on Compose's UI thread, so clicks and text input go through runOnUiThread.
 */
object AppHost {
    private var server: FakeServer? = null

    /**
     * Starts a fresh server (its data seeded anew) on [port], by default the port of the previous one
     * or a free port the first time, and points the app's base URL at it. Robolectric makes the application before
     * a test's @Before methods run, so the first call belongs in @BeforeClass.
     */
    fun startServer(port: Int = server?.port ?: 0): FakeServer {
        server?.stop()
        return FakeServer().start(port).also {
            server = it
            System.setProperty("api.baseUrl", it.baseUrl + "/")
        }
    }

    /** Starts the app and logs in through the login screen; returns once the login screen is gone. */
    fun startLoggedIn(rule: ComposeContentTestRule, email: String, password: String): MainActivity {
        val activity = startApp(rule)
        rule.type(rule.onNodeWithTag("emailTextField"), email)
        rule.type(rule.onNodeWithTag("passwordTextField"), password)
        rule.click(rule.onNodeWithTag("loginButton"))
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("emailTextField").fetchSemanticsNodes().isEmpty() }
        rule.waitForIdle()
        return activity
    }

    /** Starts MainActivity, with [intent] as a launcher or a notification would hand it, and composes its content. */
    fun startApp(rule: ComposeContentTestRule, intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        rule.setContent { activity.HostedContent() }
        rule.waitForIdle()
        return activity
    }
}

fun ComposeContentTestRule.click(node: SemanticsNodeInteraction) = runOnUiThread { node.performClick() }

fun ComposeContentTestRule.type(node: SemanticsNodeInteraction, text: String) = runOnUiThread { node.performTextInput(text) }

/**
 * What the app's UI tests share: the Compose rule and a freshly seeded server for each test. The
 * first server starts before the class, because Robolectric makes the application, which reads the
 * server's address, before a test's @Before methods run.
 */
abstract class AppTest {
    @get:Rule
    val rule = createComposeRule()

    protected lateinit var server: FakeServer

    @Before fun freshServer() { server = AppHost.startServer() }

    companion object {
        @BeforeClass @JvmStatic fun firstServer() { AppHost.startServer() }
    }
}
