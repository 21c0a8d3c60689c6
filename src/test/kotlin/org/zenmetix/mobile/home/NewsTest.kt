package org.zenmetix.mobile.home

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppTest

@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {
    @Test
    fun newsListAndDetails() {
        val activity = rule.home("ola.student@example.com", "Student1!")
        // A news item of the dashboard's carousel opens its details.
        rule.clickText("Galeria z pikniku szkolnego", substring = true)
        rule.waitText("Zobacz zdjęcia z majowego pikniku.", substring = true)
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        // All news: the list the server gives this student.
        rule.clickTag("dashboard_all_news_button")
        rule.waitText("Konsultacje psychologiczne", substring = true)
        // The oldest comes last; the employees' news is not among them.
        rule.runOnUiThread { rule.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(shows("Witamy w nowym semestrze", substring = true)) }
        rule.waitText("Witamy w nowym semestrze", substring = true)
        assertFalse(rule.has(shows("Rada pedagogiczna", substring = true)))
        rule.clickText("Witamy w nowym semestrze", substring = true)
        rule.waitText("Sprawdź harmonogram", substring = true)
    }
}
