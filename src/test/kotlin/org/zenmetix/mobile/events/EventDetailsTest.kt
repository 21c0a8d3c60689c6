package org.zenmetix.mobile.events

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createComposeRule
import device.CalendarStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.R
import org.zenmetix.mobile.click
import org.zenmetix.mobile.type
import server.FakeServer

@RunWith(RobolectricTestRunner::class)
class EventDetailsTest {
    val rule = createComposeRule()
    /**
     * The Compose rule wraps the failure watcher, so the capture runs before the composition is
     * torn down. runCatching keeps a failing capture from being reported in place of the test's
     * own failure.
     */
    @get:Rule
    val chain: org.junit.rules.RuleChain = org.junit.rules.RuleChain.outerRule(rule).around(object : org.junit.rules.TestWatcher() {
        override fun failed(e: Throwable?, d: org.junit.runner.Description) { runCatching { rule.shot("fail-" + d.methodName) } }
    })
    private lateinit var server: FakeServer

    companion object {
        /**
         * One server is started before any test in the class. Each test then works against the
         * server that fresh() starts.
         */
        @BeforeClass @JvmStatic fun server() { AppHost.startServer() }
    }

    @Before fun fresh() { server = AppHost.startServer() }

    /**
     * Each call reads the server's current state, so the waitUntil lambdas see changes as the app
     * makes them. first() throws if no event has the id.
     */
    private fun event(id: Long) = server.state.events.first { it.id == id }

    /**
     * Idling runs the work the app posted to the main looper. Then the application's next started
     * activity is taken, or null if there is none. Each call consumes the intent it returns.
     */
    private fun nextIntent(): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** The toolbar's end icon (share on the details screen), which has neither text nor tag. */
    private fun toolbarEndIcon() = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .first { it.boundsInRoot.top < 64f && it.boundsInRoot.left > 900f }.let { n -> rule.onNode(androidx.compose.ui.test.SemanticsMatcher("end icon") { it.id == n.id }) }

