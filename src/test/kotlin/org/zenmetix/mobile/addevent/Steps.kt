package org.zenmetix.mobile.addevent

import android.Manifest
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click
import org.zenmetix.mobile.type
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.zenmetix.mobile.ui.main.MainActivity

/** Shared steps of the add/edit-event and consultation tests. */
object Steps {
    /** Logs in with notifications already allowed (so home asks nothing) and waits for home. */
    fun home(rule: ComposeContentTestRule, email: String, password: String): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppHost.startLoggedIn(rule, email, password)
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("navigation_start_button").fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    /** Saves what the screen shows (image and semantics tree) under /tmp, to look at while writing a test. */
    fun shot(rule: ComposeContentTestRule, name: String) {
        rule.waitForIdle()
        val roots = rule.onAllNodes(isRoot())
        roots.fetchSemanticsNodes().indices.forEach { i ->
            val img = roots[i].captureToImage()
            File("/tmp/taddpsych-$name-$i.png").writeBytes(Image.makeFromBitmap(img.asSkiaBitmap()).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        }
        File("/tmp/taddpsych-$name.txt").writeText(rule.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
    }
}

fun ComposeContentTestRule.waitText(text: String, substring: Boolean = false, timeout: Long = 10_000) =
    waitUntil(timeout) { onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

fun ComposeContentTestRule.clickText(text: String, substring: Boolean = false) {
    waitText(text, substring)
    tap(onNodeWithText(text, substring))
}

/** Scrolls the node into view when it is in a scrolled container, then clicks it. */
fun ComposeContentTestRule.tap(node: SemanticsNodeInteraction) {
    runOnUiThread { runCatching { node.performScrollTo() } }
    waitForIdle()
    click(node)
    waitForIdle()
}

/** Scrolls the field into view and types into it. */
fun ComposeContentTestRule.typeInto(node: SemanticsNodeInteraction, text: String) {
    runOnUiThread { runCatching { node.performScrollTo() } }
    waitForIdle()
    type(node, text)
    waitForIdle()
}

/** Replaces the field's text, as a user selecting all and typing would. */
fun ComposeContentTestRule.replace(node: SemanticsNodeInteraction, text: String) {
    runOnUiThread { runCatching { node.performScrollTo() }; node.performTextReplacement(text) }
    waitForIdle()
}

/** Saves the screen of a failing test under /tmp (see [Steps.shot]); wrap it inside the Compose rule. */
fun shotOnFailure(rule: ComposeContentTestRule) = object : TestWatcher() {
    override fun failed(e: Throwable?, description: Description) {
        runCatching { Steps.shot(rule, "failed-" + description.methodName) }
    }
}
