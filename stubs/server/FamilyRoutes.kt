// Stand-in for the app's server: StudentApi, ParentChildrenApi (consents, map consent, children, education,
// school-year schedule) and PsychologistApi.
package server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

fun Router.familyRoutes(st: State) {
    val s = "/mobile/students/{id}"
    get("$s/school_year_schedule/", own = "id", role = "student") { c -> scheduleJson(c) }
    get("$s/consents/", own = "id", role = "student") { c -> j("passing_exams" to c.me.passingExams, "recording_exams" to c.me.recordingExams) }
    patch("$s/consents/", own = "id", role = "student") { c ->
        val b = c.json()
        b.b("passing_exams")?.let { c.me.passingExams = it }
        b.b("recording_exams")?.let { c.me.recordingExams = it }
        j("passing_exams" to c.me.passingExams, "recording_exams" to c.me.recordingExams)
    }
    get("$s/education/", own = "id", role = "student") { c -> education(c, c.me) }
    for (kind in listOf("psychologist", "map")) {
        val path = if (kind == "map") "$s/map_consent_requests/" else "$s/psychologist_agreement_requests/"
        // A student asks the parents; each parent gets a message to decide on, the request waits as PENDING.
        post(path, own = "id", role = "student") { c ->
            val granted = if (kind == "map") c.me.parentMapConsent == true else c.me.psychologistConsent
            if (!st.isMinor(c.me) || granted) bad(j("detail" to "No parental consent is needed."))
            if (st.consentRequests.any { it.student == c.me.id && it.kind == kind && it.status == "PENDING" }) bad(j("detail" to "A request is already waiting."))
            st.consentRequests += ConsentRequest().apply { student = c.me.id; this.kind = kind; created = isoNow() }
            if (kind == "map") c.me.userMapConsent = true
            val code = if (kind == "map") "user_request_for_map_visibility_parent_approval" else "user_request_for_psychological_consultations_parent_approval"
            st.parentsOf(c.me).forEach {
                st.notify(it.id, code, "Prośba o zgodę", "${c.me.firstName} prosi o Twoją zgodę.", c.me.id, c.me.id, "MESSAGE", "HIGH").consentStatus = "PENDING"
            }
            Reply(201, requestJson(c, c.me, kind))
        }
        get("${path}status/", own = "id", role = "student") { c -> requestJson(c, c.me, kind) }
    }

    val p = "/mobile/parents/{id}"
    get("$p/school_year_schedule/", own = "id", role = "parent") { c -> scheduleJson(c) }
    get("$p/children-with-consents/", own = "id", role = "parent") { c ->
        val kids = children(c)
        j("count" to kids.size, "next" to null, "previous" to null, "results" to kids.map { k ->
            j("id" to k.id + State.PROFILE, "user_id" to k.id, "avatar" to c.avatarUrl(k), "full_name" to "${k.firstName} ${k.lastName}",
                "is_adult" to k.adult, "school_class" to st.schoolClass(k.schoolClass)?.let { c.classJson(it) }, "consents" to consentsJson(c, k, true))
        })
    }
    get("$p/children/", own = "id", role = "parent") { c ->
        val kids = children(c).filter { k -> c.bool("has_mobile_access")?.let { k.hasMobileAccess == it } ?: true }
        j("count" to kids.size, "next" to null, "previous" to null, "results" to kids.map { k ->
            j("avatar" to c.avatarUrl(k), "full_name" to "${k.firstName} ${k.lastName}", "id" to k.id + State.PROFILE, "user_id" to k.id,
                "parent_map_allowed" to (k.parentMapConsent == true), "parent_map_consent" to k.parentMapConsent, "map_allowed" to st.mapAllowed(k),
                "school_class" to st.schoolClass(k.schoolClass)?.let { c.classJson(it) }, "is_adult" to k.adult, "has_mobile_access" to k.hasMobileAccess)
        })
    }
    // Both consent bodies (all consents, or the psychologist one alone) go to this path; only the keys sent change.
    patch("/mobile/parents/{id}/children/{child_id}/consents/", own = "id", role = "parent") { c ->
        val k = child(c, c.p["child_id"])
        val b = c.json()
        b.b("psychologist")?.let { k.psychologistConsent = it; closeRequest(c, k, "psychologist", it) }
        b.b("passing_exams")?.let { k.passingExams = it }
        b.b("recording_exams")?.let { k.recordingExams = it }
        if (b.has("parent_map_consent")) b.b("parent_map_consent").let { k.parentMapConsent = it; if (it != null) closeRequest(c, k, "map", it) }
        consentsJson(c, k, false)
    }
    patch("$p/children/map_consent/", own = "id", role = "parent") { c ->
        val b = c.json()
        val decisions = (b.strs("accept").orEmpty().map { it to true } + b.strs("reject").orEmpty().map { it to false }).map { (id, yes) -> child(c, id) to yes }
        decisions.forEach { (k, yes) -> k.parentMapConsent = yes; closeRequest(c, k, "map", yes) }
        j("accept" to decisions.filter { it.second }.map { it.first.id }, "reject" to decisions.filter { !it.second }.map { it.first.id })
    }
    get("$p/children/{childId}/education/", own = "id", role = "parent") { c -> education(c, child(c, c.p["childId"])) }

    get("/mobile/psychologists/", own = null) { c -> c.page(st.psychologists, c.int("page_size") ?: st.cfg.pageSize) { psyItem(c, it) }.apply { remove("count"); remove("previous") } }
    get("/mobile/psychologists/{id}/", own = null) { c ->
        val psy = st.psychologists.firstOrNull { it.id == c.pid("id") } ?: fail(404, "Not found.")
        psyItem(c, psy).apply {
            addProperty("short_description", psy.shortDescription); addProperty("about_me", psy.aboutMe)
            add("educations", tree(psy.educations.map { j("school_name" to it.schoolName, "description" to it.description) }))
        }
    }
    get("/mobile/psychologists/{id}/consultation/available_times/", own = null) { c ->
        val psy = st.psychologists.firstOrNull { it.id == c.pid("id") } ?: fail(404, "Not found.")
        val from = time(c.str("start_date")) ?: bad(j("start_date" to listOf("A date is required.")))
        val to = time(c.str("end_date"))?.let { if (c.str("end_date")!!.length <= 10) it.plusDays(1) else it } ?: bad(j("end_date" to listOf("A date is required.")))
        slots(psy).filter { !it.isBefore(from) && it.isBefore(to) }.map { slotJson(psy, it) }
    }
}

