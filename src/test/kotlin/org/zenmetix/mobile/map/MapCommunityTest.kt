/*
 * Robolectric UI tests for the map's community screens: each logs in as a seeded account, drives
 * the Compose screens through the MapKit helpers, and checks both what is shown and what the fake
 * server's state holds afterwards. Most tests first change server.state (page size, consent flags,
 * consent requests) before opening the map, so the screens start from that state. walkThroughSteps
 * drives the onboarding screens that every test reaching "Show me" needs. Native graphics mode
 * lets png encode a real bitmap for the gallery-picker test.
 */
package org.zenmetix.mobile.map

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/** The community side of the map: its list and filter, the consents, the photo prompt and the first-run onboarding. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapCommunityTest : AppTest() {
    /**
     * The student account used by most tests; the tests below read and set its record as server
     * user 11.
     */
    private fun ola() = rule.openMap("ola.student@example.com", "Student1!")

    @Test
    fun communityListIsPagedAndOpensAPerson() {
        // A page size of 2 on the shared server state makes the community list fetch in several
        // requests, so the list has to page to show everyone.
        server.state.config.pageSize = 2
        ola()
        // Waiting for all markers first ensures the map has loaded before the list button is used.
        rule.waitItems(MapTest.PEOPLE)
        rule.click(rule.onNodeWithTag("mapListButton"))
        // Five people in pages of two: the last comes with the third page.
        rule.waitText("Piotr Wiśniewski")
        rule.clickText("Marek Nowak")
        // A substring match is used because the bio holds more text than this phrase.
        rule.waitText("Biegam maratony", substring = true)
    }

    @Test
    fun communityFilterSummarySavesClearsAndCancels() {
        val activity = ola()
        rule.waitItems(MapTest.PEOPLE)
        rule.filterIcon()
        rule.clickText("All", index = 0)
        rule.clickText("Szachy")
        // The first Apply closes the picker and leaves the chosen chip on the filter screen; the
        // second, after the chip is seen, applies the filter to the map.
        rule.clickText("Apply")
        rule.waitText("Szachy")
        rule.clickText("Apply")
        // Chess: only Ewa, of those around.
        rule.waitItems(1)
        // filterCount reads the digit-only text in the toolbar, so one active filter gives "1".
        assertEquals("1", rule.filterCount())
        // Back cancels: the map keeps the saved filter.
        rule.filterIcon()
        rule.waitText("Szachy")
        rule.back(activity)
        rule.waitItems(1)
        rule.filterIcon()
        // Delete all followed by Apply should bring back every person and drop the badge count to
        // "0".
        rule.clickText("Delete all")
        rule.waitGone("Szachy")
        rule.clickText("Apply")
        rule.waitItems(MapTest.PEOPLE)
        assertEquals("0", rule.filterCount())
    }

    @Test
    fun studentPicksClassesFromTheServer() {
        ola()
        rule.waitItems(MapTest.PEOPLE)
        rule.filterIcon()
        rule.clickText("All classes")
        rule.clickText("8C", substring = true)
        rule.clickText("Secondary school")
        // Done closes the class picker; waitGone then proves the placeholder label was replaced by
        // the two picked classes.
        rule.clickText("Done")
        rule.waitGone("All classes")
        rule.clickText("Apply")
        // Zosia (8C), Marek (secondary school), and Anna and Piotr, whose children are in 8C.
        rule.waitItems(4)
        // Two classes picked in one filter still count as a single active filter.
        assertEquals("1", rule.filterCount())
    }

    @Test
    fun parentPicksTheSchoolStaffGroupOrAClass() {
        rule.openMap("piotr.parent@example.com", "Parent2!")
        rule.waitItems(MapTest.PEOPLE)
        rule.filterIcon()
        rule.clickText("All", index = 0)
        // Picking the staff group then needs Confirm to close the audience choice before Apply
        // saves the filter.
        rule.clickText("The whole school community")
        rule.clickText("Confirm")
        rule.clickText("Apply")
        // School staff only: Ewa.
        rule.waitItems(1)
        // Parents of class 3B: Anna, whose son is in it.
        rule.filterIcon()
        rule.clickText("Delete all")
        rule.clickText("All", index = 0)
        rule.clickText("Select classes")
        rule.clickText("3B", substring = true)
        rule.clickText("Done")
        rule.clickText("Confirm")
        rule.clickText("Apply")
        // The list is opened because the check is for a name, not a marker count.
        rule.click(rule.onNodeWithTag("mapListButton"))
        rule.waitText("Anna Kowalska")
    }

    @Test
    fun visibilityOnTheMapNeedsTheSwitchThenIsSaved() {
        // With map consent set to false the map shows the visibility prompt instead of people.
        server.state.user(11)!!.userMapConsent = false
        ola()
        rule.waitText("Visibility on the map")
        // OK starts disabled; the test then turns the switch on and checks that it becomes
        // enabled.
        rule.onNode(hasClickAction() and hasText("OK")).assertIsNotEnabled()
        rule.clickText("See the requirements")
        rule.waitText("Your visibility on the map")
        rule.clickText("I understand")
        rule.waitGone("Your visibility on the map")
        rule.click(rule.onNode(isToggleable()))
        rule.onNode(hasClickAction() and hasText("OK")).assertIsEnabled()
        rule.clickText("OK")
        rule.waitItems(MapTest.PEOPLE)
        // The consent reaches the server only after OK is pressed.
        assertEquals(true, server.state.user(11)!!.userMapConsent)
    }

    @Test
    fun minorAsksTheGuardianAndSeesWhenTheyRefuse() {
        // Removing the seeded map request for student 12 lets this account start with the ask
        // button rather than a pending status.
        server.state.consentRequests.removeIf { it.student == 12L && it.kind == "map" }
        rule.openMap("kuba.student@example.com", "Student2!")
        rule.clickText("Ask for consent")
        rule.waitText("Request sent. Waiting for your guardian's answer.")
        // single fails if the click created no request or more than one.
        val request = server.state.consentRequests.single { it.student == 12L && it.kind == "map" }
        assertEquals("PENDING", request.status)
        // The guardian says no: on the next visit the map explains.
        request.status = "REJECTED"
        // Leaving the map tab and coming back makes the map load the request's new status.
        rule.tab("navigation_start_button")
        rule.tab("navigation_map_button")
        rule.waitText("No consent from your guardian")
    }

    @Test
    fun minorWithARequestOnTheServerSeesItsStatusNotTheButton() {
        rule.openMap("kuba.student@example.com", "Student2!") // the seed holds his pending map request
        rule.waitText("Request sent. Waiting for your guardian's answer.")
        assertFalse(rule.shows("Ask for consent"))
        // Exactly one request means seeing the status did not send a second one.
        assertEquals(1, server.state.consentRequests.count { it.student == 12L && it.kind == "map" })
    }

    @Test
    fun photoFromTheGalleryIsCroppedAndUploaded() {
        val activity = rule.openMap("zosia.student@example.com", "Student3!")
        rule.clickText("Choose a ready photo")
        // The picker launch is read from the activity's shadow, which records activities started
        // for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.provider.action.PICK_IMAGES", picker.intent.action)
        // A small 40×30 PNG in the cache directory gives the returned Uri a real image file to
        // load.
        val photo = File(activity.cacheDir, "picked.png").apply { writeBytes(png(40, 30)) }
        // receiveResult hands the activity the picked image as if the system picker had returned
        // it.
        rule.runOnUiThread { shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        // Apply confirms the crop step; Save photo then uploads it.
        rule.clickText("Apply")
        rule.clickText("Save photo")
        rule.waitItems(MapTest.PEOPLE)
        val zosia = server.state.user(16)!!
        assertTrue(zosia.avatar!!.isNotEmpty())
        assertEquals(true, zosia.wasAskedForAnAvatar)
    }

    @Test
    fun skippingThePhotoIsRemembered() {
        rule.openMap("zosia.student@example.com", "Student3!")
        // This link also ends the photo prompt: the map loads, the server records that the user
        // was asked, and no avatar is stored.
        rule.clickText("What makes a good photo?")
        rule.waitItems(MapTest.PEOPLE)
        assertEquals(true, server.state.user(16)!!.wasAskedForAnAvatar)
        assertEquals(null, server.state.user(16)!!.avatar)
    }

    @Test
    fun onboardingStepsLeadToMapAccessAgreeOrDecline() {
        // A null consent means no decision yet, which starts the onboarding instead of the map.
        server.state.user(11)!!.userMapConsent = null
        ola()
        walkThroughSteps()
        rule.clickText("Show me")
        rule.waitItems(MapTest.PEOPLE)
        assertEquals(true, server.state.user(11)!!.userMapConsent)
        // The onboarding cleared the back stack; the tabs still work from here.
        rule.tab("navigation_start_button")
        // Waiting until the map node is gone makes sure the start tab is really shown before going
        // back to the map tab.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("googleMap").fetchSemanticsNodes().isEmpty() }
        rule.tab("navigation_map_button")
        rule.waitItems(MapTest.PEOPLE)

        // The consent is reset to null so that the next visit runs the onboarding again, this time
        // for the decline path through Learn more and Cancel.
        server.state.user(11)!!.userMapConsent = null
        rule.tab("navigation_start_button")
        rule.tab("navigation_map_button")
        walkThroughSteps()
        rule.clickText("Learn more")
        rule.clickText("Cancel")
        rule.waitText("Visibility on the map")
        assertEquals(false, server.state.user(11)!!.userMapConsent)
    }

    @Test
    fun parentGoesOnToTheChildrenAndSavesTheirVisibility() {
        // The parent's own consent starts undecided so the onboarding runs, and student 12's map
        // request is removed so the children screen lists him.
        server.state.user(13)!!.userMapConsent = null
        server.state.consentRequests.removeIf { it.student == 12L && it.kind == "map" }
        rule.openMap("anna.parent@example.com", "Parent1!")
        walkThroughSteps()
        rule.clickText("Show me")
        // Kuba has no decision yet: the parent decides for him, shown by default; Ola already may.
        rule.waitText("Your children on the map")
        rule.waitText("Jakub Kowalski")
        assertEquals(false, rule.shows("Ola Kowalska"))
        // The single switch belongs to the one listed child, shown by default; turning it off
        // should save a parent consent of false for user 12.
        rule.click(rule.onNode(isToggleable()))
        rule.clickText("Save")
        rule.waitTag("googleMap")
        assertEquals(false, server.state.user(12)!!.parentMapConsent)
        // Show me also stores the parent's own consent as true.
        assertEquals(true, server.state.user(13)!!.userMapConsent)
    }

    @Test
    fun parentLogsOutFromTheChildrenScreen() {
        server.state.user(13)!!.userMapConsent = null
        server.state.consentRequests.removeIf { it.student == 12L && it.kind == "map" }
        val activity = rule.openMap("anna.parent@example.com", "Parent1!")
        walkThroughSteps()
        rule.clickText("Show me")
        rule.clickText("Log out")
        // Logging out finishes the activity; the test then checks that the main activity was
        // started next and that the session is gone.
        rule.waitUntil(10_000) { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(false, activity.sessionRepository.isLoggedIn())
    }

    /**
     * Walks the onboarding screens in order; each wait makes sure the next screen is shown before
     * its button is clicked, since "Scan QR code" appears on two screens.
     */
    private fun walkThroughSteps() {
        rule.waitText("Join your school")
        rule.clickText("Scan QR code")
        rule.waitText("Your visibility")
        rule.clickText("Scan QR code")
        rule.waitText("All done!")
        rule.clickText("Back to the app")
        rule.waitText("What would you like to do today?")
    }

    /**
     * Encodes a blank ARGB bitmap of the given size as PNG; only its being a decodable image
     * matters to the picker test.
     */
    private fun png(width: Int, height: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
