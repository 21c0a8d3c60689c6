/*
 * Covers login through the real screens against the fake server: the stored session, field
 * validation, the password toggle, the regulations screen shown to users who have not accepted the
 * rules, and the external links. Tests either start on the login screen with startApp and type
 * into fields found by tag, or use startLoggedIn and carry on from what follows login. Results are
 * checked on both sides, in the app's session preferences and in server.state.
 */
package org.zenmetix.mobile.login

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click
import org.zenmetix.mobile.type

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    /**
     * Asserts the field's whole editable text, so a masked value is compared as its bullets: three
     * characters typed show as three bullets.
     */
    private fun passwordShows(text: String) =
        rule.onNodeWithTag("passwordTextField").assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(text)))

    @Test
    fun loginStoresTheSessionAndOpensHome() {
        rule.loginToHome("ola.student@example.com", "Student1!")
        val token = session().getString("TOKEN", null)
        // The stored token must be one the server issued, and issued for user 11.
        assertEquals(11L, server.state.tokens[token])
        assertEquals("11", session().getString("USER_ID", null))
        assertEquals("student", session().getString("USER_ROLE", null))
        rule.waitText("Cześć, Ola!")
    }

    @Test
    fun emailIsCheckedOnFocusLossAndTheButtonWaitsForValidInput() {
        AppHost.startApp(rule)
        rule.type(rule.onNodeWithTag("emailTextField"), "ola.student@example")
        // Clicking the password field moves focus away from the email field, which is what
        // triggers its check.
        rule.click(rule.onNodeWithTag("passwordTextField"))
        rule.onNodeWithText("The email address is not correct.").assertIsDisplayed()
        rule.type(rule.onNodeWithTag("passwordTextField"), "Student1!")
        // A password alone does not enable the button while the email is invalid.
        rule.onNodeWithTag("loginButton").assertIsNotEnabled()
        rule.type(rule.onNodeWithTag("emailTextField"), ".com")
        rule.onNodeWithTag("loginButton").assertIsEnabled()
        rule.onNodeWithText("The email address is not correct.").assertDoesNotExist()
    }

    @Test
    fun wrongPasswordShowsTheIncorrectDataBanner() {
        AppHost.startApp(rule)
        rule.type(rule.onNodeWithTag("emailTextField"), "ola.student@example.com")
        rule.type(rule.onNodeWithTag("passwordTextField"), "Student2!")
        rule.click(rule.onNodeWithTag("loginButton"))
        rule.waitText("Sorry, the data you entered is incorrect.")
        rule.onNodeWithText("The email or password is incorrect.").assertIsDisplayed()
        // A failed login leaves no token on the device and none issued by the server.
        assertNull(session().getString("TOKEN", null))
        assertTrue(server.state.tokens.isEmpty())
    }

    @Test
    fun passwordCanBeShownAndHidden() {
        AppHost.startApp(rule)
        rule.type(rule.onNodeWithTag("passwordTextField"), "abc")
        passwordShows("•••")
        rule.click(rule.onNodeWithContentDescription("Show password"))
        passwordShows("abc")
        rule.click(rule.onNodeWithContentDescription("Hide password"))
        passwordShows("•••")
    }

    @Test
    fun regulationsAcceptedDuringLoginAreSavedAndLeadToTheFirstLoginStart() {
        AppHost.startLoggedIn(rule, "nowy.student@example.com", "Student3!")
        rule.waitText("Before you start")
        // A student under age is not offered the marketing consent.
        rule.onNodeWithText("The app is suited to your role at school.").assertDoesNotExist()
        // Tapping the control labelled Your rights accepts the regulations and moves on to the
        // first-login start, as the checks below confirm.
        rule.tap("Your rights")
        rule.waitText("Hello, Filip!")
        val user = server.state.users.first { it.id == 19L }
        assertTrue(user.mobileAgreement && user.privacyPolicyAgreement)
        // The marketing consent that was never shown is not granted.
        assertFalse(user.dataProcessingAgreement)
    }

    @Test
    fun aTeachersMarketingConsentReachesTheServer() {
        AppHost.startLoggedIn(rule, "nowa.teacher@example.com", "Teacher2!")
        rule.waitText("Before you start")
        // Two taps on Terms of use: as the adult test shows, the accept button is still disabled
        // after one tap and enabled after the second.
        rule.tap("Terms of use")
        rule.tap("Terms of use")
        rule.tap("Your rights")
        // Polls the server, since acceptance is saved by a request that completes after the tap.
        rule.waitUntil(10_000) { server.state.users.first { it.id == 20L }.privacyPolicyAgreement }
        // Left untouched, the marketing consent offered to the teacher reaches the server as
        // given.
        assertTrue(server.state.users.first { it.id == 20L }.dataProcessingAgreement)
    }

    @Test
    fun marketingConsentIsOfferedToAdultsAndTheAcceptButtonNeedsBothRules() {
        // The adult starts with the rules unaccepted but the marketing consent already granted on
        // the server, so the final false shows the screen's choice replaced the stored value.
        server.state.users.first { it.id == 14L }.apply { mobileAgreement = false; privacyPolicyAgreement = false; dataProcessingAgreement = true }
        AppHost.startLoggedIn(rule, "marek.adult@example.com", "Adult1!")
        rule.waitText("Before you start")
        rule.tap("Terms of use")
        rule.onNodeWithText("Your rights").assertIsNotEnabled()
        rule.tap("Terms of use")
        rule.onNodeWithText("Your rights").assertIsEnabled()
        // The adult student turns the marketing consent off; that choice is what the server gets.
        rule.tap("The app is suited to your role at school.")
        rule.tap("Your rights")
        rule.waitText("Hello, Marek!")
        val user = server.state.users.first { it.id == 14L }
        assertTrue(user.mobileAgreement && user.privacyPolicyAgreement)
        assertFalse(user.dataProcessingAgreement)
    }

    @Test
    fun joinUsTermsAndPrivacyLinksOpenTheirPages() {
        AppHost.startApp(rule)
        rule.tap("Fill in the application form")
        // openedUrl takes the started activity off Robolectric's queue, so each check sees only
        // the intent started by the tap just before it.
        assertEquals("https://www.academy.example/formularz", openedUrl())
        rule.tap(rule.onNodeWithTag("loginPage_terms_of_service_link"))
        assertEquals("https://school.example/statute/mobile-app-regulations", openedUrl())
        rule.tap(rule.onNodeWithTag("loginPage_privacy_policy_link"))
        assertEquals("https://school.example/statute/privacy-policy", openedUrl())
    }
}
