/*
 * Walks newly created accounts through the first login: the regulations, the welcome screen, then
 * the five-step profile creator, checking both the screen and what the server stores for the new
 * user. rule and server come from AppTest. welcome logs in and accepts the rights screen, creator
 * goes on to step 1, and skipTo taps Skip until a given step, waiting for each "Step n" label
 * along the way, so each test starts on the step it checks. Text fields are addressed by their
 * order among the nodes that accept text, and the first clickable node with an empty content
 * description serves as the back arrow.
 */
package org.zenmetix.mobile.first

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTextClearance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.R
import org.zenmetix.mobile.login.dump
import org.zenmetix.mobile.login.tap
import org.zenmetix.mobile.login.waitGone
import org.zenmetix.mobile.login.tapLink
import org.zenmetix.mobile.login.waitText
import org.zenmetix.mobile.type
import org.zenmetix.mobile.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class FirstLoginTest : AppTest() {
    /**
     * Set by welcome, so tests that use it must call welcome or creator first.
     */
    private lateinit var activity: MainActivity

    companion object {
        /**
         * The server id of the default new account; user() falls back to it.
         */
        const val STUDENT = 19L
    }

    private fun user(id: Long = STUDENT) = server.state.users.first { it.id == id }

    /** A first login: the regulations accepted, then the welcome screen. */
    private fun welcome(email: String = "nowy.student@example.com", password: String = "Student3!") {
        activity = AppHost.startLoggedIn(rule, email, password)
        rule.waitText("Your rights")
        rule.tap("Your rights")
        rule.waitText("Create a profile")
    }

    private fun creator(email: String = "nowy.student@example.com", password: String = "Student3!") {
        welcome(email, password)
        rule.tap("Create a profile")
        rule.waitText("Szachy")
    }

    private fun skipTo(step: Int) {
        // The loop starts at 2 because the creator opens on step 1. skipTo(5) taps Skip four
        // times, waiting for steps 2, 3, 4 and 5; skipTo(1) taps nothing.
        for (n in 2..step) {
            rule.tap("Skip")
            rule.waitText("Step $n")
        }
    }

    /**
     * index counts text inputs in screen order, from 0.
     */
    private fun typeInto(index: Int, text: String) = rule.type(rule.onAllNodes(hasSetTextAction())[index], text)

    /**
     * The first clickable node with an empty content description is the header's back arrow.
     */
    private fun back() = rule.tap(rule.onAllNodes(hasClickAction() and hasContentDescription("")).onFirst())

    @Test
    fun welcomeGreetsByFirstNameOnTheRolesBackgroundAndCreateOpensTheCreator() {
        welcome()
        rule.onNodeWithText("Hello, Filip!").assertExists()
        val background = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().resources, R.drawable.bg_brick)
        // One screen point near the corner is compared with the middle pixel of the drawable; they
        // are equal only when the welcome screen draws that background there.
        val shown = rule.onRoot().captureToImage().toPixelMap()[20, 20].toArgb()
        assertEquals(background.getPixel(background.width / 2, background.height / 2), shown)
        rule.tap("Create a profile")
        rule.waitText("Step 1")
        rule.onNodeWithText("What do you like?").assertExists()
    }

    @Test
    fun interestsFromTheServerAreChosenAndSavedOnTheProfile() {
        creator()
        // Set up is enabled only while at least one interest is selected; tapping the same chip
        // twice deselects it.
        rule.onNodeWithText("Set up").assertIsNotEnabled()
        rule.tap("Piłka nożna")
        rule.onNodeWithText("Set up").assertIsEnabled()
        rule.tap("Piłka nożna")
        rule.onNodeWithText("Set up").assertIsNotEnabled()
        rule.tap("Szachy")
        rule.tap("Robotyka")
        rule.tap("Set up")
        rule.waitText("Step 2")
        // The tags follow the tap order: Szachy, then Robotyka. The deselected football interest
        // is absent.
        assertEquals(listOf(11L, 5L), user().tags)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop decodes the photo with ImageDecoder, which needs real graphics
    fun photoTakenAndCroppedRoundIsUploadedAsTheAvatar() {
        creator()
        skipTo(2)
        rule.onNodeWithText("Create account").assertIsNotEnabled()
        // With the permission granted, the tap starts the camera instead of the toast checked in
        // the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        rule.tap("Take a photo")
        // The camera, another app, writes a red picture through the content address the app shares, and reports success.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // EXTRA_OUTPUT carries the address where the camera must write the picture; the content
        // scheme shows that the app shares it through a provider.
        val target = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("content", target.scheme)
        // Writes a 300×200 solid red PNG to that address.
        activity.contentResolver.openOutputStream(target)!!.use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // receiveResult hands the result to the activity as the camera returning RESULT_OK.
        rule.runOnUiThread { shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null) }
        rule.waitText("Apply")
        rule.tap("Apply")
        rule.onNodeWithText("Create account").assertIsEnabled()
        rule.tap("Create account")
        rule.waitText("Step 3")
        val uploaded = BitmapFactory.decodeByteArray(user().avatar, 0, user().avatar!!.size)
        // The avatar is scaled to a width of 256 on upload.
        assertEquals(256, uploaded.width)
        // Cut round: the corner is the crop's white, the middle the photo's red.
        assertEquals(Color.WHITE, uploaded.getPixel(2, 2) or 0x0F0F0F)
        // The centre of the 256-pixel avatar must still be strongly red; the thresholds allow for
        // drift from scaling and encoding.
        assertTrue(Color.red(uploaded.getPixel(128, 128)) > 200 && Color.green(uploaded.getPixel(128, 128)) < 60)
    }

    @Test
    fun withoutTheCameraPermissionNoPhotoIsTaken() {
        creator()
        skipTo(2)
        // Clicks run on the desktop UI thread; the toast needs a looper there, as Android's main thread has.
        rule.runOnUiThread { if (Looper.myLooper() == null) Looper.prepare() }
        rule.tap("Take a photo")
        // Running the main looper lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The app needs access to the camera to take a photo.", ShadowToast.getTextOfLatestToast())
        // null means no activity was started for a result, so no camera opened.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun socialLinksAreAddedEditedRemovedAndSaved() {
        creator()
        skipTo(3)
        rule.onNodeWithText("Save").assertIsNotEnabled()
        rule.tap(rule.onAllNodesWithText("Add")[3]) // Instagram
        rule.waitText("Paste the link to your profile.")
        // The dialog's Add stays disabled while its field is empty.
        rule.onNode(hasText("Add") and hasClickAction()).assertIsNotEnabled()
        typeInto(0, "filip_n")
        rule.tap("Add")
        rule.waitText("@filip_n", 5_000)
        rule.tap(rule.onAllNodesWithText("Add")[0]) // the first kind, at the top
        typeInto(0, "filip.nowicki")
        rule.tap("Add")
        // Typed "filip.nowicki", shown "@filipnowicki": the dot is dropped from the displayed
        // handle.
        rule.waitText("@filipnowicki", 5_000)
        // Its tick removes it again (the first clickable unnamed image is the header's back arrow).
        rule.tap(rule.onAllNodes(hasClickAction() and hasContentDescription(""))[1])
        rule.waitGone("@filipnowicki")
        rule.tap("Save")
        rule.waitText("Step 4")
        val u = user()
        // Only Instagram survives, since the first-kind link was removed before saving; each of
        // the other five stays an empty string.
        assertTrue(u.instagramUrl.endsWith("filip_n"))
        assertEquals(listOf("", "", "", "", ""), listOf(u.facebookUrl, u.snapchatUrl, u.tiktokUrl, u.youtubeUrl, u.twitterUrl))
    }

    @Test
    fun aboutMeNeedsOneTo511CharactersAndPassesTheCurseCheck() {
        creator()
        skipTo(4)
        rule.onNodeWithText("Next").assertIsNotEnabled()
        // 512 characters is one over the limit, so Next stays disabled.
        typeInto(0, "x".repeat(512))
        rule.onNodeWithText("Next").assertIsNotEnabled()
        // The text is cleared on the UI thread, like the other direct node actions in this class.
        rule.runOnUiThread { rule.onNode(hasSetTextAction()).performTextClearance() }
        typeInto(0, "Lubię szachy, nie jestem idiota.")
        rule.tap("Next")
        // The text is refused, with the forbidden words listed, and the step does not advance.
        rule.waitText("The text contains forbidden words: idiota, idiot.", 5_000)
        rule.runOnUiThread { rule.onNode(hasSetTextAction()).performTextClearance() }
        typeInto(0, "Lubię szachy i roboty.")
        rule.tap("Next")
        rule.waitText("Step 5")
        assertEquals("Lubię szachy i roboty.", user().aboutMe)
    }

    @Test
    fun locationNeedsEveryFieldAndAKnownStreetBeforeItIsSaved() {
        creator()
        skipTo(5)
        typeInto(0, "Nieznana")
        typeInto(1, "7")
        typeInto(2, "00-001")
        // Save stays disabled until all four fields hold text; clearing the street below disables
        // it again.
        rule.onNodeWithText("Save").assertIsNotEnabled()
        typeInto(3, "Warszawa")
        rule.onNodeWithText("Save").assertIsEnabled()
        rule.tap("Save")
        // The unknown street is refused and the step stays, showing this message.
        rule.waitText("Type your address to continue.")
        rule.runOnUiThread { rule.onAllNodes(hasSetTextAction())[0].performTextClearance() }
        rule.onNodeWithText("Save").assertIsNotEnabled()
        typeInto(0, "Puławska")
        rule.tap("Save")
        rule.waitText("Not now")
        val address = user().address!!
        assertEquals(listOf("Puławska", "7", "00-001", "Warszawa"), listOf(address.street, address.number, address.zipcode, address.city))
    }

    @Test
    fun aLocationThatCannotBeCheckedWithoutTheServerShowsTheError() {
        creator()
        skipTo(5)
        listOf("Puławska", "7", "00-001", "Warszawa").forEachIndexed { index, text -> typeInto(index, text) }
        // The port is kept so the restarted server listens where the app already sends its
        // requests.
        val port = server.port
        server.stop()
        try {
            rule.tap("Save")
            rule.waitText("Try again")
        } finally {
            // Restarted in finally so that the server is up again even if the wait fails; the
            // field is reassigned to the new instance.
            server = AppHost.startServer(port)
        }
    }

    @Test
    fun backAndSkipFollowTheStepOrderAndTheSkippedLocationEndsAtHome() {
        creator()
        skipTo(5)
        rule.onNodeWithText("Where do you live?").assertExists()
        // Back four times from step 5 visits steps 4, 3, 2 and 1 in turn.
        for (n in 4 downTo 1) {
            back()
            rule.waitText("Step $n")
        }
        skipTo(5)
        // Skipping the location asks first, offering a way back to the step.
        rule.tap("Skip")
        rule.waitText("Back to setting your location")
        rule.tap("Back to setting your location")
        rule.onNodeWithText("Step 5").assertExists()
        rule.tap("Skip")
        rule.waitText("Back to setting your location")
        // The last clickable Skip is the confirmation's, since the step's own Skip matches too.
        rule.tap(rule.onAllNodes(hasText("Skip") and hasClickAction()).onLast())
        rule.waitText("Not now")
    }

    @Test
    fun anEmployeeEndsOnTheSuccessScreenWhoseButtonsOpenTheStatuteAndHome() {
        creator("nowa.teacher@example.com", "Teacher2!")
        // An employee's step 1 asks a different question than a student's.
        rule.onNodeWithText("What are you interested in?").assertExists()
        skipTo(5)
        rule.tap("Skip")
        rule.waitText("Back to setting your location")
        rule.tap(rule.onAllNodes(hasText("Skip") and hasClickAction()).onLast())
        // An employee finishes on this success screen; the student flows above end at home, with
        // its "Not now".
        rule.waitText("Now you can use all features of the app.")
        rule.tapLink("By using the app, you accept the", "terms of use")
        rule.waitText("Terms of use")
        // Back from the terms returns to the success screen, whose text then leads home.
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.tap("Now you can use all features of the app.")
        rule.waitText("Not now")
    }
}
