// Stand-in for the app's server: EventApi (lists, details, create/edit, join/quit dates, participants, comments,
// deeplink) and the event parts of SearchApi (filtered, lite, kilometres to the nearest event).
package server

import com.google.gson.JsonObject
import java.time.OffsetDateTime
import kotlin.math.ceil

private val cancelCodes = mapOf(
    "BAD_WEATHER" to "event_canceled_bad_weather", "NOT_ENOUGH_PARTICIPANTS" to "event_canceled_not_enough_participants",
    "RANDOM_REASON" to "event_canceled_random_event", "OTHER_REASON" to "event_canceled_another_reason",
)

fun participants(e: Ev): Set<Long> = e.dates.flatMap { it.participants }.toSet()
fun starts(e: Ev): OffsetDateTime = e.dates.mapNotNull { time(it.start) }.minOrNull() ?: time(e.created)!!
fun ends(e: Ev): OffsetDateTime = e.dates.mapNotNull { time(it.end) }.maxOrNull() ?: time(e.created)!!
fun soonest(e: Ev): EvDate? = e.dates.sortedBy { time(it.start) }.let { ds ->
    ds.firstOrNull { it.status == "PUBLISHED" && time(it.end)!!.isAfter(OffsetDateTime.now()) } ?: ds.lastOrNull()
}

/** Who sees an event: its organizer, the organizer's parents, its participants, and the recipients of a published one. */
fun State.canSee(u: User, e: Ev): Boolean {
    if (e.organizer == u.id || u.id in participants(e) || user(e.organizer)?.let { o -> parentsOf(o).any { it === u } } == true) return true
    if (e.status != "PUBLISHED" && e.status != "CANCELED") return false
    val r = e.recipients ?: return true
    return (r.userTypes.isEmpty() || u.role in r.userTypes) &&
        (u.role != "student" || r.studentSchoolClasses.isEmpty() || u.schoolClass in r.studentSchoolClasses) &&
        (u.role != "parent" || r.parentSchoolClasses.isEmpty() || u.children.any { user(it)?.schoolClass in r.parentSchoolClasses })
}

fun State.visibleEvents(u: User) = events.filter { canSee(u, it) }

/**
 * The event of the path, if the caller may see it. A published (or cancelled) event the caller is
 * not a recipient of answers 404 with the bare key user_not_in_event_target_group as its body.
 */
fun Call.event(): Ev {
    val id = (p["eventId"] ?: p["event_id"])?.toLongOrNull()
    val e = st.events.firstOrNull { it.id == id } ?: fail(404, "Not found.")
    if (st.canSee(me, e)) return e
    if (e.status == "PUBLISHED" || e.status == "CANCELED") throw HttpError(404, "user_not_in_event_target_group".toByteArray())
    fail(404, "Not found.")
}

fun Call.dateJson(e: Ev, d: EvDate) = j(
    "id" to d.id, "start" to d.start, "end" to d.end, "status" to d.status, "event" to e.id, "no_of_participants" to d.participants.size,
    "am_i_participant" to (me.id in d.participants), "max_no_of_participants" to e.max,
)

