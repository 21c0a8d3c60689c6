/*
 * Drives the events tab end to end under Robolectric against a FakeServer, logging in as seeded
 * users and then checking both what the screen shows and what the server's in-memory state holds
 * afterwards. The event and user helpers read that state live, so a test can change it before
 * logging in to shape what the app loads first, or change it later to shape the next response.
 * Screen checks go through the EventsKit helpers, which search the unmerged semantics tree, wait
 * for texts and scroll the list. Server checks poll with waitUntil, because joins, leaves and
 * saves reach the server asynchronously.
 */
package org.zenmetix.mobile.events

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.R
import org.zenmetix.mobile.click
import org.zenmetix.mobile.type
import server.FakeServer

@RunWith(RobolectricTestRunner::class)
class EventsListTest {
    /**
     * This rule is not annotated itself; it runs as the outer link of chain, so the composition is
     * still alive when the watcher's failed callback captures the screen.
     */
    val rule = createComposeRule()
    @get:Rule
    val chain: org.junit.rules.RuleChain = org.junit.rules.RuleChain.outerRule(rule).around(object : org.junit.rules.TestWatcher() {
        // runCatching keeps a failure while capturing the screen from replacing the test's own
        // error. The files are named after the failing method.
        override fun failed(e: Throwable?, d: org.junit.runner.Description) { runCatching { rule.shot("fail-" + d.methodName) } }
    })
    /**
     * Reassigned in fresh before every test, so event and user read the server that the current
     * test talks to.
     */
    private lateinit var server: FakeServer

    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.startServer() }
    }

    /**
     * Each test takes the server returned here, so any edits it makes to server.state stay with
     * that server.
     */
    @Before fun fresh() { server = AppHost.startServer() }

    /**
     * first throws NoSuchElementException when no event has the id, so a wrong id fails at once
     * instead of waiting out a timeout.
     */
    private fun event(id: Long) = server.state.events.first { it.id == id }
    private fun user(id: Long) = server.state.users.first { it.id == id }

    /** The toolbar's filter icon, known by the count on its badge. */
    private fun filterIcon(count: Int) = rule.onNode(hasClickAction() and hasAnyDescendant(hasText("$count")), useUnmergedTree = true)

    @Test
    fun tabsListTheServersEventsPageByPage() {
        // With three events per page, events 1–3, 4–6 and 7–9 of the All list come in separate
        // requests.
        server.state.config.pageSize = 3
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        // For you: recommended by Ola's interests, under the discover banner (her profile is complete).
        rule.waitText("Klub szachowy")
        // has checks once and does not wait; it relies on the banner being drawn together with the
        // first list, which the wait above has seen.
        assertTrue(rule.has(str(R.string.explore_best_event)))
        rule.clickText("All")
        rule.waitText("Klub szachowy")
        // The seventh event of "all" comes with the third page.
        rule.scrollTo("Wycieczka do Krakowa")
        rule.clickText("Mine")
        rule.waitText("Mecz piłki nożnej w parku")
        // This chip lists the events the student has joined; the next two lines expect the
        // cancelled one among them, carrying its cancelled title.
        rule.clickText("I am going")
        rule.waitText("Bieg charytatywny")
        assertTrue(rule.has(str(R.string.event_cancelled_with_confirmed_title)))
    }

    @Test
    fun joinAndLeaveFromTheList() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.clickText("All")
        rule.scrollTo("Pokaz robotów")
        // cardButton takes the label only inside a clickable ancestor that also holds this title,
        // so this card's join button is picked even though every card has one.
        rule.click(rule.cardButton("Pokaz robotów", str(R.string.button_text_event_join)))
        // Id 11 is the logged-in student (user(11) elsewhere in this class); the server records
        // the join on the event's first date.
        rule.waitUntil(10_000) { 11L in event(107).dates[0].participants }
        // Joined, the list offers to put the event in the device calendar; closing the offer refreshes the card.
        rule.clickText(str(R.string.event_google_calendar_send_open_calendar_button))
        rule.scrollTo("Nocowanie w szkole")
        rule.click(rule.cardButton("Nocowanie w szkole", str(R.string.button_text_event_leave)))
        // Leaving removes id 11 from the first date of event 110 on the server.
        rule.waitUntil(10_000) { 11L !in event(110).dates[0].participants }
        // The card is fetched again and offers to join.
        rule.scrollTo("Nocowanie w szkole")
        // onAllNodes with fetchSemanticsNodes lets waitUntil poll without throwing, whereas a
        // single-node assertion would fail on the first miss.
        rule.waitUntil(10_000) { rule.onAllNodes(rule.cardMatcher("Nocowanie w szkole", str(R.string.button_text_event_join)), true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun joinedOnlineEventOpensItsMeetingFromTheList() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.clickText("I am going")
        rule.scrollTo("Warsztaty z robotyki online")
        rule.click(rule.cardButton("Warsztaty z robotyki online", str(R.string.button_text_open_online)))
        android.os.Looper.getMainLooper().let { org.robolectric.Shadows.shadowOf(it).idle() }
        val meeting = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, meeting.action)
        assertEquals("https://meet.example/robotyka", meeting.data.toString())
    }

    @Test
    fun cancelMyEventWithAReason() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.clickText("Mine")
        rule.waitText("Mecz piłki nożnej w parku")
        // The cancel button on the student's own event opens a confirmation, then the reason
        // sheet.
        rule.click(rule.cardButton("Mecz piłki nożnej w parku", str(R.string.button_text_cancel_published)))
        rule.clickText(str(R.string.dialog_cancel_event_cancel_confirm))
        rule.waitText(str(R.string.event_reason_title))
        rule.click(rule.onAllNodes(isSelectable())[0]) // the radio of the first reason, bad weather
        rule.clickText(str(R.string.confirm))
        rule.waitUntil(10_000) { event(101).canceled }
        // The stored reason is the code behind the first radio that was selected.
        assertEquals("BAD_WEATHER", event(101).cancelReason)
        rule.waitText(str(R.string.event_cancelled_with_confirmed_title))
    }

    @Test
    fun filterNarrowsTheListAndCountsOnTheToolbar() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.clickText("All")
        rule.waitText("Klub szachowy")
        // A badge of 0 means no filter choices are saved yet.
        rule.click(filterIcon(0))
        rule.waitText(str(R.string.events_filter_header))
        rule.click(rule.onAllNodes(isSelectable())[1]) // organizer: the community
        rule.clickText(str(R.string.events_filter_save))
        rule.waitText("Wieczór gier planszowych")
        // The wait above for the community's event comes first, so the list has already reloaded
        // when the absence is checked.
        assertFalse(rule.has("Klub szachowy"))
        // Clear puts every option back; saved, the list is whole again and the count 0.
        rule.click(filterIcon(1))
        rule.clickText(str(R.string.delete_all))
        rule.clickText(str(R.string.events_filter_save))
        rule.waitText("Klub szachowy")
        // fetchSemanticsNode throws unless exactly one node matches, so this asserts that the
        // badge shows 0 again.
        filterIcon(0).fetchSemanticsNode()
    }

    @Test
    fun filterCategoriesComeFromTheServer() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.clickText("All")
        rule.waitText("Klub szachowy")
        rule.click(filterIcon(0))
        // The placeholder opens the category picker; its options are the categories the server
        // sends.
        rule.clickText(str(R.string.events_filter_categories_placeholder))
        rule.clickText("Rower")
        // This first save closes the picker; a second save on the filter applies the choice.
        rule.clickText(str(R.string.events_filter_save))
        // Back on the filter, the category chosen is shown; saved, the list holds its events only.
        rule.waitText("Rower")
        rule.clickText(str(R.string.events_filter_save))
        rule.waitText("Rodzinny rajd rowerowy")
        assertFalse(rule.has("Klub szachowy"))
        // One chosen category makes the badge count 1.
        filterIcon(1).fetchSemanticsNode()
    }

    /** Ola, without an address, opens the address form from the list's profile banner. */
    private fun openAddressFromBanner() {
        // Cleared before logging in, so the first profile the app loads lacks an address and the
        // list shows the address banner.
        user(11).address = null
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.clickText(str(R.string.add_address))
        // The street label appearing shows that the address form is open.
        rule.waitText(str(R.string.cp_street))
    }

    @Test
    fun profileBannerCompletesTheAddress() {
        openAddressFromBanner()
        fillAddress("Marszałkowska", "10", "00-102", "Warszawa")
        rule.clickText(str(R.string.register_profile_button_title))
        // The street appears on the server only after the app has sent the form and the server has
        // accepted it.
        rule.waitUntil(10_000) { user(11).address?.street == "Marszałkowska" }
        // Back on the list, the profile is complete: the discover banner replaces the address one.
        rule.waitText(str(R.string.explore_best_event))
        assertFalse(rule.has(str(R.string.add_address)))
    }

    @Test
    fun profileBannerCompletesTheInterests() {
        // With no interests the profile is incomplete, so the list shows the add-interest banner
        // instead of the discover one.
        user(11).tags.clear()
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.clickText(str(R.string.add_interest))
        rule.clickText("Szachy")
        rule.clickText(str(R.string.register_profile_continue_title))
        // Exactly one tag is expected: the id of the single interest picked.
        rule.waitUntil(10_000) { user(11).tags == listOf(11L) }
        rule.waitText(str(R.string.explore_best_event))
        assertFalse(rule.has(str(R.string.add_interest)))
    }

    private fun fillAddress(street: String, number: String, zipcode: String, city: String) {
        val fields = rule.onAllNodes(androidx.compose.ui.test.hasSetTextAction())
        // Fields are filled by their order on screen (street, number, zipcode, city), so the form
        // must show at least these four text inputs in that order.
        listOf(street, number, zipcode, city).forEachIndexed { i, text -> rule.type(fields[i], text) }
    }

    @Test
    fun eventThatCannotBeOpenedShowsNoAccessOrNotFound() {
        // logIn returns the activity because openLink needs it to deliver the intent.
        val activity = rule.logIn("kuba.student@example.com", "Student2!")
        rule.openEvents()
        // The sleepover is for class 8C only; Kuba is in 3B.
        rule.openLink(activity, "https://app.events-portal.example/share/event/110")
        rule.waitText(str(R.string.unauthorized_dialog_title))
        rule.clickText(str(R.string.unauthorized_dialog_button))
        rule.waitText("For you")
        // An id that matches no event on the server gives the not-found dialog; the same button
        // closes both dialogs.
        rule.openLink(activity, "https://app.events-portal.example/share/event/999")
        rule.waitText(str(R.string.no_found_event_dialog_title))
        rule.clickText(str(R.string.unauthorized_dialog_button))
        rule.waitText("For you")
    }

    @Test
    fun homeCarouselOpensDetailsAndTheList() {
        val activity = rule.logIn("ola.student@example.com", "Student1!")
        // Carousel cards are matched by a content description that contains the title, together
        // with a click action.
        val card = hasClickAction() and hasContentDescription("Klub szachowy", substring = true)
        // The longer wait covers logging in and loading home.
        rule.waitUntil(20_000) { rule.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        rule.click(rule.onNode(card))
        rule.waitText(str(R.string.event_organizer_label))
        // Back from the details returns to home, where the all-events link opens the list.
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.clickText(str(R.string.all_events))
        rule.waitText("For you")
    }

    // ---- rules the jobs rest on ----

    @Test
    fun limitedAndFullEventsAskBeforeJoining() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        // The for-you list cannot be filtered: the filter icon explains so.
        rule.click(filterIcon(0))
        // Acknowledging closes the sheet that explains why this list has no filter.
        rule.clickText(str(R.string.components_events_commonBottomSheet_BlockFilterBottomSheet_actionAcknowledge))
        rule.clickText("All")
        // A full event: the server refuses the date and the list shows the full-list sheet.
        rule.scrollTo("Wieczór gier planszowych")
        rule.click(rule.cardButton("Wieczór gier planszowych", str(R.string.button_text_event_edit)))
        rule.waitText(str(R.string.event_participants_full))
        // The refused join leaves id 11 out of the event's first date.
        assertFalse(11L in event(104).dates[0].participants)
        rule.clickText(str(R.string.components_events_commonBottomSheet_EventListOfParticipantsIsFull_label))
        // A limited event that has room: the sheet warns first, joining follows on "I understand".
        rule.scrollTo("Wycieczka do Krakowa")
        rule.click(rule.cardButton("Wycieczka do Krakowa", str(R.string.button_text_event_join)))
        rule.clickText(str(R.string.components_events_commonBottomSheet_EventMaximumParticipant_label))
        // The join reaches the server only after the warning is acknowledged.
        rule.waitUntil(10_000) { 11L in event(111).dates[0].participants }
    }

    @Test
    fun unknownStreetIsRefusedAndTheProfileKeepsNoAddress() {
        openAddressFromBanner()
        // The server does not know this street, so it refuses the address.
        fillAddress("Nieznana", "1", "00-001", "Warszawa")
        rule.clickText(str(R.string.register_profile_button_title))
        rule.waitText(str(R.string.cp_address_error))
        // A refused address leaves nothing stored on the profile.
        assertEquals(null, user(11).address)
    }

    @Test
    fun aServerErrorOffersToTryAgain() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.waitText("Klub szachowy")
        // broken refers to the date object in the server state itself, so changing it alters the
        // next response; end is kept so it can be put back.
        val broken = event(102).dates[0]
        val end = broken.end
        broken.end = "not a date" // the server fails (500) on every list holding the chess club
        rule.clickText("All")
        rule.waitText(str(R.string.try_again))
        // Restored before the retry, so the next request succeeds and the list loads.
        broken.end = end
        rule.clickText(str(R.string.try_again))
        rule.waitText("Klub szachowy")
    }
}
