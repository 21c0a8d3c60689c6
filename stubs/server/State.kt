// Stand-in for the app's server: the in-memory state, seeded from seed.json, and the JSON shapes built from it
// (field names are the @SerializedName values of the app's DTOs in org/zenmetix/mobile/data/models).
package server

import com.google.gson.Gson
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Addr {
    var city = ""; var street = ""; var number = ""; var zipcode = ""
    var lat: Double? = null; var lng: Double? = null
}

class User {
    var id = 0L; var role = "student"; var adult = false; var email = ""; var password = ""
    var firstName = ""; var lastName = ""; var middleName = ""; var schoolClass: Long? = null; var aboutMe = ""
    var tags = mutableListOf<Long>(); var address: Addr? = null; var children = mutableListOf<Long>()
    var facebookUrl = ""; var instagramUrl = ""; var snapchatUrl = ""; var tiktokUrl = ""; var youtubeUrl = ""; var twitterUrl = ""
    var userMapConsent = false; var parentMapConsent: Boolean? = null; var mobileAgreement = true
    var privacyPolicyAgreement = true; var dataProcessingAgreement = true; var pushNotificationAgreement = false
    var wasAskedForAnAvatar = false; var active = true; var canCreateEvents = true; var hasMobileAccess = true
    var psychologistConsent = false; var passingExams = false; var recordingExams = false
    var feedbackStatus: String? = null; var created = "-365d"; var updated = "-30d"
    /** An employee's statements (checked by the school); unset, they count as checked once the mobile agreement is. */
    var statementsVerified: Boolean? = null
    @Transient var avatar: ByteArray? = null
    @Transient var avatarVersion = 0
    @Transient var firebase: Map<String, String>? = null
    @Transient var prefs = mutableMapOf<String, Pair<Boolean, Boolean>>()
}

class Recipients { var userTypes = mutableListOf<String>(); var studentSchoolClasses = mutableListOf<Long>(); var parentSchoolClasses = mutableListOf<Long>() }
class EvDate { var id = 0L; var start = ""; var end = ""; var status = "PUBLISHED"; var participants = mutableListOf<Long>() }
class Comment { var id = 0L; var author = 0L; var body = ""; var created = ""; var reports = mutableListOf<Long>() }

class Ev {
    var id = 0L; var organizer = 0L; var title = ""; var description = ""; var type = "COMMUNITY"; var subtype: String? = null
    var online = false; var onlineUrl: String? = null; var address: Addr? = null; var tags = mutableListOf<Long>()
    var max: Int? = null; var status = "PUBLISHED"; var canceled = false; var cancelReason: String? = null
    var rejectReason: String? = null; var frequency = "ONCE"; var financialSupport = false; var tier: Int? = null
    var image = false; var created = "-10d"; var recipients: Recipients? = null
    var dates = mutableListOf<EvDate>(); var comments = mutableListOf<Comment>()
    @Transient var imageBytes: ByteArray? = null
    @Transient var imageVersion = 0
}

class Note {
    var id = 0L; var user = 0L; var type = "NOTIFICATION"; var priority = "LOW"; var code = ""; var title = ""; var message = ""
    var longMessage: String? = null; var objectId: Long? = null; var sender: Long? = null; var created = "-1d"
    var expire: String? = null; var seen = false; var headerImage = false; var onlineUrl = ""; var confirmBy: String? = null
    var confirmedBy: Long? = null; var confirmedAt: String? = null; var consentStatus: String? = null
    var closedBy: Long? = null; var closedAt: String? = null
}

