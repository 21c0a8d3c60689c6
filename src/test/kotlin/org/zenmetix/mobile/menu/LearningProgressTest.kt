/*
 * Exercises the learning-progress screen for a student and for parents, reading subject rows,
 * status labels and expanded exam details built from the fake server's data. Subject rows sit in a
 * scrollable list, so the helpers scroll that list to a subject before matching it. Parents first
 * pass through a child chooser, unless they have just one child. The last test edits the parent's
 * children on the server between loading the chooser and opening a child, which forces an error
 * and then a successful retry.
 */
package org.zenmetix.mobile.menu

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click

@RunWith(RobolectricTestRunner::class)
class LearningProgressTest : AppTest() {
    private val steps = Steps(rule)

    /**
     * Matches the scrollable node whose collection info reports at least one row. A node without
     * CollectionInfo counts as zero rows, so it never matches, and neither does an empty list.
     */
    private val subjectList = hasScrollToNodeAction() and SemanticsMatcher("has rows") {
        (it.config.getOrElseNullable(SemanticsProperties.CollectionInfo) { null }?.rowCount ?: 0) > 0
    }

    /** Scrolls the subject list to [subject] and checks the status label its row shows. */
    private fun row(subject: String, status: String) {
        rule.runOnUiThread { rule.onNode(subjectList).performScrollToNode(hasText(subject)) }
        // The label must share a parent with the subject name, so the same status text in another
        // row does not satisfy the check.
        rule.onNode(hasText(status) and hasAnySibling(hasText(subject))).assertExists()
    }

    private fun expand(subject: String) {
        rule.runOnUiThread { rule.onNode(subjectList).performScrollToNode(hasText(subject)) }
        // The first clickable sibling of the subject name is taken as the row's expand control.
        rule.click(rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(subject))).onFirst())
    }

    @Test
    fun studentSeesSubjectsGradesAndAnOpenedSubject() {
        steps.home("ola.student@example.com", "Student1!")
        steps.menu("Learning progress")
        steps.waitFor("You passed 1 of 6 exams")
        // 1 of 6 is about 16.7%, which fits the 17% shown.
        assertTrue(steps.shows("17%") && steps.shows("You have 20% of the exam period left."))
        row("Matematyka", "Zdane")
        expand("Matematyka")
        steps.waitFor("Ocena końcowa: 5")
        // The verbal part comes first, the written one (with its feedback) second.
        assertTrue(steps.shows("First exam") && steps.shows("Second exam") && steps.shows("Bardzo dobra praca."))
        assertTrue(steps.shows("Ewa Zielińska"))
    }

    @Test
    fun examStatesFollowTheServersResults() {
        steps.home("ola.student@example.com", "Student1!")
        steps.menu("Learning progress")
        steps.waitFor("Matematyka")
        row("Język polski", "Zapisano")
        row("Historia", "Oczekiwanie na ocenę")
        row("Biologia", "Niezdane")
        row("Geografia", "Nie zapisano")
        expand("Biologia")
        // 20 % is under the 30 % pass mark.
        steps.waitFor("The exam was not passed")
        // A failed subject shows no final-grade line.
        assertFalse(steps.shows("Ocena końcowa"))
    }

    @Test
    fun parentChoosesAChildFirst() {
        steps.home("anna.parent@example.com", "Parent1!")
        steps.menu("Learning progress")
        steps.waitFor("Choose a child")
        assertTrue(steps.shows("Ola Kowalska"))
        steps.tap("Jakub Kowalski")
        steps.waitFor("Your child passed 1 of 2 exams")
        assertTrue(steps.shows("50%") && steps.shows("Hello, Jakub"))
        row("Edukacja wczesnoszkolna", "Zdane")
        row("Język angielski", "Zapisano")
        // The child's list holds only that child's subjects, so a subject seen in the student's
        // list must not appear.
        assertFalse(steps.shows("Matematyka"))
    }

    @Test
    fun gradeDetailsShowWhatTheListHandsOver() {
        steps.home("anna.parent@example.com", "Parent1!")
        steps.menu("Learning progress")
        steps.tap("Jakub Kowalski")
        steps.waitFor("Edukacja wczesnoszkolna")
        expand("Edukacja wczesnoszkolna")
        // Grade details sits below the expanded exams, so it is scrolled into the tree before the
        // tap.
        rule.runOnUiThread { rule.onNode(subjectList).performScrollToNode(hasText("Grade details")) }
        steps.tap("Grade details")
        // The progress header disappearing shows the detail screen has replaced it.
        rule.waitUntil(10_000) { !steps.shows("Your child passed") }
        assertTrue(steps.shows("Jakub Kowalski") && steps.shows("Class 3 SP") && steps.shows("Edukacja wczesnoszkolna"))
    }

    @Test
    fun aParentWithOneChildGoesStraightToItsProgress() {
        steps.home("piotr.parent@example.com", "Parent2!")
        steps.menu("Learning progress")
        // With one child the chooser is skipped. "0 of 0" shows that the summary still renders
        // when the child has no exams.
        steps.waitFor("Your child passed 0 of 0 exams")
        assertTrue(steps.shows("Zosia Wiśniewska"))
        assertFalse(steps.shows("Choose a child"))
    }

    @Test
    fun aRefusedProgressShowsTheErrorAndTryAgainLoadsIt() {
        val anna = server.state.user(13)!!
        steps.home("anna.parent@example.com", "Parent1!")
        steps.menu("Learning progress")
        steps.waitFor("Jakub Kowalski")
        // Removing id 12 from the parent's children after the chooser has loaded makes the server
        // refuse that child's progress. Adding it back before Try again lets the retry succeed.
        anna.children.remove(12L)
        steps.tap("Jakub Kowalski")
        steps.waitFor("Sorry, something went wrong.")
        anna.children.add(12L)
        steps.tap("Try again")
        steps.waitFor("Your child passed 1 of 2 exams")
        assertFalse(steps.shows("Sorry, something went wrong."))
    }
}
