/*
 * Drives the privacy-and-consents screen under Robolectric and checks that each switch change
 * reaches the fake server's user record and then shows again on screen. Each test logs in through
 * the shared Steps helper and opens the menu entry. Switches are then found by their position
 * among the toggleable nodes, so the order and number of switches are part of what is tested.
 * After each change the test waits first for the server flag and then for switchesShown before it
 * reads a switch again.
 */
package org.zenmetix.mobile.menu

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click

@RunWith(RobolectricTestRunner::class)
class ConsentsTest : AppTest() {
    private val steps = Steps(rule)

    /**
     * Indexes into all toggleable nodes in tree order. An index past the count fails only when the
     * node is used.
     */
    private fun switch(index: Int) = rule.onAllNodes(isToggleable())[index]

    /** Waits for the screen to show its switches again (it hides them while a request runs). */
    private fun switchesShown(count: Int) = rule.waitUntil(10_000) { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size == count }

    /**
     * The record is looked up before login, so the test holds the same object the server updates.
     * The `!!` fails the test at once if the fake server has no such user.
     */
    private fun openAdultConsents() = server.state.user(14)!!.also {
        steps.home("marek.adult@example.com", "Adult1!")
        steps.menu("Privacy and consents")
        steps.waitFor("Recording of exams")
    }

    @Test
    fun adultStudentGivesAnExamConsent() {
        val marek = openAdultConsents()
        // Switches: map, two fixed ones, marketing, recording of exams, exams outside the school.
        switch(4).assertIsOff()
        rule.click(switch(4))
        rule.waitUntil(10_000) { marek.recordingExams }
        switchesShown(6)
        switch(4).assertIsOn()
        assertTrue(marek.passingExams)
    }

    @Test
    fun withdrawingAnExamConsentAsksFirst() {
        val marek = openAdultConsents()
        // Switch 5 starts on, so clicking it is a withdrawal. That opens a confirmation instead of
        // saving, and the server flag stays true until the refusal is tapped.
        rule.click(switch(5))
        steps.waitFor("Taking exams online")
        assertTrue(marek.passingExams)
        steps.tap("I do not agree")
        rule.waitUntil(10_000) { !marek.passingExams }
        switchesShown(6)
        switch(5).assertIsOff()
        // Refusing online exams also leaves recording off on the server.
        assertFalse(marek.recordingExams)
    }

    @Test
    fun parentSavesAChildsConsents() {
        // Both children's records are taken so the test can check that saving one child's consents
        // leaves the other untouched.
        val (ola, kuba) = server.state.user(11)!! to server.state.user(12)!!
        steps.home("anna.parent@example.com", "Parent1!")
        steps.menu("Privacy and consents")
        switch(3).assertIsOn()
        steps.tap("Children's consents")
        steps.waitFor("Jakub Kowalski")
        assertTrue(steps.shows("Ola Kowalska"))
        // Clicks the last clickable node that shares a parent with the child's name; this opens
        // that child's consents.
        rule.click(rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Jakub Kowalski"))).onLast())
        steps.waitFor("Recording of exams")
        // Jakub's class is a primary one: no map switch, only consultations, recording and exams online.
        assertEquals(3, rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size)
        rule.click(switch(1))
        rule.waitUntil(10_000) { kuba.recordingExams }
        switchesShown(3)
        assertFalse(kuba.passingExams || kuba.psychologistConsent)
        steps.tap("Save consents")
        rule.waitUntil(10_000) { kuba.passingExams && kuba.psychologistConsent }
        // The Save button goes away once saving has finished.
        rule.waitUntil(10_000) { !steps.shows("Save consents") }
        assertFalse(ola.psychologistConsent)
    }
}