class News { var id = 0L; var type = "TEXT"; var title = ""; var text = ""; var photo = false; var video: String? = null; var button: String? = null; var published = "-1d"; var roles = mutableListOf<String>() }
class Edu { var schoolName = ""; var description = "" }
class Psy {
    var id = 0L; var firstName = ""; var lastName = ""; var profession = ""; var shortDescription = ""; var aboutMe = ""
    var educations = mutableListOf<Edu>(); var weekdays = mutableListOf<Int>(); var hours = mutableListOf<String>(); var daysAhead = 60
    var schedulingUrl = ""
}
class Room { var id = 0L; var name = ""; var capacity = 0; var facilityId = 0L; var facility = ""; var facilityAddress = ""; var postalCode = ""; var city = "" }
class ExamPart { var id = 0L; var score: Int? = null; var present: Boolean? = null; var start = ""; var end = ""; var canBeExcused = false; var feedback: String? = null }
class Term { var id = 0L; var start = ""; var end = ""; var eventType = "EXAM_TERM"; var canceled = false; var room: Long? = null; var teacher: Long? = null }
class Grade {
    var id = 0L; var student = 0L; var subject = ""; var icon: String? = null; var status = "PLANNED"; var finalGrade = 0
    var manual = false; var extended = false; var exempt = false; var curriculumDifference = false; var canBeExtended = false
    var retake = false; var stationary = true; var unclassified = false; var feedbackBased = false; var excusedAbsences = 0
    var undefinedParts = mutableListOf<String>(); var verbal: ExamPart? = null; var written: ExamPart? = null; var terms = mutableListOf<Term>()
}
class SchoolClass { var id = 0L; var name = ""; var grade = 0; var schoolClassType = "PRIMARY" }
class Tag { var id = 0L; var name = "" }
class Category { var id = 0L; var name = ""; var tags = mutableListOf<Tag>() }
class Street { var city = ""; var street = ""; var zipcode = ""; var lat = 0.0; var lng = 0.0 }
class ScheduleItem { var id = ""; var name = "" }
class Greeting { var id = 0L; var sender = 0L; var receiver = 0L; var accepted = false }
class ConsentRequest { var student = 0L; var kind = "map"; var status = "PENDING"; var created = "-1d" }
class Welcome { var title = ""; var shortDescription = ""; var description = "" }

class Config {
    var androidVersion = "2.8.0"; var minAndroidVersion = "2.5.0"; var educationProgressEnabled = true; var financialSupportEnabled = true
    var deeplinkBase = ""; var redirectTokenMinutes = 5; var publishWithoutModerator = true; var pageSize = 10
    var schoolYearStart = "-240d"; var schoolYearEnd = "+60d"; var schoolLat = 0.0; var schoolLng = 0.0
    var preferenceCodes = mutableListOf<String>()
}

/** Everything the server knows; read from seed.json with Gson, times given as offsets from now ("+3d 18:00", "-2h"). */
class State {
    var config = Config(); var welcome = mutableMapOf<String, Welcome>()
    var users = mutableListOf<User>(); var schoolClasses = mutableListOf<SchoolClass>(); var tagCategories = mutableListOf<Category>()
    var streets = mutableListOf<Street>(); var curseWords = mutableListOf<String>(); var events = mutableListOf<Ev>()
    var notifications = mutableListOf<Note>(); var news = mutableListOf<News>(); var psychologists = mutableListOf<Psy>()
    var rooms = mutableListOf<Room>(); var grades = mutableListOf<Grade>(); var schedule = mutableListOf<ScheduleItem>()
    var greetings = mutableListOf<Greeting>(); var consentRequests = mutableListOf<ConsentRequest>()

    @Transient var tokens = mutableMapOf<String?, Long>()
    @Transient var reports = mutableListOf<Triple<Long, Long, String>>()
    @Transient var ideas = mutableListOf<Pair<Long, String>>()
    @Transient var feedbacks = mutableListOf<Triple<Long, String, String>>()
    @Transient var supportMessages = mutableListOf<Triple<Long, String, String>>()
    @Transient var passwordResets = mutableListOf<String>()
    @Transient var redirectTokens = mutableMapOf<String, Long>()
    @Transient private var seq = 100_000L

    val cfg get() = config
    fun newId() = ++seq