    @Test
    fun detailsShowTheEventItsAddressAndParticipants() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openFromAll("Wieczór gier planszowych")
        assertTrue(rule.has("Catan, Carcassonne i inne. Tylko dwa miejsca!"))
        assertTrue(rule.has("Marek Nowak"))
        rule.clickText("Warszawa, ul. Puławska 45")
        val maps = nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The map intent uses the geo:0,0 query form, and the street name appears in it
        // percent-encoded as UTF-8.
        assertTrue(maps.data.toString().startsWith("geo:0,0?q=") && "Pu%C5%82awska" in maps.data.toString())
        rule.clickText(str(R.string.people_organizer_counter, "2 / 2"))
        rule.waitText("Zosia Wiśniewska")
    }

    @Test
    fun sharedLinkOpensAnOnlineEventWithItsMeetingLink() {
        val activity = rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.openLink(activity, "https://app.events-portal.example/share/event/103")
        rule.waitText("https://meet.example/robotyka")
        rule.clickText(str(R.string.button_text_open_online))
        val meeting = nextIntent()!!
        assertEquals("https://meet.example/robotyka", meeting.data.toString())
    }

    @Test
    fun joinAndLeaveFromDetails() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openFromAll("Pokaz robotów")
        rule.clickText(str(R.string.button_text_event_join))
        // The tests wait on the server's participant list for the event's first date, not on the
        // screen, because the request is asynchronous.
        rule.waitUntil(10_000) { 11L in event(107).dates[0].participants }
        rule.clickText(str(R.string.button_text_event_leave))
        rule.waitUntil(10_000) { 11L !in event(107).dates[0].participants }
        rule.waitText(str(R.string.button_text_event_join))
    }

    @Test
    fun aRefusedJoinOffersToTryAgain() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openFromAll("Pokaz robotów")
        // Meanwhile the date was cancelled elsewhere: the server refuses it and the screen offers to try again.
        event(107).dates[0].status = "CANCELED"
        rule.clickText(str(R.string.button_text_event_join))
        rule.waitText(str(R.string.try_again))
        assertFalse(11L in event(107).dates[0].participants)
    }

    /** Ola opens the discussion sheet of her football match, ready to type. */
    private fun openDiscussion() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openEvents()
        rule.clickText("Mine")
        rule.clickText("Mecz piłki nożnej w parku")
        rule.clickText(str(R.string.show_all_messages), substring = true)
        // The sheet counts as ready once a text field exists in it.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun discussionReadSendDeleteAndReport() {
        openDiscussion()
        rule.type(rule.onNode(hasSetTextAction()), "Do zobaczenia na boisku")
        rule.click(sendIcon())
        // The test first waits for the server to store the comment, then for the sheet to show it
        // with an empty field.
        rule.waitUntil(10_000) { event(101).comments.any { it.body == "Do zobaczenia na boisku" } }
        // The sheet reloads its list: the new comment is there and the field is empty again.
        rule.waitUntil(10_000) { rule.has("Do zobaczenia na boisku") && rule.onAllNodes(hasSetTextAction() and hasText("Do zobaczenia", substring = true)).fetchSemanticsNodes().isEmpty() }
        // Delete own (Ola's) older comment in the sheet (the last Delete: the page behind lists the newest two too); report Zosia's.
        val delete = rule.onAllNodes(hasText(str(R.string.delete)), true)
        // The Delete nodes are looked up in the unmerged tree, and the last one is taken.
        rule.click(delete[delete.fetchSemanticsNodes().size - 1])
        rule.waitUntil(10_000) { event(101).comments.none { it.id == 1502L } }
        val report = rule.onAllNodes(hasText(str(R.string.report_message)), true)
        rule.click(report[report.fetchSemanticsNodes().size - 1])
        // The confirm dialog's button: the last "Report" in a dialog (the sheet is one too).
        val inDialog = hasText(str(R.string.event_discussion_report_message_confirm)) and hasAnyAncestor(isDialog())
        // The test waits until two nodes with the confirm text sit inside dialogs, then clicks the
        // second.
        rule.waitUntil(10_000) { rule.onAllNodes(inDialog, true).fetchSemanticsNodes().size == 2 }
        rule.click(rule.onAllNodes(inDialog, true)[1])
        // The report is recorded in comment 1501's reports list under the id 11.
        rule.waitUntil(10_000) { 11L in event(101).comments.first { it.id == 1501L }.reports }
        rule.waitText(str(R.string.event_discussion_reported_message))
    }

    /** The discussion's send icon: the tappable image at the end of the comment field's row. */
    private fun sendIcon(): androidx.compose.ui.test.SemanticsNodeInteraction {
        // The icon is the first clickable node that starts at or right of the field's right edge
        // and whose vertical centre lies within the field's height. For example, a field spanning
        // y 700 to 760 with its right edge at 900 matches an icon at left 910 with centre y 730.
        val field = rule.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        val icon = rule.onAllNodes(hasClickAction(), true).fetchSemanticsNodes()
            .first { it.boundsInRoot.left >= field.right && it.boundsInRoot.center.y in field.top..field.bottom }
        return rule.onNode(androidx.compose.ui.test.SemanticsMatcher("send icon") { it.id == icon.id }, true)
    }

    private var lastIntent: Intent? = null
    /**
     * Each poll consumes one intent, so the intent that ends the wait is kept in lastIntent for
     * the assertions.
     */
    private fun nextIntentSeen(): Boolean { lastIntent = nextIntent(); return lastIntent != null }

    @Test
    fun shareOffersTheEventsLinkFromTheServer() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openFromAll("Pokaz robotów")
        rule.click(toolbarEndIcon())
        rule.waitUntil(10_000) { nextIntentSeen() }
        assertEquals(Intent.ACTION_CHOOSER, lastIntent!!.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, which is read through the
        // typed getParcelableExtra overload.
        val send = lastIntent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://app.events-portal.example/share/event/107", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun parentAcceptsAChildsEvent() {
        rule.logIn("anna.parent@example.com", "Parent1!")
        rule.openEvents()
        rule.clickText(str(R.string.events_tabs_my_children))
        rule.clickText("Koncert szkolnego zespołu")
        rule.clickText(str(R.string.event_accept))
        rule.waitUntil(10_000) { event(108).status == "PUBLISHED" }
    }

    @Test
    fun signUpForDatesOfAPeriodicEvent() {
        rule.logIn("marek.adult@example.com", "Adult1!")
        rule.openFromAll("Klub szachowy")
        rule.clickText(str(R.string.button_text_event_join))
        rule.clickText(str(R.string.components_events_commonBottomSheet_EventMaximumParticipant_label))
        rule.waitText(str(R.string.select_event_dates))
        rule.click(rule.onAllNodes(androidx.compose.ui.test.isToggleable())[1])
        rule.clickText("Sign up for the chosen dates")
        rule.waitUntil(10_000) { 14L in event(102).dates.first { it.id == 1023L }.participants }
        rule.waitText(str(R.string.eventSuccessSignedInTitle))
    }

    @Test
    fun addToTheDeviceCalendar() {
        // The calendar provider is registered under the authority "com.android.calendar" and
        // calendar access is granted before login, so the flow can list calendars and insert into
        // them.
        org.robolectric.Robolectric.setupContentProvider(CalendarStandIn::class.java, "com.android.calendar")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openFromAll("Pokaz robotów")
        rule.clickText(str(R.string.event_google_calendar_send_button))
        // Two nodes carry the send text. The last one in the unmerged tree is clicked, again
        // re-found by semantics id.
        rule.click(rule.onAllNodes(hasText(str(R.string.event_google_calendar_send_button)), true).fetchSemanticsNodes().last().let { n -> rule.onNode(androidx.compose.ui.test.SemanticsMatcher("last") { it.id == n.id }, true) })
        rule.clickText("School")
        rule.clickText(str(R.string.text_choose_calendar_add))
        rule.waitUntil(10_000) { CalendarStandIn.inserted.isNotEmpty() }
        val added = CalendarStandIn.inserted.single()
        assertEquals("Pokaz robotów", added.getAsString(android.provider.CalendarContract.Events.TITLE))
        assertEquals(2L, added.getAsLong(android.provider.CalendarContract.Events.CALENDAR_ID))
        // The date's start is parsed with its offset, so DTSTART must equal that instant in epoch
        // milliseconds.
        assertEquals(java.time.OffsetDateTime.parse(event(107).dates[0].start).toInstant().toEpochMilli(), added.getAsLong(android.provider.CalendarContract.Events.DTSTART))
        assertEquals("ul. Aleje Jerozolimskie 100,00-697 Warszawa, Polska", added.getAsString(android.provider.CalendarContract.Events.EVENT_LOCATION))
    }

    @Test
    fun signOffFromDatesOfAPeriodicEvent() {
        rule.logIn("ola.student@example.com", "Student1!")
        rule.openFromAll("Klub szachowy")
        rule.clickText(str(R.string.button_text_event_leave))
        rule.waitText(str(R.string.sign_off_cancel_chosen_dates))
        rule.click(rule.onAllNodes(androidx.compose.ui.test.isToggleable())[1])
        rule.clickText(str(R.string.sign_off_cancel_chosen_dates))
        rule.waitUntil(10_000) { 11L !in event(102).dates.first { it.id == 1023L }.participants }
        rule.waitText(str(R.string.eventSuccessDidNotSignInTitle))
    }

    @Test
    fun cancelMyEventWithAReasonFromDetails() {
        rule.logIn("ewa.teacher@example.com", "Teacher1!")
        rule.openEvents()
        rule.clickText("Mine")
        rule.scrollTo("Wycieczka do Krakowa")
        rule.clickText("Wycieczka do Krakowa")
        rule.clickText(str(R.string.button_text_cancel_published))
        rule.clickText(str(R.string.dialog_cancel_event_cancel_confirm))
        rule.waitText(str(R.string.event_reason_title))
        // The second selectable reason is picked, which the server records as
        // NOT_ENOUGH_PARTICIPANTS.
        rule.click(rule.onAllNodes(isSelectable())[1]) // not enough people
        rule.clickText(str(R.string.confirm))
        rule.waitUntil(10_000) { event(111).canceled }
        assertEquals("NOT_ENOUGH_PARTICIPANTS", event(111).cancelReason)
        rule.waitText(str(R.string.event_cancelled_with_confirmed_title))
    }

    // ---- rules the jobs rest on ----

    @Test
    fun commentsWithForbiddenWordsOrOverTheLimitAreNotSent() {
        openDiscussion()
        rule.type(rule.onNode(hasSetTextAction()), "To zakazanesłowo")
        rule.click(sendIcon())
        rule.waitText("The text contains forbidden words: zakazanesłowo.")
        // 512 characters: the limit hint shows and the send icon does nothing.
        rule.runOnUiThread { rule.onNode(hasSetTextAction()).performTextReplacement("a".repeat(512)) }
        rule.waitText(str(R.string.strMaxSigns), substring = true)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        rule.click(sendIcon())
        Thread.sleep(1000)
        rule.waitForIdle()
        // Two comments remain, so neither the forbidden-word text nor the 512-character text was
        // stored.
        assertEquals(2, event(101).comments.size)
    }

    @Test
    fun cancellingNeedsAReasonAndARefusalOffersToTryAgain() {
        rule.logIn("ewa.teacher@example.com", "Teacher1!")
        rule.openEvents()
        rule.clickText("Mine")
        rule.scrollTo("Wycieczka do Krakowa")
        rule.clickText("Wycieczka do Krakowa")
        rule.clickText(str(R.string.button_text_cancel_published))
        rule.clickText(str(R.string.dialog_cancel_event_cancel_confirm))
        rule.waitText(str(R.string.event_reason_title))
        // Until a reason is selected, the confirm button is disabled.
        rule.onNode(hasText(str(R.string.confirm)) and hasClickAction()).assertIsNotEnabled()
        // Meanwhile the event was cancelled elsewhere: the server refuses and the screen offers to try again.
        event(111).canceled = true
        rule.click(rule.onAllNodes(isSelectable())[3]) // another reason
        rule.clickText(str(R.string.confirm))
        rule.waitText(str(R.string.try_again))
        // After the refusal, cancelReason stays null, so no reason was written.
        assertEquals(null, event(111).cancelReason)
    }
}