private fun children(c: Call) = c.me.children.mapNotNull { c.st.user(it) }
private fun child(c: Call, id: String?): User = c.st.user(id?.toLongOrNull())?.takeIf { k -> c.me.children.contains(k.id) } ?: fail(404, "No such child.")

private fun consentsJson(c: Call, k: User, full: Boolean): JsonObject = j(
    "psychologist" to k.psychologistConsent, "passing_exams" to k.passingExams, "recording_exams" to k.recordingExams, "parent_map_consent" to k.parentMapConsent,
).apply {
    if (full) { addProperty("user_map_consent", k.userMapConsent); addProperty("parent_map_allowed", k.parentMapConsent == true); addProperty("map_allowed", c.st.mapAllowed(k)) }
}

/** A parent's decision closes the child's waiting request, its messages, and tells the child. */
private fun closeRequest(c: Call, k: User, kind: String, yes: Boolean) {
    val st = c.st
    val req = st.consentRequests.lastOrNull { it.student == k.id && it.kind == kind && it.status == "PENDING" } ?: return
    req.status = if (yes) "ACCEPTED" else "REJECTED"
    val askCode = if (kind == "map") "user_request_for_map_visibility_parent_approval" else "user_request_for_psychological_consultations_parent_approval"
    st.notifications.filter { it.code == askCode && it.objectId == k.id && it.consentStatus == "PENDING" }.forEach {
        it.consentStatus = req.status; it.closedBy = c.me.id; it.closedAt = isoNow()
    }
    val code = if (kind == "map") "user_map_visibility_${if (yes) "approved" else "denied"}_by_parent" else "psychological_consultations_${if (yes) "approved" else "denied"}_by_parent"
    st.notify(k.id, code, "Zgoda rodzica", if (yes) "Rodzic wyraził zgodę." else "Rodzic nie wyraził zgody.", k.id, c.me.id)
}

private fun requestJson(c: Call, u: User, kind: String): JsonObject {
    val req = c.st.consentRequests.lastOrNull { it.student == u.id && it.kind == kind }
    return if (kind == "map") j("status" to req?.status, "user_map_consent" to u.userMapConsent, "parent_map_consent" to u.parentMapConsent)
    // No answer while the student's request waits for the parents (the app then shows it as sent).
    else j("status" to req?.status, "psychologist_agreement" to u.psychologistConsent.takeIf { it || req?.status != "PENDING" })
}