    fun user(id: Long?): User? = users.firstOrNull { id != null && (it.id == id || it.id + PROFILE == id) }
    fun userOr404(id: Long?): User = user(id) ?: fail(404, "Not found.")
    fun tag(id: Long) = tagCategories.flatMap { it.tags }.firstOrNull { it.id == id }
    fun schoolClass(id: Long?) = schoolClasses.firstOrNull { it.id == id }
    fun parentsOf(u: User) = users.filter { u.id in it.children }
    fun isMinor(u: User) = u.role == "student" && !u.adult
    fun mapAllowed(u: User) = u.userMapConsent && (!isMinor(u) || u.parentMapConsent == true)
    fun unread(u: User, type: String) = notifications.count { it.user == u.id && it.type == type && !it.seen && !expired(it) }
    fun expired(n: Note) = n.expire?.let { time(it)?.isBefore(OffsetDateTime.now()) } == true

    fun street(city: String?, name: String?): Street? = streets.firstOrNull {
        it.street.equals(name?.trim(), true) && (city.isNullOrBlank() || it.city.equals(city.trim(), true))
    }

    /** Resolves an address to a point on its known street, moved a little by the house number. */
    fun locate(a: Addr): Addr {
        val s = street(a.city, a.street) ?: return a
        val n = a.number.filter { it.isDigit() }.take(4).toIntOrNull() ?: 0
        if (a.lat == null) a.lat = Math.round((s.lat + (n % 40) * 0.0003) * 1e6) / 1e6
        if (a.lng == null) a.lng = Math.round((s.lng + (n % 40) * 0.0002) * 1e6) / 1e6
        if (a.zipcode.isBlank()) a.zipcode = s.zipcode
        return a
    }

    fun notify(to: Long, code: String, title: String, message: String, objectId: Long? = null, sender: Long? = null, type: String = "NOTIFICATION", priority: String = "LOW"): Note {
        val n = Note().also {
            it.id = newId(); it.user = to; it.code = code; it.title = title; it.message = message; it.objectId = objectId
            it.sender = sender; it.type = type; it.priority = priority; it.created = iso(ZonedDateTime.now())
        }
        notifications += n
        return n
    }

    private fun resolve() {
        listOf(config::schoolYearStart, config::schoolYearEnd).forEach { it.set(at(it.get())!!) }
        users.forEach { u -> u.created = at(u.created)!!; u.updated = at(u.updated)!!; u.address?.let { locate(it) } }
        events.forEach { e ->
            e.created = at(e.created)!!; e.address?.let { locate(it) }
            e.dates.forEach { d -> d.start = at(d.start)!!; d.end = at(d.end)!! }
            e.comments.forEach { it.created = at(it.created)!! }
        }
        notifications.forEach { n -> n.created = at(n.created)!!; n.expire = at(n.expire); n.confirmBy = at(n.confirmBy); n.confirmedAt = at(n.confirmedAt); n.closedAt = at(n.closedAt) }
        news.forEach { it.published = at(it.published)!! }
        consentRequests.forEach { it.created = at(it.created)!! }
        grades.forEach { g ->
            listOfNotNull(g.verbal, g.written).forEach { p -> p.start = at(p.start)!!; p.end = at(p.end)!! }
            g.terms.forEach { t -> t.start = at(t.start)!!; t.end = at(t.end)!! }
        }
    }

    companion object {
        const val PROFILE = 1000L

        fun load(path: String?): State {
            val text = when {
                path != null -> File(path).readText()
                else -> State::class.java.getResource("seed.json")?.readText() ?: File("stubs/server/seed.json").readText()
            }
            return Gson().fromJson(text, State::class.java).apply {
                tokens = mutableMapOf(); reports = mutableListOf(); ideas = mutableListOf(); feedbacks = mutableListOf()
                supportMessages = mutableListOf(); passwordResets = mutableListOf(); redirectTokens = mutableMapOf()
                users.forEach { it.prefs = mutableMapOf() }
                seq = 100_000L
                resolve()
            }
        }
    }
}

private val zone: ZoneId = ZoneId.systemDefault()
private val offsetSpec = Regex("""^([+-]\d+)([dhm])(?:\s+(\d{1,2}):(\d{2}))?$""")

