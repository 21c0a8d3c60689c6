/*
 * Checks the school-year schedule screen against the fake server's schedule list: the row count,
 * opening a period full screen, and the empty state. Rows are counted from the list's
 * CollectionInfo rather than by text.
 */
package org.zenmetix.mobile.menu

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import org.zenmetix.mobile.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppTest

@RunWith(RobolectricTestRunner::class)
class ScheduleTest : AppTest() {
    private val steps = Steps(rule)

    /** The rows of the schedule list: a leading empty one, then one image per period. */
    private fun rows(): Int {
        // Matches any node that carries CollectionInfo; the first one found is taken as the
        // schedule list.
        val rows = SemanticsMatcher("rows") { it.config.contains(SemanticsProperties.CollectionInfo) }
        rule.waitUntil(10_000) { rule.onAllNodes(rows).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodes(rows).fetchSemanticsNodes().first().config[SemanticsProperties.CollectionInfo].rowCount
    }

    @Test
    fun studentSeesThePeriodsOfTheSchoolYear() {
        steps.home("ola.student@example.com", "Student1!")
        steps.menu("School year schedule")
        // One row per schedule entry, plus the leading empty row.
        assertEquals(server.state.schedule.size + 1, rows())
        assertFalse(steps.shows("No schedule yet"))
    }

    @Test
    fun parentSeesTheScheduleAndOpensAPeriodFullScreen() {
        // Removing the first entry before login leaves 4 rows: three periods plus the leading row.
        server.state.schedule.removeAt(0)
        steps.home("anna.parent@example.com", "Parent1!")
        steps.menu("School year schedule")
        assertEquals(4, rows())
        val period = hasClickAction() and SemanticsMatcher("in the list") { it.parent?.config?.contains(SemanticsProperties.CollectionInfo) == true }
        rule.click(rule.onAllNodes(period).onFirst())
        // The full-screen view adds a second root, so the root count goes from one to two, and
        // back to one after closing.
        rule.waitUntil(10_000) { rule.onAllNodes(isRoot()).fetchSemanticsNodes().size == 2 }
        // The full-screen view's only control is its close cross.
        rule.click(rule.onAllNodes(hasClickAction()).onLast())
        rule.waitUntil(10_000) { rule.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun anEmptyScheduleSaysSo() {
        server.state.schedule.clear()
        steps.home("ola.student@example.com", "Student1!")
        steps.menu("School year schedule")
        steps.waitFor("No schedule yet")
    }
}
