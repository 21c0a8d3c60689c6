package org.zenmetix.mobile.login

import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import org.zenmetix.mobile.click
import org.zenmetix.mobile.type
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.captureToImage
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @get:Rule
    val rule = createComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.startServer() }
    }

    @Before fun fresh() { AppHost.startServer() }

    fun shot(name: String) {
        rule.waitForIdle()
        val img = rule.onRoot().captureToImage()
        File("/tmp/tlogin-$name.png").writeBytes(Image.makeFromBitmap(img.asSkiaBitmap()).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        File("/tmp/tlogin-$name.txt").writeText(rule.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
    }

    fun settle(ms: Long = 2000) { Thread.sleep(ms); rule.waitForIdle() }

    fun tryIt(name: String, f: () -> Unit) = try { f() } catch (e: Throwable) { File("/tmp/tlogin-$name.err").writeText(e.stackTraceToString()) }

    @Test
    fun creator() {
        AppHost.startLoggedIn(rule, "nowy.student@example.com", "Student3!")
        settle()
        rule.click(rule.onNodeWithText("Your rights"))
        settle()
        rule.click(rule.onNodeWithText("Create a profile"))
        settle(); shot("c1")
        for (i in 2..6) tryIt("c$i") {
            rule.click(rule.onNodeWithText("Skip"))
            settle(); shot("c$i")
        }
    }

    @Test
    fun reset() {
        AppHost.startApp(rule)
        rule.click(rule.onNodeWithText("Forgot your password?"))
        settle(); shot("r1")
    }

    @Test
    fun password() {
        AppHost.startApp(rule)
        rule.type(rule.onNodeWithTag("passwordTextField"), "abc")
        settle(); shot("p1")
        tryIt("p2") { rule.click(rule.onNodeWithContentDescription("Show password")); settle(); shot("p2") }
    }
}