fun Call.eventJson(e: Ev): JsonObject {
    // No recipients filter is the whole school (as canSee reads it), which the app reads from all three user types.
    val r = e.recipients ?: Recipients().apply { userTypes = mutableListOf("student", "parent", "employee") }
    val soon = soonest(e)
    return j(
        "address" to addressJson(e.address), "created_at" to e.created, "description" to e.description,
        "start_datetime_iso" to soon?.start, "end_datetime_iso" to soon?.end, "id" to e.id,
        "image" to (if (e.image || e.imageBytes != null) "$base/media/events/${e.id}?v=${e.imageVersion}" else null),
        "is_canceled" to e.canceled, "cancel_reason" to e.cancelReason, "is_online" to e.online, "max_no_of_participants" to e.max,
        "no_of_participants" to participants(e).size, "online_url" to e.onlineUrl, "organizer" to st.user(e.organizer)?.let { miniUser(it) },
        "recent_comments" to e.comments.sortedByDescending { it.created }.take(3).map { cm ->
            j("body" to cm.body, "dashboard_user" to st.user(cm.author)?.let { miniUser(it) }, "id" to cm.id, "no_of_reports" to cm.reports.size, "created_at" to cm.created)
        },
        "recipients_filter" to j(
            "school_classes" to (r.studentSchoolClasses + r.parentSchoolClasses).distinct(), "gender" to null,
            "student_school_classes" to r.studentSchoolClasses, "parent_school_classes" to r.parentSchoolClasses, "user_types" to r.userTypes,
        ),
        "reject_reason" to e.rejectReason, "status" to e.status, "tags" to e.tags, "title" to e.title, "type" to e.type,
        "am_i_participant" to (me.id in participants(e)), "comments__count" to e.comments.size,
        "online_type" to e.subtype?.takeIf { it == "INSPIRATORIUM" },
        "organization_name" to e.subtype?.takeIf { it == "MEETING_CENTER" || it == "ROBOTICS_CENTER" },
        "request_for_financial_support" to e.financialSupport, "frequency" to e.frequency,
        "dates" to e.dates.sortedBy { time(it.start) }.map { dateJson(e, it) },
        "soonest_date" to soon?.let { j("id" to it.id, "start" to it.start, "end" to it.end, "no_of_participants" to it.participants.size) },
        "is_periodic" to (e.frequency != "ONCE"), "n_dates" to e.dates.size, "n_published_dates" to e.dates.count { it.status == "PUBLISHED" },
        "tier" to e.tier,
    )
}

/** Applies the list filters of EventApi.searchEvents and SearchApi.getFilteredEvents / getEventsLite / nearest event. */
fun Call.filtered(all: List<Ev>): List<Ev> {
    val gte = time(str("start_datetime__gte")); val lte = time(str("end_datetime__lte")); val endGte = time(str("end_datetime__gte"))
    val myLat = me.address?.lat; val myLng = me.address?.lng
    return all.filter { e ->
        (ids("id__in")?.let { e.id in it } ?: true) &&
            (ids("participant__in")?.let { ps -> participants(e).any { it in ps } } ?: true) &&
            (ids("organizer__in")?.let { e.organizer in it } ?: true) &&
            (ids("organizer__not_in")?.let { e.organizer !in it } ?: true) &&
            (list("type__in")?.let { e.type in it } ?: true) &&
            (list("subtype__in")?.let { e.subtype in it } ?: true) &&
            (ids("tags__in")?.let { t -> e.tags.any { it in t } } ?: true) &&
            (bool("is_online")?.let { e.online == it } ?: true) &&
            (bool("is_canceled")?.let { e.canceled == it } ?: true) &&
            (list("status__in")?.let { e.status in it } ?: true) &&
            (list("dates__status__in")?.let { s -> e.dates.any { it.status in s } } ?: true) &&
            e.dates.any { d ->
                (gte == null || !time(d.start)!!.isBefore(gte)) && (lte == null || !time(d.end)!!.isAfter(lte)) && (endGte == null || !time(d.end)!!.isBefore(endGte))
            } &&
            (str("geometry")?.let { !e.online && within(it, e.address?.lat, e.address?.lng) } ?: true) &&
            (num("distance__lte")?.let { max -> myLat != null && e.address?.lat != null && km(myLat, myLng!!, e.address!!.lat!!, e.address!!.lng!!) <= max } ?: true)
    }.sortedBy { soonest(it)?.let { d -> time(d.start) } }
}