fun iso(t: ZonedDateTime): String = t.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
fun isoNow(): String = iso(ZonedDateTime.now(zone))

/** "+3d 18:00" = in three days at 18:00, "-2h" = two hours ago; anything else is kept as written. */
fun at(spec: String?): String? {
    val m = spec?.trim()?.let { offsetSpec.matchEntire(it) } ?: return spec
    val n = m.groupValues[1].toLong()
    var t = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES)
    t = when (m.groupValues[2]) { "d" -> t.plusDays(n); "h" -> t.plusHours(n); else -> t.plusMinutes(n) }
    if (m.groupValues[3].isNotEmpty()) t = t.withHour(m.groupValues[3].toInt()).withMinute(m.groupValues[4].toInt())
    return iso(t)
}

/** Reads the date forms the app sends: offset date-times (a '+' may have become a space), local date-times, dates. */
fun time(s: String?): OffsetDateTime? {
    val v = s?.trim()?.replace(' ', '+')?.takeIf { it.isNotEmpty() } ?: return null
    return runCatching { OffsetDateTime.parse(v) }.recoverCatching { ZonedDateTime.parse(v).toOffsetDateTime() }
        .recoverCatching { LocalDateTime.parse(v).atZone(zone).toOffsetDateTime() }
        .recoverCatching { LocalDate.parse(v).atStartOfDay(zone).toOffsetDateTime() }.getOrNull()
}

fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.toRadians(1.0)
    val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(h))
}

/** geometry as the app sends it: "latitude,longitude,kilometres". */
fun within(geometry: String?, lat: Double?, lng: Double?): Boolean {
    val g = geometry?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 3 } ?: return true
    return lat != null && lng != null && km(g[0], g[1], lat, lng) <= g[2]
}

// ---- JSON shapes shared by several APIs ----

fun Call.avatarUrl(u: User) = "$base/media/avatars/${u.id}?v=${u.avatarVersion}"
fun Call.roles(u: User) = listOf(u.role)
fun Call.className(u: User) = st.schoolClass(u.schoolClass)?.name ?: ""
fun Call.point(a: Addr?) = a?.lat?.let { j("long" to a.lng, "lat" to a.lat) }
fun Call.classJson(c: SchoolClass) = j("grade" to c.grade, "id" to c.id, "name" to c.name, "school_class_type" to c.schoolClassType)
fun Call.tagsJson(ids: List<Long>) = ids.mapNotNull { st.tag(it) }.map { j("id" to it.id, "name" to it.name) }

fun Call.addressJson(a: Addr?) = a?.let {
    j("city" to it.city, "name" to "${it.street} ${it.number}, ${it.zipcode} ${it.city}".trim(), "number" to it.number,
        "point" to point(it), "street" to it.street, "zipcode" to it.zipcode)
}

/** Organizer, comment author, participant: the short user shape. */
fun Call.miniUser(u: User) = j(
    "email" to u.email, "first_name" to u.firstName, "id" to u.id, "last_name" to u.lastName, "middle_name" to u.middleName,
    "about_me" to u.aboutMe, "school_class_name" to className(u), "user_types" to roles(u), "avatar" to avatarUrl(u),
)

