/*
 * Tests the share-your-idea form reached from Settings. Sending stores a pair of the sender's id
 * and the text on the fake server, and the Send button's enabled state follows the length limits.
 * Text goes in through the field's set-text action on the UI thread rather than key by key.
 */
package org.zenmetix.mobile.menu

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click

@RunWith(RobolectricTestRunner::class)
class IdeasTest : AppTest() {
    private val steps = Steps(rule)

    /**
     * A getter, so each use queries the node again after recomposition.
     */
    private val send get() = rule.onNode(hasText("Send") and hasClickAction())

    /**
     * performTextReplacement swaps the whole content, so each write replaces the previous text
     * instead of appending to it.
     */
    private fun write(text: String) = rule.runOnUiThread { rule.onNode(hasSetTextAction()).performTextReplacement(text) }

    private fun openIdeas() {
        steps.home("ola.student@example.com", "Student1!")
        steps.menu("Settings")
        steps.tap("Share your idea")
        steps.waitFor("Do you have an idea for a new feature?")
    }

    @Test
    fun anIdeaIsSentAndTheSuccessScreenLeadsBackToSettings() {
        openIdeas()
        write("A map of the school's sports fields")
        steps.tap("Send")
        steps.waitFor("Idea sent")
        // A list keeps order and duplicates, so this also proves exactly one idea was stored.
        assertEquals(listOf(11L to "A map of the school's sports fields"), server.state.ideas)
        steps.tap("Back")
        steps.waitFor("App version 2.8.0")
    }

    @Test
    fun theTextMustHaveFourTo5000CharactersAndARefusalIsShown() {
        openIdeas()
        // Limits traced: 3 characters is disabled, 4 enabled, 5001 disabled, 5000 enabled.
        send.assertIsNotEnabled()
        write("abc")
        send.assertIsNotEnabled()
        write("abcd")
        send.assertIsEnabled()
        write("x".repeat(5001))
        send.assertIsNotEnabled()
        write("x".repeat(5000))
        send.assertIsEnabled()
        // Four characters pass the app's check, but the server counts them without the spaces.
        write("  a ")
        steps.tap("Send")
        steps.waitFor("Something went wrong")
        assertTrue(server.state.ideas.isEmpty())
        // The error goes away by itself within five seconds and leaves the form in place.
        rule.waitUntil(5_000) { !steps.shows("Something went wrong") }
        assertTrue(steps.shows("Do you have an idea for a new feature?"))
    }
}
