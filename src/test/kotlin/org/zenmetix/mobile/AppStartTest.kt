/*
 * Robolectric tests of a fresh app start: the login screen shows its three fields, and the
 * application's open counter in shared preferences goes up on each onCreate. The server starts
 * once before the class, because the application reads its address when it is created.
 */
package org.zenmetix.mobile

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createComposeRule()

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    @Test
    fun freshInstallOpensLogin() {
        AppHost.startApp(rule)
        rule.onNodeWithTag("emailTextField").assertIsDisplayed()
        rule.onNodeWithTag("passwordTextField").assertIsDisplayed()
        rule.onNodeWithTag("loginButton").assertIsDisplayed()
    }

    @Test
    fun appOpenCounterCountsStarts() {
        // Robolectric has already created the application once before the test, so the counter
        // reads 1; calling onCreate again makes it 2.
        val app = RuntimeEnvironment.getApplication() as SchoolInCloudApplication
        val preferences = app.getSharedPreferences("school_in_cloud_shared_preferences", Context.MODE_PRIVATE)
        assertEquals(1, preferences.getInt("APP_OPEN_COUNTER", 0))
        app.onCreate()
        assertEquals(2, preferences.getInt("APP_OPEN_COUNTER", 0))
    }
}
