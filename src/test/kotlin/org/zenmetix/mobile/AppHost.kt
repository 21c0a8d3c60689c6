package org.zenmetix.mobile

import androidx.activity.compose.HostedContent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
     * Starts a fresh server (its data seeded anew) on the port of the previous one, or a free port
     * the first time, and points the app's base URL at it. Robolectric makes the application before
     * a test's @Before methods run, so the first call belongs in @BeforeClass.
     */
    fun startServer(): FakeServer {
        val port = server?.port ?: 0
        server?.stop()
        return FakeServer().start(port).also {
            server = it
            System.setProperty("api.baseUrl", it.baseUrl + "/")
        }
    }

    fun startApp(rule: ComposeContentTestRule): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.setContent { activity.HostedContent() }
        rule.waitForIdle()
        return activity
    }
}

fun ComposeContentTestRule.click(node: SemanticsNodeInteraction) = runOnUiThread { node.performClick() }

fun ComposeContentTestRule.type(node: SemanticsNodeInteraction, text: String) = runOnUiThread { node.performTextInput(text) }