private fun scheduleJson(c: Call) = c.st.schedule.map { j("id" to it.id, "name" to it.name, "image" to "${c.base}/media/schedule/${it.id}") }

/** Learning progress: the student's grades, and a summary counted from them and the school-year dates. */
private fun education(c: Call, u: User): JsonObject {
    val st = c.st
    val grades = st.grades.filter { it.student == u.id }
    val start = time(st.cfg.schoolYearStart)!!
    val end = time(st.cfg.schoolYearEnd)!!
    val left = ChronoUnit.DAYS.between(OffsetDateTime.now(), end).coerceAtLeast(0)
    val total = ChronoUnit.DAYS.between(start, end).coerceAtLeast(1)
    val part = { x: ExamPart? -> x?.let { j("id" to it.id, "percentage_score" to it.score, "present" to it.present, "end" to it.end, "start" to it.start, "can_be_excused" to it.canBeExcused, "feedback" to it.feedback) } }
    return j(
        "summary" to j("days_left" to left, "days_left_percentage" to left.toDouble() / total, "n_all_exams" to grades.size,
            "n_passed_exams" to grades.count { it.status == "PASSED" }, "user_id" to u.id),
        "grades" to grades.map { g ->
            j(
                "id" to g.id, "manual" to g.manual, "final_grade" to g.finalGrade, "extended" to g.extended, "exempt" to g.exempt, "status" to g.status,
                "course" to j("id" to g.id, "school_class" to st.schoolClass(u.schoolClass)?.let { c.classJson(it) }, "subject" to g.subject,
                    "is_curriculum_difference" to g.curriculumDifference, "can_be_extended" to g.canBeExtended, "subject_icon" to g.icon),
                "exam_term" to j("id" to g.id, "is_stationary" to g.stationary, "terms" to g.terms.map { t ->
                    val teacher = st.user(t.teacher)
                    val room = st.rooms.firstOrNull { it.id == t.room }
                    j("id" to t.id, "start" to t.start, "end" to t.end, "event" to j("event_type" to t.eventType), "canceled" to t.canceled,
                        "organizer" to j("teacher_id" to (teacher?.id ?: 0), "first_name" to teacher?.firstName.orEmpty(), "last_name" to teacher?.lastName.orEmpty(), "avatar" to teacher?.let { c.avatarUrl(it) }),
                        "examination_room" to room?.let { r -> j("id" to r.id, "name" to r.name, "capacity" to r.capacity, "examination_facility" to
                            j("id" to r.facilityId, "address" to r.facilityAddress, "name" to r.facility, "postal_code" to r.postalCode, "city" to r.city)) })
                }),
                "is_retake_session" to g.retake, "excused_exam_absences" to g.excusedAbsences, "earlier_core_curriculum_pass" to false,
                "verbal" to part(g.verbal), "written" to part(g.written), "is_grade_based_on_feedback" to g.feedbackBased,
                "verbal_present" to g.verbal?.present, "written_present" to g.written?.present, "is_unclassified" to g.unclassified,
                "undefined_exam_parts" to g.undefinedParts,
            )
        },
    )
}

/** Free consultation times: the psychologist's weekly hours over the next daysAhead days, from now on. */
private fun slots(psy: Psy): List<OffsetDateTime> {
    val now = ZonedDateTime.now()
    return (0..psy.daysAhead.toLong()).flatMap { d ->
        val day = LocalDate.now().plusDays(d)
        if (day.dayOfWeek.value !in psy.weekdays) emptyList() else psy.hours.map { day.atTime(LocalTime.parse(it)).atZone(now.zone).toOffsetDateTime() }
    }.filter { it.isAfter(now.toOffsetDateTime()) }
}

private fun slotJson(psy: Psy, t: OffsetDateTime) = j("start_time" to iso(t.toZonedDateTime()), "scheduling_url" to "${psy.schedulingUrl}?start=${iso(t.toZonedDateTime()).take(16)}")

private fun psyItem(c: Call, psy: Psy) = j(
    "id" to psy.id, "avatar" to "${c.base}/media/psychologists/${psy.id}", "first_name" to psy.firstName, "last_name" to psy.lastName,
    "profession" to psy.profession, "nearest_available_time" to slots(psy).take(3).map { slotJson(psy, it) },
)