fun Router.eventRoutes(st: State) {
    val v2 = "/v2/mobile/{userType}/{user_id}/events"
    get("$v2/") { c -> c.page(c.filtered(st.visibleEvents(c.me))) { c.eventJson(it) } }
    get("$v2/recommended/") { c ->
        val now = OffsetDateTime.now()
        val open = st.visibleEvents(c.me).filter { it.status == "PUBLISHED" && !it.canceled && it.organizer != c.me.id && ends(it).isAfter(now) }
        val scored = open.map { e -> e to e.tags.count { it in c.me.tags } }.filter { c.me.tags.isEmpty() || it.second > 0 }
        c.page(scored.sortedWith(compareByDescending<Pair<Ev, Int>> { it.second }.thenBy { starts(it.first) }).map { it.first }) { c.eventJson(it) }
    }
    get("$v2/lite/") { c ->
        c.filtered(st.visibleEvents(c.me)).filter { !it.online && it.address?.lat != null }.map { e ->
            j("address" to c.addressJson(e.address), "id" to e.id, "avatar" to c.eventJson(e).get("image"))
        }
    }
    get("/mobile/{userType}/{userId}/events/get_kilometers_to_the_nearest_event/") { c ->
        val x = c.num("x") ?: bad(j("x" to listOf("A number is required."))); val y = c.num("y") ?: bad(j("y" to listOf("A number is required.")))
        val d = c.filtered(st.visibleEvents(c.me)).filter { !it.online }.mapNotNull { e -> e.address?.lat?.let { km(x, y, it, e.address!!.lng!!) } }.minOrNull()
            ?: fail(404, "No event matches the filters.")
        j("distance_in_km" to ceil(d).toInt())
    }
    get("/v2/mobile/{userType}/{userId}/events/{eventId}/") { c -> c.eventJson(c.event()) }
    get("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/") { c -> c.event().let { e -> e.dates.sortedBy { time(it.start) }.map { c.dateJson(e, it) } } }
    get("/v2/mobile/{userType}/{userId}/events/{eventId}/deeplink/") { c -> j("link" to st.cfg.deeplinkBase + c.event().id) }
    get("/v2/mobile/{userType}/{userId}/events/{eventId}/participants/") { c ->
        c.page(participants(c.event()).mapNotNull { st.user(it) }) { j("user" to c.miniUser(it)) }
    }
    get("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/{eventDateId}/participants/") { c ->
        val d = c.event().dates.firstOrNull { it.id == c.pid("eventDateId") } ?: fail(404, "Not found.")
        c.page(d.participants.mapNotNull { st.user(it) }) { j("user" to c.miniUser(it)) }
    }
    patch("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/join/") { c -> participation(c, true) }
    patch("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/quit/") { c -> participation(c, false) }

    post("/mobile/{userType}/{userId}/events/") { c ->
        if (!c.me.canCreateEvents || !c.me.active) fail(403, "You cannot create events.")
        val e = Ev().apply { id = st.newId(); organizer = c.me.id; created = isoNow(); type = if (c.me.role == "employee") "MODERATOR" else "COMMUNITY" }
        e.dates += EvDate().apply { id = st.newId() }
        applyEvent(c, e, c.json(), creating = true)
        e.status = when {
            st.isMinor(c.me) -> "PARENT_ACCEPTANCE"
            c.me.role == "employee" || st.cfg.publishWithoutModerator -> "PUBLISHED"
            else -> "MODERATOR_ACCEPTANCE"
        }
        if (e.status == "PARENT_ACCEPTANCE") st.parentsOf(c.me).forEach { parent ->
            st.notify(parent.id, "event_parent_request_approval", "Wydarzenie do zatwierdzenia", "${c.me.firstName} chce zorganizować „${e.title}”.", e.id, c.me.id, "MESSAGE", "HIGH")
                .apply { consentStatus = "PENDING"; confirmBy = soonest(e)?.start }
        }
        st.events += e
        if (e.status == "PUBLISHED") announce(st, e)
        Reply(201, c.eventJson(e))
    }
    patch("/mobile/{userType}/{userId}/events/{eventId}/") { c ->
        val e = c.event()
        val organizer = e.organizer == c.me.id
        if (c.ex.requestHeaders.getFirst("Content-Type")?.startsWith("multipart/") == true) {
            if (!organizer) fail(403, "Only the organizer can change the event.")
            val parts = c.parts()
            val file = parts.firstOrNull { it.fileName != null || it.type?.startsWith("image/") == true }
            if (file == null && parts.any { it.name == "image" && it.bytes.isEmpty() }) {
                // An empty image field (the form sends one when no picture was chosen or it was removed) clears the picture.
                e.image = false; e.imageBytes = null; e.imageVersion++
                return@patch c.eventJson(e)
            }
            file ?: bad(j("image" to listOf("No file was submitted.")))
            e.imageBytes = file.bytes
            e.imageVersion++
            return@patch c.eventJson(e)
        }
        val b = c.json()
        val parentDecision = st.user(e.organizer)?.let { o -> st.parentsOf(o).any { it === c.me } } == true &&
            b.keySet().all { it in setOf("status", "reject_reason", "request_for_financial_support") }
        if (!organizer && !parentDecision) fail(403, "Only the organizer can change the event.")
        b.s("status")?.let { decide(c, e, it, b.s("reject_reason"), organizer) }
        if (b.b("is_canceled") == true) cancel(c, e, b.s("cancel_reason"))
        if (organizer) applyEvent(c, e, b, creating = false)
        c.eventJson(e)
    }

    val comments = "/v2/mobile/{userType}/{user_id}/events/{event_id}/comments"
    get("$comments/") { c -> c.page(c.event().comments.sortedByDescending { it.created }) { commentJson(c, it) } }
    post("$comments/") { c ->
        val e = c.event()
        val text = c.json().s("body")?.trim().orEmpty()
        if (text.isEmpty() || text.length > 511) bad(j("body" to listOf("A comment must have 1 to 511 characters.")))
        st.curses(text).takeIf { it.isNotEmpty() }?.let { bad(j("body" to listOf("The comment contains forbidden words: ${it.joinToString(", ")}."))) }
        val cm = Comment().apply { id = st.newId(); author = c.me.id; body = text; created = isoNow() }
        e.comments += cm
        if (e.organizer != c.me.id) st.notify(e.organizer, "event_new_comment", "Nowy komentarz", "${c.me.firstName} komentuje „${e.title}”.", e.id, c.me.id)
        else participants(e).forEach { st.notify(it, "event_new_organizer_comment", "Organizator napisał", "Nowy komentarz organizatora w „${e.title}”.", e.id, c.me.id) }
        Reply(201, commentJson(c, cm))
    }
    post("$comments/{comment_id}/report/") { c ->
        val cm = c.event().comments.firstOrNull { it.id == c.pid("comment_id") } ?: fail(404, "Not found.")
        if (cm.author == c.me.id) bad(j("detail" to "You cannot report your own comment."))
        if (c.me.id in cm.reports) bad(j("detail" to "You have already reported this comment."))
        cm.reports += c.me.id
        j("id" to cm.id, "no_of_reports" to cm.reports.size)
    }
    delete("$comments/{comment_id}/") { c ->
        val e = c.event()
        val cm = e.comments.firstOrNull { it.id == c.pid("comment_id") } ?: fail(404, "Not found.")
        if (cm.author != c.me.id && e.organizer != c.me.id) fail(403, "You can delete only your own comments.")
        e.comments -= cm
        j("detail" to "Deleted.", "id" to cm.id)
    }
}

