/*
 * Tests the own profile and its editing hub against the fake server's user 11, using the
 * ProfileKit extensions on the compose rule. Each test logs in, reaches the profile or the hub,
 * acts through clicks and text fields, and then waits until the server record changes. The
 * validation tests instead check the Save button's enabled state and that the record keeps its
 * seeded values. The class runs in Robolectric's native graphics mode, in which the photo test
 * draws and compresses a real bitmap.
 */
package org.zenmetix.mobile.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click
import org.zenmetix.mobile.type

/** The own profile and its editing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AppTest() {
    companion object {
        const val OLA = "ola.student@example.com"
        const val PASSWORD = "Student1!"
    }

    /**
     * A getter, so every read gets the current record after the app has written to it.
     */
    private val ola get() = server.state.user(11)!!

    /** Logs in as Ola, opens the profile tab and from it the edit hub. */
    private fun editHub() = rule.ownProfile(OLA, PASSWORD).also {
        // The hub is reached through the Add social media entry on the profile.
        rule.clickText("Add social media")
        rule.waitText("My data")
    }

    /** The hub's "Edit" buttons: about-me first, the address second. */
    private fun clickEdit(index: Int) {
        rule.waitText("Edit")
        // Picking by index depends on the clickable Edit nodes staying in tree order.
        val node = rule.onAllNodes(hasText("Edit") and hasClickAction())[index]
        // Scrolling can throw when the node is not in a scrollable parent; runCatching ignores
        // that, and the click still happens.
        rule.runOnUiThread { runCatching { node.performScrollTo() } }
        rule.click(node)
        rule.waitForIdle()
    }

    /** Replaces the text of the screen's [index]th text field. */
    private fun fill(index: Int, text: String) {
        rule.waitFor(hasSetTextAction())
        // The field is cleared first, and only non-empty text is typed, so an empty string leaves
        // the field empty; aboutMeRules relies on this to disable Save.
        rule.runOnUiThread { rule.onAllNodes(hasSetTextAction())[index].performTextClearance() }
        if (text.isNotEmpty()) rule.type(rule.onAllNodes(hasSetTextAction())[index], text)
        rule.waitForIdle()
    }

    @Test
    fun ownProfileFromServer() {
        // The sentence is 36 characters with its trailing space. Six copies trimmed make 215, more
        // than 150, so the profile shows the first 150 characters and an ellipsis until Show more
        // is tapped.
        ola.aboutMe = "Lubię piłkę nożną, szachy i roboty. ".repeat(6).trim()
        val activity = rule.ownProfile(OLA, PASSWORD)
        rule.waitText("Class 8C")
        rule.waitText("Robotyka")
        rule.waitText(ola.aboutMe.take(150) + "...")
        rule.clickText("Show more")
        rule.waitText(ola.aboutMe)
        // The Instagram link (the only one set) opens in the browser.
        rule.clickBeside("Add social media", above = true)
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://instagram.example/ola", opened.dataString)
    }

    @Test
    fun blockedAccountSheetOpensSupport() {
        rule.loginHome(OLA, PASSWORD)
        // The account is deactivated after login, so home loads normally and the inactive state is
        // met only on opening the profile.
        ola.active = false
        rule.clickTag("navigation_profile_button")
        rule.waitText("Profile not active")
        rule.clickText("Contact us")
        assertEquals(IntercomSpace.Home, Intercom.client().lastPresented)
    }

    @Test
    fun changeAndRemovePhoto() {
        val activity = editHub()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val file = File(activity.cacheDir, "me.png")
        // A 60 by 60 blue PNG in the cache directory is the picture returned from the gallery.
        file.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.clickText("Change")
        rule.clickText("Choose from gallery")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The picker's result is delivered by hand on the UI thread, with the file's URI as its
        // data.
        rule.runOnUiThread { shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
        rule.clickText("Apply")
        rule.waitUntil(10_000) { ola.avatar != null }
        rule.clickText("Change")
        rule.clickText("Delete photo")
        rule.waitUntil(10_000) { ola.avatar == null }
    }

    @Test
    fun removeAboutMeAddressAndInterestsAfterConfirm() {
        editHub()
        rule.clickText("Remove description")
        rule.waitText("Remove your description?")
        // The dialog's confirm button has the same label; clickText takes the last match, which is
        // the dialog's.
        rule.clickText("Remove description")
        rule.waitUntil(10_000) { ola.aboutMe.isEmpty() }
        rule.clickText("Remove address")
        rule.waitText("Remove your address?")
        rule.clickText("Remove address")
        rule.waitUntil(10_000) { ola.address == null }
        rule.clickText("Delete interests")
        rule.waitText("Remove interests?")
        rule.clickText("Remove")
        rule.waitUntil(10_000) { ola.tags.isEmpty() }
        rule.waitText("No information")
    }

    @Test
    fun editAboutMe() {
        editHub()
        clickEdit(0)
        fill(0, "Gram w szachy i buduję roboty.")
        rule.clickText("Save")
        rule.waitUntil(10_000) { ola.aboutMe == "Gram w szachy i buduję roboty." }
        rule.waitText("My data")
        rule.waitText("Gram w szachy i buduję roboty.")
    }

    /** About-me: 1 to 511 characters, and a text with a forbidden word is refused with the server's message. */
    @Test
    fun aboutMeRules() {
        editHub()
        clickEdit(0)
        fill(0, "")
        val save = rule.onAllNodes(hasText("Save") and hasClickAction()).onLast()
        save.assertIsNotEnabled()
        fill(0, "a".repeat(511))
        // Counter traced: 511 / 511 enables Save; one more character gives 512 and an error
        // suffix, which disables it.
        rule.waitText("511 / 511")
        save.assertIsEnabled()
        rule.typeInto(hasSetTextAction(), "a")
        rule.waitText("512 / 511 - Enter text")
        save.assertIsNotEnabled()
        // The server refuses this text and names the word in its message; the record keeps its
        // seeded description.
        fill(0, "Ty kretynie")
        rule.clickText("Save")
        rule.waitText("The text contains forbidden words: kretyn.")
        assertEquals("Lubię piłkę nożną, szachy i roboty.", ola.aboutMe)
    }

    @Test
    fun editAddress() {
        editHub()
        clickEdit(1)
        rule.waitText("Street")
        fill(0, "Targowa")
        fill(1, "5")
        // The fields in order are street, number and zip code.
        fill(2, "03-728")
        rule.clickText("Save")
        rule.waitUntil(10_000) { ola.address?.street == "Targowa" }
        assertEquals("5", ola.address!!.number)
        assertEquals("03-728", ola.address!!.zipcode)
    }

    /** Address: every field is required, and an address the server does not know is marked invalid. */
    @Test
    fun addressRules() {
        editHub()
        clickEdit(1)
        rule.waitText("Street")
        // Emptying the number field shows the required-field error and disables Save.
        fill(1, "")
        rule.waitText("This field cannot be empty")
        rule.onAllNodes(hasText("Save") and hasClickAction()).onLast().assertIsNotEnabled()
        fill(1, "7")
        // The server does not know this street, so saving is refused and the record keeps its
        // seeded street.
        fill(0, "Nieznana")
        rule.clickText("Save")
        rule.waitText("The address is not in the correct format. Please check it for errors.")
        assertEquals("Marszałkowska", ola.address!!.street)
    }

    @Test
    fun editInterests() {
        editHub()
        rule.clickText("Edit interests")
        // The server's categories; Ola has Piłka nożna, Robotyka and Szachy.
        rule.waitText("Na świeżym powietrzu")
        rule.clickText("Rower")
        rule.clickText("Szachy")
        rule.clickText("Save")
        // Sorting makes the comparison independent of the order in which the server stores the
        // tags.
        rule.waitUntil(10_000) { ola.tags.sorted() == listOf(1L, 5L, 14L) }
        rule.waitText("My data")
        rule.waitText("Rower")
        assertEquals(false, rule.shows("Szachy"))
    }

    @Test
    fun socialLinks() {
        editHub()
        rule.waitText("@instagramexampleola")
        // Delete Instagram (its tick at the row's end), then set TikTok.
        rule.clickBeside("@instagramexampleola")
        rule.waitUntil(10_000) { ola.instagramUrl.isNullOrEmpty() }
        rule.waitGone("@instagramexampleola")
        rule.clickBeside("TikTok")
        val next = rule.onAllNodes(hasText("Next") and hasClickAction()).onLast()
        // Next starts disabled while the handle field is empty.
        next.assertIsNotEnabled()
        rule.typeInto(hasSetTextAction(), "ola.gra")
        rule.clickText("Next")
        // The typed handle is stored as a full TikTok profile URL.
        rule.waitUntil(10_000) { ola.tiktokUrl == "https://www.tiktok.com/@ola.gra" }
        rule.waitText("@olagra")
    }
}