/** The full profile as [viewer] sees it; one superset of UserProfileResponseDTO, MapProfilesItemDTO and SenderResponseDTO. */
fun Call.userJson(u: User, viewer: User = me): com.google.gson.JsonObject {
    val sent = st.greetings.any { it.sender == viewer.id && it.receiver == u.id }
    val received = st.greetings.any { it.sender == u.id && it.receiver == viewer.id }
    val own = u === viewer
    return j(
        "id" to u.id + State.PROFILE, "user_id" to u.id, "about_me" to u.aboutMe, "avatar" to avatarUrl(u),
        "dashboard_data" to j(
            "id" to u.id, "email" to u.email, "first_name" to u.firstName, "last_name" to u.lastName, "middle_name" to u.middleName,
            "about_me" to u.aboutMe, "avatar" to avatarUrl(u), "school_class_name" to className(u), "user_types" to roles(u),
            "school_point" to j("long" to st.cfg.schoolLng, "lat" to st.cfg.schoolLat), "is_adult" to (u.role != "student" || u.adult),
        ),
        "facebook_url" to u.facebookUrl, "instagram_url" to u.instagramUrl, "snapchat_url" to u.snapchatUrl, "tiktok_url" to u.tiktokUrl,
        "youtube_url" to u.youtubeUrl, "twitter_url" to u.twitterUrl, "tags" to tagsJson(u.tags), "is_active" to u.active,
        "no_of_accepted_greetings" to st.greetings.count { it.accepted && it.receiver == u.id },
        "greeting_received" to (!own && received), "greeting_sent" to (!own && sent), "can_create_events" to u.canCreateEvents,
        "mobile_agreement" to u.mobileAgreement, "parent_map_consent" to u.parentMapConsent, "user_map_consent" to u.userMapConsent,
        "map_allowed" to st.mapAllowed(u), "privacy_policy_agreement" to u.privacyPolicyAgreement,
        "data_processing_agreement" to u.dataProcessingAgreement, "address" to (if (own || st.mapAllowed(u)) addressJson(u.address) else null),
        "point" to (if (own || st.mapAllowed(u)) point(u.address) else null),
        "is_reported_by_current_user" to st.reports.any { it.first == viewer.id && it.second == u.id },
        "push_notification_agreement" to u.pushNotificationAgreement, "was_asked_for_an_avatar" to u.wasAskedForAnAvatar,
        "child_id_list" to u.children, "is_enabled_notification_banner" to (st.unread(u, "NOTIFICATION") > 0),
        "is_enabled_message_banner" to (st.unread(u, "MESSAGE") > 0), "feedback_status" to u.feedbackStatus,
        "has_event_created" to st.events.any { it.organizer == u.id }, "all_statements_verified" to (u.statementsVerified ?: (u.role != "employee" || u.mobileAgreement)),
        "mobile_agreement_up_to_date" to u.mobileAgreement, "created_at" to u.created, "updated_at" to u.updated,
        "about_me_last_updated_at" to u.updated, "date_of_acceptance_mobile_agreement" to (if (u.mobileAgreement) u.created else null),
    )
}

fun Call.noteJson(n: Note): com.google.gson.JsonObject {
    val decided = { id: Long? -> st.user(id)?.let { j("id" to it.id.toString(), "first_name" to it.firstName, "last_name" to it.lastName) } }
    return j(
        "additional_data" to j("event_online_url" to n.onlineUrl, "notification_code" to n.code, "object_id" to (n.objectId ?: 0), "long_message" to n.longMessage),
        "created_at" to n.created, "expire_date" to n.expire, "id" to n.id, "is_seen" to n.seen, "message" to n.message,
        "priority" to n.priority, "sender" to st.user(n.sender)?.let { userJson(it) }, "title" to n.title,
        "header_image" to (if (n.headerImage) "$base/media/notifications/${n.id}" else null), "notification_type" to n.type,
        "confirmed_by" to decided(n.confirmedBy), "confirmation_date_max_datetime" to n.confirmBy, "date_of_confirmation" to n.confirmedAt,
        "consent_request_status" to n.consentStatus, "consent_request_closed_by" to decided(n.closedBy), "consent_request_closed_at" to n.closedAt,
    )
}

fun Call.newsJson(n: News) = j(
    "button" to n.button, "created_at" to n.published, "id" to n.id, "news_type" to n.type,
    "photo" to (if (n.photo) "$base/media/news/${n.id}" else null), "published_at" to n.published, "text" to n.text,
    "title" to n.title, "updated_at" to n.published, "video" to n.video,
)

fun State.visibleNews(u: User) = news.filter { (it.roles.isEmpty() || u.role in it.roles) && time(it.published)!!.isBefore(OffsetDateTime.now()) }
    .sortedByDescending { time(it.published) }