private fun commentJson(c: Call, cm: Comment) = j(
    "body" to cm.body, "comment_reported" to (c.me.id in cm.reports), "created_at" to cm.created,
    "dashboard_user" to c.st.user(cm.author)?.let { c.miniUser(it) }, "id" to cm.id, "no_of_reports" to cm.reports.size,
)

/** Join or quit the given dates; refuses (per date, as EventParticipationDateErrorResponseDTO) full, past, cancelled dates. */
private fun participation(c: Call, join: Boolean): Any {
    val e = c.event()
    val ids = c.json().longs("event_dates")?.takeIf { it.isNotEmpty() } ?: bad(j("event_dates" to listOf("This field is required.")))
    val now = OffsetDateTime.now()
    val errors = ids.mapNotNull { id ->
        val d = e.dates.firstOrNull { it.id == id }
        val err = when {
            d == null -> "not_found" to "This date does not belong to the event."
            join && e.organizer == c.me.id -> "organizer" to "The organizer cannot sign up for their own event."
            e.canceled || e.status != "PUBLISHED" || d.status != "PUBLISHED" -> "event_date_canceled" to "This date is not open."
            time(d.end)!!.isBefore(now) -> "event_date_past" to "This date is over."
            join && c.me.id in d.participants -> "already_participant" to "You are already signed up for this date."
            !join && c.me.id !in d.participants -> "not_participant" to "You are not signed up for this date."
            join && e.max != null && d.participants.size >= e.max!! -> "event_date_full" to "The list of participants is full."
            else -> null
        }
        err?.let { j("id" to id, "error" to it.second, "code" to it.first) }
    }
    if (errors.isNotEmpty()) bad(j("event_dates" to errors))
    e.dates.filter { it.id in ids }.forEach { if (join) it.participants += c.me.id else it.participants -= c.me.id }
    val organizer = c.st.user(e.organizer)
    if (join && organizer != null && organizer.prefs["event_new_participant"]?.first != false) {
        c.st.notify(organizer.id, "event_new_participant", "Nowy uczestnik", "${c.me.firstName} ${c.me.lastName} dołącza do „${e.title}”.", e.id, c.me.id)
    }
    return if (join) "Joined" else "Left"
}

