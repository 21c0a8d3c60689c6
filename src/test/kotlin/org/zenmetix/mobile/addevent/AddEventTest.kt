package org.zenmetix.mobile.addevent

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity
import server.FakeServer

/**
 * NATIVE graphics mode makes Robolectric's Bitmap calls draw and encode for real, which pickImage
 * needs to write its PNG file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddEventTest {
    val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(rule).around(shotOnFailure(rule))

    companion object {
        // One server is started before any test in the class, ahead of the per-test start in
        // fresh().
        @BeforeClass @JvmStatic fun server() { AppHost.startServer() }
        const val OLA = "ola.student@example.com"
        val DESCRIPTION = "Gramy turniej szachowy w szkolnej bibliotece. ".repeat(4)
    }

    private lateinit var server: FakeServer

    @Before fun fresh() { server = AppHost.startServer() }

    /** Events tab, then the toolbar's add icon (the first icon at the toolbar's end). */
    private fun openAddForm() = openAddFormFrom { rule.waitText("Enter the event title") }

    /**
     * The icon is clicked by invoking its OnClick semantics action on the UI thread, not by
     * sending touch input. Afterwards `opened` waits for whichever screen the form starts with:
     * the title field, or the tutorial in firstEventStartsWithTutorial.
     */
    private fun openAddFormFrom(opened: () -> Unit) {
        rule.click(rule.onNodeWithTag("navigation_events_button"))
        rule.waitText("For you")
        val icon = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom <= 64f && it.boundsInRoot.left > 800f }.minBy { it.boundsInRoot.left }
        // The `!!` throws if the chosen node's OnClick carries no action.
        rule.runOnUiThread { icon.config[SemanticsActions.OnClick].action!!.invoke() }
        opened()
    }

    /**
     * The fields are found by their placeholder texts. Each typeInto needs exactly one node
     * showing that placeholder.
     */
    private fun enterAddress(city: String, street: String, number: String, zip: String) {
        rule.clickText("Add address")
        rule.typeInto(rule.onNodeWithText("Enter city"), city)
        rule.typeInto(rule.onNodeWithText("Enter street"), street)
        rule.typeInto(rule.onNodeWithText("e.g. 12"), number)
        rule.typeInto(rule.onNodeWithText("00-000"), zip)
        rule.clickText("Use this address")
    }

    /** Fills every field of the form with valid values through its steps. */
    private fun fillForm(title: String) {
        rule.typeInto(rule.onNodeWithText("Enter the event title"), title)
        // Each test uses an address the server knows. serverRejectionsShowTheirMessages shows what
        // an unknown one does.
        enterAddress("Warszawa", "Marszałkowska", "5", "00-102")
        rule.waitText("Marszałkowska")
        // Several "Add date" nodes are present at this point, and clickText's single-node lookup
        // would fail on them. So the first one is tapped by index and saved with the picker's
        // preselected day, after which clickText can find the remaining one.
        rule.tap(rule.onAllNodesWithText("Add date")[0])
        rule.clickText("Save")
        rule.clickText("Add date")
        rule.clickText("Save")
        rule.clickText("Choose categories")
        rule.clickText("Szachy")
        rule.clickText("Save")
        rule.clickText("Choose participants")
        // The first toggleable node in the participants step is switched on before saving.
        rule.tap(rule.onAllNodes(isToggleable())[0])
        rule.clickText("Save")
        rule.typeInto(rule.onNodeWithText("Describe the event"), DESCRIPTION)
    }

    /** Picks a picture through the system picker (its answer given as the activity's result) and crops it. */
    private fun pickImage(activity: MainActivity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val file = File(activity.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.clickText("Add photo")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The answer is delivered on the UI thread as RESULT_OK with the file's Uri as data,
        // standing for the picker's reply. After that come the crop step's Apply and the "Change
        // photo" label.
        rule.runOnUiThread { shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
        rule.clickText("Apply")
        rule.waitText("Change photo")
    }

    /** The date picker's label of the day [days] after today (the picker counts days in UTC). */
    private fun day(days: Long) = LocalDate.now(ZoneOffset.UTC).plusDays(days).format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))

    @Test
    fun createEventWithImage() {
        val activity = Steps.home(rule, OLA, "Student1!")
        openAddForm()
        pickImage(activity)
        fillForm("Turniej szachowy")
        rule.clickText("Create event")
        // Ola is in a primary school class: the primary-school success screen.
        rule.waitText("The event has been added!")
        rule.waitText("Add another event")
        // single() fails if no event or more than one event has this title. The assertions that
        // follow check the organizer id, the tag list and that an image was stored.
        val event = server.state.events.single { it.title == "Turniej szachowy" }
        assertEquals(11L, event.organizer)
        assertEquals("Marszałkowska", event.address!!.street)
        assertEquals(listOf(11L), event.tags)
        assertEquals("PARENT_ACCEPTANCE", event.status)
        assertNotNull(event.imageBytes)
        rule.clickText("Close")
        rule.clickText("Mine")
        rule.waitText("Turniej szachowy")
    }

    @Test
    fun stepsReturnTheirChoices() {
        val activity = Steps.home(rule, "ewa.teacher@example.com", "Teacher1!")
        openAddForm()
        // The toolbar's guide icon (the end icon) opens the guide.
        val guide = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom <= 64f && it.boundsInRoot.left > 800f }.single()
        rule.runOnUiThread { guide.config[SemanticsActions.OnClick].action!!.invoke() }
        rule.waitText("Organizing an event is easy. Here is how to do it.")
        rule.clickText("Create an event")
        // Idling the main looper lets the click's posted work start the outside activity before
        // nextStartedActivity is read. The back press then returns to the form.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitText("Enter the event title")
        // Participants: the groups step (all secondary classes and the 1A class) and a limit of 10.
        rule.clickText("Choose participants")
        // Each clickText needs exactly one node with the text at the moment it runs, so the second
        // call targets a node that is present alone after the first tap.
        rule.clickText("Choose participants")
        rule.clickText("Students")
        rule.clickText("All secondary school classes")
        rule.clickText("Class 1, SP")
        rule.clickText("SAVE")
        // The summary lists one class per chosen school class, in the form "<year> <school>",
        // before the groups step is saved.
        rule.waitText("1 SP, 1 LO, 3 LO")
        rule.clickText("Save")
        rule.waitText("Limit the number of participants")
        // The second toggleable node is switched on, and then the only text field is given "10".
        // That value reappears as event.max.
        rule.tap(rule.onAllNodes(isToggleable())[1])
        rule.typeInto(rule.onNode(hasSetTextAction()), "10")
        rule.clickText("Save")
        rule.waitText("Selected classes")
        // The funding switch opens the conditions and stays on when the user comes back.
        rule.tap(rule.onAllNodes(isToggleable()).onLast())
        rule.waitText("Funding conditions")
        rule.clickText("Apply for funding")
        rule.waitText("Event with funding")
        rule.onAllNodes(isToggleable()).onLast().assertIsOn()
        // A title of 106 characters: within the form's 1..128.
        val title = "Koło robotyki: budujemy i programujemy roboty z klocków, czujników i silników, potem startujemy w zawodach"
        rule.typeInto(rule.onNodeWithText("Enter the event title"), title)
        enterAddress("Warszawa", "Nowy Świat", "20", "00-029")
        rule.waitText("Nowy Świat")
        rule.tap(rule.onAllNodesWithText("Add date")[0])
        rule.clickText("Save")
        rule.clickText("Add date")
        rule.clickText("Save")
        rule.clickText("Choose categories")
        rule.clickText("Robotyka")
        rule.clickText("Save")
        rule.typeInto(rule.onNodeWithText("Describe the event"), DESCRIPTION)
        rule.clickText("Create event")
        // A teacher gets the teacher's success screen.
        rule.waitText("You can find the event in your school's events.")
        val event = server.state.events.single { it.title == title }
        assertEquals(10, event.max)
        // Sorting makes the check independent of the order in which the app sends the class ids.
        assertEquals(listOf(1L, 5L, 6L), event.recipients!!.studentSchoolClasses.sorted())
        assertTrue(event.financialSupport)
        assertEquals("PUBLISHED", event.status)
    }

    @Test
    fun firstEventStartsWithTutorial() {
        // Zosia has never organized an event: the form opens the tutorial first.
        Steps.home(rule, "zosia.student@example.com", "Student3!")
        // The form opens on the tutorial rather than the title field. Three Continue taps and
        // Finish lead through its pages to the form.
        openAddFormFrom { rule.waitText("Add homework and tests") }
        repeat(3) { rule.clickText("Continue") }
        rule.clickText("Finish")
        rule.waitText("Enter the event title")
    }

    @Test
    fun editEventFromDetails() {
        Steps.home(rule, OLA, "Student1!")
        rule.click(rule.onNodeWithTag("navigation_events_button"))
        rule.clickText("Mine")
        rule.clickText("Mecz piłki nożnej w parku")
        rule.clickText("Edit event")
        // The form opens filled from the server.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Mecz piłki nożnej w parku") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Targowa", substring = true).assertExists()
        rule.onNodeWithText("Piłka nożna").assertExists()
        rule.replace(rule.onNode(hasText("Mecz piłki nożnej w parku") and hasSetTextAction()), "Mecz piłki nożnej na Targowej")
        rule.typeInto(rule.onNodeWithText("Zabierz wodę", substring = true), " " + DESCRIPTION)
        rule.clickText("Save")
        rule.waitText("The event has been updated!")
        val event = server.state.events.single { it.id == 101L }
        assertEquals("Mecz piłki nożnej na Targowej", event.title)
        // The event keeps exactly one date. single() fails if the edit added or removed dates, and
        // its participants must equal 16 then 14.
        assertEquals(listOf(16L, 14L), event.dates.single().participants)
        rule.clickText("Close")
        rule.waitText("Mecz piłki nożnej na Targowej")
    }

    @Test
    fun formRulesShowTheirMessages() {
        Steps.home(rule, OLA, "Student1!")
        openAddForm()
        // 129 characters is one over the form's limit of 128.
        fillForm("T".repeat(129))
        // Title above 128 characters: the hint, and no saving.
        rule.waitText("129 / 128 - The title is too long")
        rule.onNodeWithText("Create event").assertIsNotEnabled()
        rule.replace(rule.onNode(hasText("T".repeat(129)) and hasSetTextAction()), "Turniej")
        rule.onNodeWithText("Create event").assertIsEnabled()
        // No description: no saving; a short one is enough.
        rule.replace(rule.onNode(hasText(DESCRIPTION.trim(), substring = true) and hasSetTextAction()), "")
        rule.onNodeWithText("Create event").assertIsNotEnabled()
        rule.typeInto(rule.onNodeWithText("Describe the event"), "x")
        rule.onNodeWithText("Create event").assertIsEnabled()
        // A primary-school student starts at least 5 days ahead; a start after the end shows the error.
        val shown = LocalDate.now(ZoneOffset.UTC).plusDays(6).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.US))
        rule.tap(rule.onAllNodes(hasText(shown, substring = true))[0])
        rule.waitText(day(6))
        // Five days ahead is disabled and six days ahead is enabled. Picking the day ten ahead and
        // saving must then show the end-date error.
        rule.onNodeWithText(day(5)).assertIsNotEnabled()
        rule.onNodeWithText(day(6)).assertIsEnabled()
        rule.clickText(day(10))
        rule.clickText("Save")
        rule.waitText("The end date must be later than the start date.")
    }

    @Test
    fun serverRejectionsShowTheirMessages() {
        val activity = Steps.home(rule, OLA, "Student1!")
        openAddForm()
        // An address the server does not know stays out of the form.
        enterAddress("Warszawa", "Nieznana", "1", "00-001")
        // "Try again" shows the server's refusal. After the back press, "Add address" is expected
        // again, so the unknown address did not enter the form.
        rule.waitText("Try again")
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitText("Add address")
        // Forbidden words: the server's message under the title, and nothing is created.
        fillForm("Turniej dla kretyn")
        rule.clickText("Create event")
        rule.waitText("The text contains forbidden words: kretyn.")
        // No event whose organizer id is 11 and whose title starts with "Turniej" may exist, so
        // the rejected create stored nothing.
        assertTrue(server.state.events.none { it.organizer == 11L && it.title.startsWith("Turniej") })
    }
}
