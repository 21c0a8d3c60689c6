/*
 * Robolectric UI tests for the map tab: events and people on the map, marker and cluster previews,
 * paged lists, the events filter with its date pickers, the address dialog, the location sheet and
 * the guides. Tests often change server.state first (page size, the user's address), open the map
 * through MapKit, then compare itemsOnMap, texts on screen or server records with what is
 * expected. The companion counts are the totals for the student's home area; MapCommunityTest
 * waits on PEOPLE too. Private helpers match text fields and the address dialog's save button, and
 * apply a category filter that matches no event.
 */
package org.zenmetix.mobile.map

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click
import org.zenmetix.mobile.type
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** The map tab: events and people on the map, previews, lists, the events filter, the address dialog, sheets and guides. */
@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {
    /**
     * Shared expected totals; itemsOnMap counts single markers plus the numbers on clusters, so
     * these hold whether or not the markers are grouped.
     */
    companion object {
        const val PEOPLE = 5 // who Ola sees around her home: Anna, Ewa, Marek, Zosia, Piotr
        const val EVENTS = 6 // the published, coming events in Warsaw that Ola may see
    }

    private fun ola() = rule.openMap("ola.student@example.com", "Student1!")

    @Test
    fun switchesBetweenPeopleAndEventsAndSearchesThisArea() {
        ola()
        rule.waitItems(PEOPLE)
        rule.clickText("Events")
        rule.waitItems(EVENTS)
        // The map is dragged away from Warsaw: "search this area" finds nothing there.
        rule.runOnUiThread { rule.onNodeWithTag("googleMap").performTouchInput { swipeLeft() } }
        rule.waitTag("searchThisArea")
        rule.click(rule.onNodeWithTag("searchThisArea"))
        rule.waitText("No events found for the selected filters")
        assertEquals(0, rule.itemsOnMap())
        // Centering on the user returns the camera home and reloads all events there.
        rule.click(rule.onNodeWithTag("centerOnMe"))
        rule.waitItems(EVENTS)
    }

    @Test
    fun farFromEveryoneTheCameraMovesOutToTheNearest() {
        // The address is edited in place, coordinates included, so the map starts in Gdańsk.
        server.state.user(11)!!.address!!.apply { city = "Gdańsk"; street = "Długa"; zipcode = "80-831"; lat = 54.349; lng = 18.653 }
        ola()
        // Nobody is near Gdańsk: the server's distance to the nearest person takes the camera out to Warsaw.
        rule.waitItems(PEOPLE)
    }

    @Test
    fun eventMarkerPreviewsTheEventThenOpensItsDetails() {
        ola()
        rule.clickText("Events")
        rule.waitItems(EVENTS)
        rule.click(rule.onAllNodesWithTag("mapMarker")[0])
        rule.waitText("Show event details")
        // The event under the first marker is found by checking which seeded title the preview
        // shows.
        val event = server.state.events.first { rule.shows(it.title) }
        rule.clickText("Show event details")
        rule.waitText(event.description)
        // Opening the details also removes the preview with its button.
        rule.waitGone("Show event details")
    }

    @Test
    fun personMarkerPreviewsThePersonAndAClusterListsItsPeople() {
        val activity = ola()
        rule.waitItems(PEOPLE)
        // Marek lives alone on Puławska: the only single marker.
        rule.click(rule.onAllNodesWithTag("mapMarker")[0])
        rule.clickText("Marek Nowak")
        rule.waitText("Biegam maratony", substring = true)
        rule.back(activity)
        rule.waitItems(PEOPLE)
        val cluster = rule.onAllNodesWithTag("mapCluster")[0]
        // A cluster's text is the number of people it holds.
        val size = cluster.fetchSemanticsNode().config.getOrNull(SemanticsProperties.Text)!!.first().text.toInt()
        rule.click(cluster)
        val names = listOf("Anna Kowalska", "Ewa Zielińska", "Zosia Wiśniewska", "Piotr Wiśniewski")
        // Exactly that many of the four grouped names must appear; the single-marker person is
        // checked to be absent.
        rule.waitUntil(10_000) { names.count { rule.shows(it) } == size }
        assertEquals(false, rule.shows("Marek Nowak"))
    }

    @Test
    fun eventsListOfTheAreaIsPagedAndOpensAnEvent() {
        server.state.config.pageSize = 2
        ola()
        rule.clickText("Events")
        rule.waitItems(EVENTS)
        rule.click(rule.onNodeWithTag("mapListButton"))
        // Six events in pages of two: the last (the latest) arrives with the third page.
        rule.waitText("Klub szachowy")
        // Scrolling to the last event makes the list load the remaining pages first.
        rule.scrollTo("Nocowanie w szkole")
        rule.clickText("Wieczór gier planszowych")
        rule.waitText("Catan, Carcassonne i inne. Tylko dwa miejsca!")
    }

    @Test
    fun eventsFilterByTypeAndCategorySavesClearsAndCancels() {
        val activity = ola()
        rule.clickText("Events")
        rule.waitItems(EVENTS)
        // Community events only, of the board-games category.
        rule.filterIcon()
        // clickRadio taps the radio button of the row, since only that button takes taps.
        rule.clickRadio("Community")
        rule.scrollTo("Choose categories")
        rule.clickText("Choose categories")
        rule.clickText("Gry planszowe")
        rule.clickText("Apply")
        rule.waitText("Gry planszowe")
        rule.scrollTo("Show events")
        rule.clickText("Show events")
        rule.waitItems(1)
        // Type and category each count, so the badge reads "2".
        assertEquals("2", rule.filterCount())
        // The toolbar's back cancels: the filter stays as it was.
        rule.filterIcon()
        // A radio is changed and then the toolbar back is used; the map must still show only the
        // one earlier match.
        rule.clickRadio("School in Cloud")
        rule.toolbarBack()
        rule.waitItems(1)
        // Clear, then show: everything again.
        rule.filterIcon()
        rule.clickText("Delete all")
        rule.waitGone("Gry planszowe")
        rule.scrollTo("Show events")
        rule.clickText("Show events")
        rule.waitItems(EVENTS)
        assertEquals("0", rule.filterCount())
    }

    @Test
    fun eventsFilterKeepsTheStartDateNotAfterTheEnd() {
        ola()
        rule.clickText("Events")
        rule.waitItems(EVENTS)
        rule.filterIcon()
        // The start date is two days ahead, so the day before it is still in the future and can be
        // checked as disabled.
        val start = LocalDate.now().plusDays(2)
        rule.scrollTo("Start date")
        rule.clickText("Start date")
        rule.pickDay(start)
        // Opened again, the picker starts on the chosen day, so Choose has nothing new to save.
        rule.clickText(start.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
        rule.onNodeWithText("Choose").assertIsNotEnabled()
        // The unlabelled clickable beside Clear closes the picker so End date can be clicked next.
        rule.click(rule.onNode(hasClickAction() and hasContentDescription("") and hasAnySibling(hasText("Clear"))))
        // The end picker offers no day before the start.
        rule.clickText("End date")
        // page tracks the month the picker shows: if the start is the 30th, start plus 2 falls in
        // the next month and nextMonth is clicked once; the days are checked in ascending order,
        // so the picker only moves forward.
        var page = YearMonth.now()
        for ((day, enabled) in listOf(start.minusDays(1) to false, start.plusDays(2) to true)) {
            if (YearMonth.from(day) > page) { rule.nextMonth(); page = page.plusMonths(1) }
            assertEquals(enabled, rule.dayEnabled(day))
        }
        // The end is start plus 2, so the range covers days +2 to +4 from today.
        rule.clickText(dayLabel(start.plusDays(2)))
        rule.clickText("Choose")
        rule.scrollTo("Show events")
        rule.clickText("Show events")
        // Between the two dates: the board games (+2 days) and the football match (+3), not the chess club (+1).
        rule.waitItems(2)
    }

    @Test
    fun noAddressDialogRequiresEveryField() {
        // With no address the map opens the add-address dialog.
        server.state.user(11)!!.address = null
        ola()
        rule.waitText("Add your address")
        // Fields are found by their placeholder while empty and by their value once typed, as the
        // later replacement of the street shows.
        rule.type(rule.onNode(textField("Enter street")), "Grójecka")
        rule.type(rule.onNode(textField("e.g. 12")), "7")
        rule.type(rule.onNode(textField("00-000")), "02-021")
        // Street, number and zip code are not enough: save stays disabled until the city is filled
        // in.
        saveAddress().assertIsNotEnabled()
        rule.type(rule.onNode(textField("Enter city")), "Warszawa")
        saveAddress().assertIsEnabled()
        // Emptying the street brings back the required-field error and disables save again.
        rule.runOnUiThread { rule.onNode(textField("Grójecka")).performTextReplacement("") }
        rule.waitText("This field is required")
        saveAddress().assertIsNotEnabled()
        // Nothing reached the server, since save was never pressed.
        assertEquals(null, server.state.user(11)!!.address)
    }

    /** Filters the events by a category no event has (swimming). */
    private fun filterBySwimming() {
        rule.clickText("Events")
        rule.waitItems(EVENTS)
        rule.filterIcon()
        rule.scrollTo("Choose categories")
        rule.clickText("Choose categories")
        rule.clickText("Pływanie")
        rule.clickText("Apply")
        rule.scrollTo("Show events")
        rule.clickText("Show events")
    }

    @Test
    fun noResultPanelShowsTheMapOrDropsTheFilters() {
        ola()
        filterBySwimming()
        // No swimming event anywhere: the nearest lookup finds none and the panel says so.
        rule.waitText("No events found")
        rule.clickText("See the map")
        rule.waitGone("No events found")
        // Centering on the user runs the search again, and the empty panel returns.
        rule.click(rule.onNodeWithTag("centerOnMe"))
        rule.waitText("No events found")
        rule.clickText("Clear filters")
        rule.waitItems(EVENTS)
        // Clearing the filters also resets the badge to "0".
        assertEquals("0", rule.filterCount())
    }

    @Test
    fun eventsListWithoutResultsResetsTheFilter() {
        ola()
        filterBySwimming()
        rule.waitText("No events found")
        rule.clickText("See the map")
        rule.click(rule.onNodeWithTag("mapListButton"))
        // The empty list offers its own reset; the chess club appearing shows that the unfiltered
        // list loaded.
        rule.clickText("Clear the filters")
        rule.waitText("Klub szachowy")
    }

    @Test
    fun noAddressDialogChecksTheAddressOnTheServerAndSavesIt() {
        server.state.user(11)!!.address = null
        ola()
        rule.waitText("Add your address")
        // The server cannot find this street, so the first save shows an error and stores nothing.
        rule.type(rule.onNode(textField("Enter street")), "Nieznana")
        rule.type(rule.onNode(textField("e.g. 12")), "7")
        rule.type(rule.onNode(textField("00-000")), "02-021")
        rule.type(rule.onNode(textField("Enter city")), "Warszawa")
        rule.click(saveAddress())
        rule.waitText("We could not find this address. Please check it.")
        assertEquals(null, server.state.user(11)!!.address)
        rule.runOnUiThread { rule.onNode(textField("Nieznana")).performTextReplacement("Grójecka") }
        rule.click(saveAddress())
        rule.waitItems(PEOPLE)
        // After the street is corrected, the saved record holds the new street with the typed
        // number.
        assertEquals("Grójecka 7", server.state.user(11)!!.address!!.let { "${it.street} ${it.number}" })
    }

    @Test
    fun myLocationSheetOpensAndCloses() {
        rule.openMap("marek.adult@example.com", "Adult1!")
        rule.waitTag("myLocationPin")
        // The tag is searched in the unmerged tree because the pin's tag may sit under a merged
        // parent node.
        rule.click(rule.onNodeWithTag("myLocationPin", useUnmergedTree = true))
        rule.waitText("Welcome, Marek Nowak!")
        rule.clickText("Close")
        rule.waitGone("Welcome, Marek Nowak!")
    }

    @Test
    fun guidesShowTheirArticlesAndTheApiLinkOpensTheBrowser() {
        val activity = rule.openMap("marek.adult@example.com", "Adult1!")
        rule.waitTag("mapGuideButton")
        rule.click(rule.onNodeWithTag("mapGuideButton"))
        rule.clickText("Add a place")
        // The "Add a place" guide opens an external link as an ACTION_VIEW intent rather than an
        // in-app article.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://docs.app.example/pl/collections/5602320-aplikacja-mobilna", browser.dataString)
        rule.click(rule.onNode(androidx.compose.ui.test.hasClickAction() and androidx.compose.ui.test.hasText("Map guide")))
        rule.clickText("How to use the map?")
        rule.waitText("Tap a pin to see who it is", substring = true)
        // Two toolbar backs leave the article screens before the next guide is opened.
        rule.toolbarBack()
        rule.toolbarBack()
        rule.clickText("Add an event")
        rule.clickText("How to filter events")
        rule.waitText("Use filters to choose which events you see on the map:", substring = true)
    }

    /**
     * Matches an editable field by its shown text: the placeholder while empty, the value once
     * typed.
     */
    private fun textField(text: String) =
        androidx.compose.ui.test.hasSetTextAction() and androidx.compose.ui.test.hasText(text)

    /**
     * The save button has the same label as the dialog title; requiring a click action picks the
     * button, and the merged tree gives that clickable node the label.
     */
    private fun saveAddress() = rule.onNode(
        androidx.compose.ui.test.hasClickAction() and androidx.compose.ui.test.hasText("Add your address"), useUnmergedTree = false
    )
}