/** Sets the fields present in [b] after checking them; a creation needs title, times and a place. */
private fun applyEvent(c: Call, e: Ev, b: JsonObject, creating: Boolean) {
    val st = c.st
    val errors = linkedMapOf<String, List<String>>()
    val title = b.s("title")?.trim() ?: if (creating) "" else e.title
    if (title.isEmpty() || title.length > 128) errors["title"] = listOf("The title must have 1 to 128 characters.")
    val description = b.s("description")?.trim() ?: e.description
    if (description.length > 2500) errors["description"] = listOf("Ensure this field has no more than 2500 characters.")
    listOf("title" to title, "description" to description).forEach { (k, v) ->
        st.curses(v).takeIf { it.isNotEmpty() }?.let { errors[k] = listOf("The text contains forbidden words: ${it.joinToString(", ")}.") }
    }
    val single = e.dates.singleOrNull()
    val start = if (b.has("start_datetime")) time(b.s("start_datetime")) else single?.let { time(it.start) }
    val end = if (b.has("end_datetime")) time(b.s("end_datetime")) else single?.let { time(it.end) }
    if (single != null) {
        if (start == null) errors["start_datetime"] = listOf("A valid date and time is required.")
        else if ((creating || b.has("start_datetime")) && start.isBefore(OffsetDateTime.now())) errors["start_datetime"] = listOf("The event must start in the future.")
        if (end == null || (start != null && !end.isAfter(start))) errors["end_datetime"] = listOf("The end must be after the start.")
    }
    val online = b.b("is_online") ?: e.online
    val url = b.s("online_url")?.trim() ?: e.onlineUrl
    if (online && (url == null || !url.startsWith("http"))) errors["online_url"] = listOf("Enter a valid URL.")
    val max = if (b.has("max_no_of_participants")) b.i("max_no_of_participants") else e.max
    if (max != null && (max < 1 || e.dates.any { it.participants.size > max })) errors["max_no_of_participants"] = listOf("The limit must be positive and not below the number signed up.")
    val tags = b.longs("tags") ?: e.tags
    tags.firstOrNull { st.tag(it) == null }?.let { errors["tags"] = listOf("Invalid pk \"$it\" - object does not exist.") }
    if (errors.isNotEmpty()) bad(errors)
    val address = when {
        online -> null
        b.o("address") != null -> st.checkAddress(b.o("address")!!)
        e.address == null -> bad(j("error" to j("message" to "Street is required.", "code" to "empty_street")))
        else -> e.address
    }
    e.title = title; e.description = description; e.online = online; e.onlineUrl = if (online) url else null; e.address = address
    e.max = max; e.tags = tags.distinct().toMutableList()
    b.b("request_for_financial_support")?.let { e.financialSupport = it }
    b.o("recipients_filter")?.let { r ->
        e.recipients = Recipients().apply {
            userTypes = r.strs("user_types").orEmpty().toMutableList()
            studentSchoolClasses = r.longs("student_school_classes").orEmpty().toMutableList()
            parentSchoolClasses = r.longs("parent_school_classes").orEmpty().toMutableList()
        }
    }
    if (single != null && start != null && end != null) { single.start = iso(start.toZonedDateTime()); single.end = iso(end.toZonedDateTime()) }
}

