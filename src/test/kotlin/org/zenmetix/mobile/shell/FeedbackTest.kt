/*
 * Drives the feedback screen that home shows on the app's third start, using a stored open
 * counter, and checks what reaches the test server. Each test starts with feedbackScreen(), then
 * checks sent() for the (kind, text) pairs recorded for Ola. The tests cover the store review, a
 * review that fails and falls back to the store page, skipping, written feedback, the
 * 2500-character limit, and a refused request that is retried. A Play Store package is installed
 * only in the tests that need the in-app review to succeed.
 */
package org.zenmetix.mobile.shell

import android.content.Intent
import android.content.pm.PackageInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import com.google.android.play.core.review.ReviewManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.home.*
import org.zenmetix.mobile.type
import org.zenmetix.mobile.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class FeedbackTest : AppTest() {
    /** The app's third start: home then asks for feedback. */
    private fun feedbackScreen(): MainActivity {
        // commit() writes the counter synchronously, so it is already stored when the app starts
        // and reads it.
        prefs.edit().putInt("APP_OPEN_COUNTER", 3).commit()
        grantPush()
        val activity = AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.waitText("What should we improve?")
        return activity
    }

    /**
     * Keeps only Ola's (user 11) feedbacks, reduced to (kind, text) pairs in the order they were
     * recorded. After a skip, for example, it is [("SKIPPED", "")].
     */
    private fun sent() = server.state.feedbacks.filter { it.first == 11L }.map { it.second to it.third }

    /**
     * Registers a package named com.android.vending with the shadow package manager, so the app
     * sees the Play Store as installed.
     */
    private fun installPlayStore() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.android.vending" })

    @Test
    fun greatRunsTheReviewAndSendsOk() {
        installPlayStore()
        // The count is taken before the test, so the check below expects exactly one new review
        // launch no matter what earlier tests launched.
        val reviews = ReviewManagerFactory.launchedReviews.size
        feedbackScreen()
        rule.clickText("How do you like the app?")
        rule.waitText("Thank you for your review!")
        assertEquals(reviews + 1, ReviewManagerFactory.launchedReviews.size)
        assertEquals(listOf("OK" to ""), sent())
        rule.clickText("Continue")
        rule.waitTag("dashboard_notification_button")
    }

    @Test
    fun skipSendsSkipped() {
        feedbackScreen()
        rule.clickText("Skip")
        rule.waitTag("dashboard_notification_button")
        assertEquals(listOf("SKIPPED" to ""), sent())
    }

    @Test
    fun aFailedReviewOpensTheStore() {
        val activity = feedbackScreen() // no Play Store app: the review flow fails
        rule.clickText("How do you like the app?")
        // The store page is started for a result, which is why the for-result queue is polled
        // rather than plain started activities.
        rule.waitUntil(10_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val store = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, store.intent.action)
        assertEquals("market://details?id=${activity.packageName}&reviewId=0", store.intent.dataString)
        // Choosing the review records "OK" even though the in-app review failed.
        assertEquals(listOf("OK" to ""), sent())
        // Back from the store, the review counts as given.
        rule.runOnUiThread { shadowOf(activity).receiveResult(store.intent, android.app.Activity.RESULT_CANCELED, null) }
        rule.waitText("Thank you for your review!")
    }

    @Test
    fun writtenFeedbackIsSentAndTheSuccessScreenCannotBeLeftByBack() {
        val activity = feedbackScreen()
        rule.clickText("What should we improve?")
        rule.type(rule.onNodeWithText("Write your review…"), "Więcej wydarzeń sportowych, proszę.")
        rule.clickText("Send review")
        rule.waitText("Thank you for your review!")
        assertEquals(listOf("HAVE_FEEDBACK" to "Więcej wydarzeń sportowych, proszę."), sent())
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        // The back press leaves the success screen in place.
        assertTrue(rule.has(hasText("Thank you for your review!")))
        rule.clickText("Continue")
        rule.waitTag("dashboard_notification_button")
    }

    @Test
    fun feedbackTextLimitAndServerErrors() {
        feedbackScreen()
        rule.clickText("What should we improve?")
        val field = rule.onNode(hasSetTextAction())
        val send = rule.onNode(hasText("Send review") and hasClickAction())
        // One character over the 2500 limit: the counter shows 2501 / 2500 and sending is
        // disabled, while exactly 2500 enables it.
        rule.runOnUiThread { field.performTextReplacement("a".repeat(2501)) }
        rule.waitText("2501 / 2500", substring = true)
        send.assertIsNotEnabled()
        rule.runOnUiThread { field.performTextReplacement("a".repeat(2500)) }
        rule.waitForIdle()
        send.assertIsEnabled()
        // The server refuses the request (403): the general error view offers a retry, which resends.
        val ola = server.state.users.first { it.id == 11L }
        ola.role = "parent"
        rule.clickText("Send review")
        rule.waitText("Try again")
        // The refused request recorded nothing.
        assertTrue(sent().isEmpty())
        // Turning Ola back into a student lets the retry go through. The single entry that follows
        // shows that the refused attempt did not also count.
        ola.role = "student"
        rule.clickText("Try again")
        rule.waitText("Thank you for your review!")
        assertEquals(listOf("HAVE_FEEDBACK" to "a".repeat(2500)), sent())
    }
}
