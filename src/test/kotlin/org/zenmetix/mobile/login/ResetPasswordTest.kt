/*
 * Tests the forgotten-password form reached from the login screen; the fake server records each
 * reset it accepts in passwordResets, which shows whether a request got through.
 */
package org.zenmetix.mobile.login

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.type

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest : AppTest() {
    private fun openForm() {
        AppHost.startApp(rule)
        rule.tap("Forgot your password?")
        rule.waitText("Reset password")
    }

    /**
     * onNode requires exactly one text field on screen, the form's email field.
     */
    private fun typeEmail(text: String) = rule.type(rule.onNode(hasSetTextAction()), text)

    @Test
    fun knownEmailIsSentAndTheSuccessScreenLeadsBackToLogin() {
        openForm()
        typeEmail("Kuba.Student@example.com")
        rule.tap("Reset password")
        rule.waitText("Check your email")
        // The recorded address is the lower-case form of the mixed-case one typed.
        assertEquals(listOf("kuba.student@example.com"), server.state.passwordResets)
        rule.onNodeWithText("Reset password").assertDoesNotExist()
        rule.tap("Back to login")
        rule.waitUntil(5_000) { rule.loginScreenShown() }
    }

    @Test
    fun malformedEmailIsRefusedLocallyAndAnUnknownOneByTheServer() {
        openForm()
        // Empty, the button is disabled; any typed text enables it, and the malformed address is
        // turned down only after the tap.
        rule.onNodeWithText("Reset password").assertIsNotEnabled()
        typeEmail("kuba.student")
        rule.onNodeWithText("Reset password").assertIsEnabled()
        rule.tap("Reset password")
        rule.waitText("Something went wrong")
        rule.onNodeWithText("Reset password").assertIsNotEnabled()
        typeEmail("@example.org")
        rule.tap("Reset password")
        rule.waitText("Something went wrong")
        // Neither refusal may have registered a reset on the server.
        assertTrue(server.state.passwordResets.isEmpty())
    }
}