/** A status change: the organizer's parent accepts (MODERATOR_ACCEPTANCE) or rejects (PARENT_REJECTED) a child's event. */
private fun decide(c: Call, e: Ev, status: String, reason: String?, organizer: Boolean) {
    val st = c.st
    when {
        status == e.status -> return
        status == "CANCELED" && organizer -> return cancel(c, e, reason ?: "OTHER_REASON")
        organizer || e.status != "PARENT_ACCEPTANCE" || status !in setOf("MODERATOR_ACCEPTANCE", "PARENT_REJECTED") ->
            bad(j("status" to listOf("This status change is not allowed.")))
    }
    val accepted = status == "MODERATOR_ACCEPTANCE"
    e.status = if (accepted && st.cfg.publishWithoutModerator) "PUBLISHED" else status
    if (e.status == "PUBLISHED") announce(st, e)
    if (!accepted) e.rejectReason = reason
    st.notifications.filter { it.code == "event_parent_request_approval" && it.objectId == e.id }.forEach {
        it.consentStatus = if (accepted) "ACCEPTED" else "REJECTED"; it.closedBy = c.me.id; it.closedAt = isoNow(); it.seen = true
    }
    if (!accepted) st.notify(e.organizer, "event_status_denied_by_parent", "Wydarzenie odrzucone", "Rodzic nie zaakceptował „${e.title}”.", e.id, c.me.id)
}

/** A newly published event is announced to users sharing an interest who keep that notification on. */
private fun announce(st: State, e: Ev) = st.users
    .filter { u -> u.id != e.organizer && u.tags.any { it in e.tags } && u.prefs["event_new_interests_event_in_the_area"]?.first != false && st.canSee(u, e) }
    .forEach { st.notify(it.id, "event_new_interests_event_in_the_area", "Coś dla Ciebie", "Nowe wydarzenie: „${e.title}”.", e.id, e.organizer) }

private fun cancel(c: Call, e: Ev, reason: String?) {
    if (e.canceled) bad(j("is_canceled" to listOf("The event is already cancelled.")))
    // Only a published event needs a reason (its participants are told why); the events list cancels one that
    // is not published yet (awaiting acceptance) without a reason.
    val code = cancelCodes[reason] ?: if (e.status == "PUBLISHED") bad(j("cancel_reason" to listOf("Choose one of ${cancelCodes.keys.joinToString(", ")}."))) else null
    val now = OffsetDateTime.now()
    e.canceled = true; e.status = "CANCELED"; e.cancelReason = reason
    e.dates.filter { time(it.end)!!.isAfter(now) }.forEach { it.status = "CANCELED" }
    if (code != null) participants(e).forEach { c.st.notify(it, code, "Wydarzenie odwołane", "„${e.title}” zostało odwołane.", e.id, e.organizer) }
}
