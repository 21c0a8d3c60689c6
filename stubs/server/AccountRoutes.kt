// Stand-in for the app's server: AuthApi, AuthApi2, ConfigurationApi, UserProfileApi, ReportedAccountApi, SupportApi,
// DashboardApi, CurseCheckApi, AddressValidationApi, SchoolClassApi, CategoriesApi, and the media files they point at.
package server

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.time.ZonedDateTime
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.Deflater

fun Router.authRoutes(st: State) {
    post("/auth/login/", open = true) { c ->
        val b = c.json()
        val email = (b.s("username") ?: b.s("email"))?.trim()
        val u = st.users.firstOrNull { it.email.equals(email, true) && it.password == b.s("password") }
            ?: bad(j("non_field_errors" to listOf("Unable to log in with provided credentials.")))
        val token = UUID.randomUUID().toString().replace("-", "")
        st.tokens[token] = u.id
        j("id" to u.id.toString(), "token" to token, "role" to u.role, "intercom_hash" to sha256(u.email.lowercase()))
    }
    post("/auth/reset_password/", open = true) { c ->
        val email = c.json().s("email")?.trim()
        if (st.users.none { it.email.equals(email, true) }) bad(j("email" to listOf("No account with this e-mail address.")))
        st.passwordResets += email!!
        j("detail" to "Password reset e-mail has been sent.")
    }
    get("/auth/redirect-token/") { c ->
        val key = UUID.randomUUID().toString().replace("-", "")
        st.redirectTokens[key] = c.me.id
        val now = ZonedDateTime.now()
        j("key" to key, "created_at" to iso(now), "expires_at" to iso(now.plusMinutes(st.cfg.redirectTokenMinutes.toLong())), "user_ud" to c.me.id)
    }
    get("/mobile/configuration/", open = true) {
        j("mobile_education_progress_enabled" to st.cfg.educationProgressEnabled, "mobile_events_financial_support_enabled" to st.cfg.financialSupportEnabled)
    }
    // As HomeViewModel reads them: check-version says whether the app is the newest version (when it
    // is not, the update screen is offered) and get-version gives the lowest version still allowed
    // (below it the update is forced).
    get("/mobile/configuration/get-version/", open = true) { j("mobile_android_version" to st.cfg.minAndroidVersion) }
    post("/mobile/configuration/check-version/", open = true) { c ->
        val v = c.json().s("version")?.takeIf { version(it) != null } ?: bad(j("version" to listOf("A version like 2.8.0 is required.")))
        j("is_valid" to (compareVersions(v, st.cfg.androidVersion) >= 0), "is_latest" to (compareVersions(v, st.cfg.androidVersion) >= 0))
    }
    patch("/mobile/{userType}/{userId}/update_firebase_token/") { c ->
        val b = c.json()
        val token = b.s("token")?.takeIf { it.isNotBlank() } ?: bad(j("token" to listOf("This field may not be blank.")))
        val device = b.s("device_type") ?: "ANDROID"
        c.me.firebase = mapOf("token" to token, "device_type" to device)
        j("user_mobile_profile" to c.me.id + State.PROFILE, "token" to token, "expire_date" to iso(ZonedDateTime.now().plusDays(60)), "device_type" to device)
    }
    // Images: uploaded bytes when there are some, else a picture drawn from the id. Open, as image loaders send no token.
    get("/media/avatars/{id}", open = true) { c -> st.userOr404(c.pid("id")).let { png(it.avatar, it.id) } }
    get("/media/events/{id}", open = true) { c -> st.events.firstOrNull { it.id == c.pid("id") }?.let { png(it.imageBytes, it.id) } ?: fail(404, "Not found.") }
    get("/media/{kind}/{id}", open = true) { c -> png(null, (c.p["kind"] + c.p["id"]).hashCode().toLong()) }
}

fun Router.profileRoutes(st: State) {
    // Reading a profile: the caller's own, or (public profile) any other user's, as the caller sees it.
    get("/mobile/{userType}/{userId}/", own = null) { c -> c.userJson(st.userOr404(c.pid("userId"))) }
    add("PATCH", "/mobile/{userType}/{userId}/") { c ->
        if (c.ex.requestHeaders.getFirst("Content-Type")?.startsWith("multipart/") == true) {
            val parts = c.parts()
            val file = parts.firstOrNull { it.fileName != null || it.type?.startsWith("image/") == true }
            // An "avatar" field sent empty, without a file, removes the photo.
            if (file == null && !parts.any { it.name == "avatar" && it.bytes.isEmpty() }) bad(j("avatar" to listOf("No file was submitted.")))
            c.me.avatar = file?.bytes
            c.me.photo = file != null
            c.me.avatarVersion++
            c.me.wasAskedForAnAvatar = true
        } else updateProfile(c, c.json())
        c.me.updated = isoNow()
        c.userJson(c.me)
    }
    // A high five to the user in the path; one per pair and direction. Answering one accepts both.
    post("/mobile/{userType}/{userId}/greet/", own = null) { c ->
        val to = st.userOr404(c.pid("userId"))
        if (to === c.me) bad(j("detail" to "You cannot greet yourself."))
        if (st.greetings.any { it.sender == c.me.id && it.receiver == to.id }) bad(j("detail" to "Greeting already sent."))
        val back = st.greetings.firstOrNull { it.sender == to.id && it.receiver == c.me.id }
        val g = Greeting().apply { id = st.newId(); sender = c.me.id; receiver = to.id; accepted = back != null }
        st.greetings += g
        if (back != null) {
            back.accepted = true
            st.notify(to.id, "greeting_accepted", "Piątka odwzajemniona", "${c.me.firstName} ${c.me.lastName} odwzajemnia piątkę.", c.me.id, c.me.id)
        } else st.notify(to.id, "new_greeting", "Przybij piątkę!", "${c.me.firstName} ${c.me.lastName} przybija Ci piątkę.", c.me.id, c.me.id)
        Reply(201, j("accepted" to g.accepted, "id" to g.id, "receiver" to g.receiver, "sender" to g.sender))
    }
    post("/mobile/reported-accounts/") { c ->
        val b = c.json()
        val who = b.s("reported_user_id")?.toDoubleOrNull()?.toLong()?.let { st.user(it) } ?: bad(j("reported_user_id" to listOf("Unknown user.")))
        if (who === c.me) bad(j("reported_user_id" to listOf("You cannot report yourself.")))
        if (st.reports.any { it.first == c.me.id && it.second == who.id }) bad(j("detail" to "You have already reported this account."))
        st.reports += Triple(c.me.id, who.id, b.s("description") ?: "")
        Reply(201, j("reported_user_id" to who.id, "description" to b.s("description")))
    }
    post("/mobile/{userType}/{userId}/intercom/") { c ->
        val b = c.json()
        val text = b.s("message")?.trim().orEmpty()
        if (text.isEmpty() || text.length > 5000) bad(j("message" to listOf("The message must have 1 to 5000 characters.")))
        st.supportMessages += Triple(c.me.id, text, b.s("reply_to_message") ?: c.me.email)
        Reply(201, j("id" to st.supportMessages.size, "message" to text, "reply_to_message" to (b.s("reply_to_message") ?: c.me.email)))
    }
    get("/v2/mobile/{userType}/{userId}/dashboard/") { c ->
        val w = st.welcome[c.me.role] ?: st.welcome["default"] ?: Welcome()
        val name = { s: String -> s.replace("{first_name}", c.me.firstName) }
        val soon = st.visibleEvents(c.me).filter { !it.canceled && it.status == "PUBLISHED" && ends(it).isAfter(java.time.OffsetDateTime.now()) }
            .sortedWith(compareByDescending<Ev> { c.me.id in participants(it) }.thenBy { starts(it) })
        j(
            "news" to st.visibleNews(c.me).take(5).map { c.newsJson(it) }, "events" to soon.take(5).map { c.eventJson(it) },
            "unread_notifications_count" to st.unread(c.me, "NOTIFICATION"), "unread_messages_count" to st.unread(c.me, "MESSAGE"),
            "welcome_information" to j("title" to name(w.title), "short_description" to name(w.shortDescription), "description" to name(w.description)),
        )
    }
    post("/mobile/{userType}/{userId}/user-ideas/") { c ->
        val text = c.json().s("text")?.trim().orEmpty()
        if (text.length !in 4..5000) bad(j("text" to listOf("The idea must have 4 to 5000 characters.")))
        st.ideas += c.me.id to text
        Reply(201, j("id" to st.ideas.size, "text" to text, "device_type" to (c.json().s("device_type") ?: "ANDROID")))
    }
    post("/mobile/{userType}/{userId}/application-feedbacks/") { c ->
        val b = c.json()
        val status = b.s("status")?.takeIf { it.isNotBlank() } ?: bad(j("status" to listOf("This field is required.")))
        st.feedbacks += Triple(c.me.id, status, b.s("feedback") ?: "")
        c.me.feedbackStatus = status
        Reply(201, j("status" to status, "feedback" to (b.s("feedback") ?: "")))
    }
    post("/mobile/utils/curse-check/") { c ->
        val text = c.json().s("text") ?: ""
        val found = st.curses(text)
        if (found.isNotEmpty()) bad(j("text" to listOf("The text contains forbidden words: ${found.joinToString(", ")}.")))
        "OK"
    }
    post("/mobile/geography/validate-address/") { c -> st.checkAddress(c.json()).let { "${it.street} ${it.number}, ${it.zipcode} ${it.city}" } }
    get("/mobile/v2/school-classes/") { c ->
        val withParents = st.users.filter { it.role == "student" && st.parentsOf(it).isNotEmpty() }.mapNotNull { it.schoolClass }.toSet()
        j("students" to st.schoolClasses.map { c.classJson(it) }, "parents" to st.schoolClasses.filter { it.id in withParents }.map { c.classJson(it) })
    }
    post("/mobile/tags/categories") { c ->
        st.tagCategories.map { cat -> j("id" to cat.id, "name" to cat.name, "tags" to cat.tags.map { j("id" to it.id, "name" to it.name) }) }
    }
}

private fun updateProfile(c: Call, b: com.google.gson.JsonObject) {
    val u = c.me
    val st = c.st
    b.s("about_me")?.let { text ->
        st.curses(text).takeIf { it.isNotEmpty() }?.let { bad(j("about_me" to listOf("The text contains forbidden words: ${it.joinToString(", ")}."))) }
        if (text.length > 511) bad(j("about_me" to listOf("Ensure this field has no more than 511 characters.")))
        u.aboutMe = text
    }
    b.longs("tags")?.let { ids ->
        ids.firstOrNull { st.tag(it) == null }?.let { bad(j("tags" to listOf("Invalid pk \"$it\" - object does not exist."))) }
        u.tags = ids.distinct().toMutableList()
    }
    if (b.has("address")) u.address = b.o("address")?.let { st.checkAddress(it) }
    b.s("facebook_url")?.let { u.facebookUrl = it }; b.s("instagram_url")?.let { u.instagramUrl = it }
    b.s("snapchat_url")?.let { u.snapchatUrl = it }; b.s("tiktok_url")?.let { u.tiktokUrl = it }; b.s("youtube_url")?.let { u.youtubeUrl = it }
    b.b("mobile_agreement")?.let { u.mobileAgreement = it }; b.b("privacy_policy_agreement")?.let { u.privacyPolicyAgreement = it }
    b.b("data_processing_agreement")?.let { u.dataProcessingAgreement = it }; b.b("push_notification_agreement")?.let { u.pushNotificationAgreement = it }
    b.b("was_asked_for_an_avatar")?.let { u.wasAskedForAnAvatar = it }
    b.b("user_map_consent")?.let { u.userMapConsent = it }
}

/** An address is valid when its street (in its city, if one is given) is a known street of the data file. */
fun State.checkAddress(b: com.google.gson.JsonObject): Addr {
    val streetName = b.s("street")?.trim().orEmpty()
    if (streetName.isEmpty()) bad(j("error" to j("message" to "Street is required.", "code" to "empty_street")))
    val s = street(b.s("city"), streetName) ?: bad(j("error" to j("message" to "Unknown street: $streetName.", "code" to "unknown_street")))
    return locate(Addr().apply { city = s.city; street = s.street; number = b.s("number")?.trim().orEmpty(); zipcode = b.s("zipcode")?.trim().orEmpty() })
}

/** Forbidden words of the data file found in [text] (as words or inside words, any case). */
fun State.curses(text: String): List<String> {
    val words = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
    return curseWords.filter { bad -> words.any { it.contains(bad.lowercase()) } }
}

private fun version(v: String) = v.trim().split('.').takeIf { p -> p.isNotEmpty() && p.all { it.toIntOrNull() != null } }?.map { it.toInt() }

fun compareVersions(a: String, b: String): Int {
    val x = version(a) ?: return -1
    val y = version(b) ?: return 1
    for (i in 0 until maxOf(x.size, y.size)) (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 }).let { if (it != 0) return it }
    return 0
}

private fun sha256(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

/** The uploaded image, or a 64x64 PNG (a disc on a background, colours from [seed]) written without AWT. */
fun png(uploaded: ByteArray?, seed: Long): Reply {
    if (uploaded != null) return Reply(200, uploaded, imageType(uploaded))
    val size = 64
    val hue = ((seed * 47) % 360 + 360) % 360
    val bg = hsv(hue, 0.45, 0.85)
    val fg = hsv(hue, 0.2, 0.98)
    val raw = ByteArrayOutputStream()
    for (y in 0 until size) {
        raw.write(0)
        for (x in 0 until size) {
            val inside = (x - 32) * (x - 32) + (y - 32) * (y - 32) < 400
            (if (inside) fg else bg).forEach { raw.write(it) }
        }
    }
    val out = ByteArrayOutputStream()
    out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
        val body = type.toByteArray() + data
        out.write(body)
        out.write(java.nio.ByteBuffer.allocate(4).putInt(CRC32().apply { update(body) }.value.toInt()).array())
    }
    chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val z = ByteArrayOutputStream()
    val buf = ByteArray(4096)
    while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
    chunk("IDAT", z.toByteArray())
    chunk("IEND", ByteArray(0))
    return Reply(200, out.toByteArray(), "image/png")
}

private fun hsv(h: Long, s: Double, v: Double): List<Int> {
    val c = v * s
    val x = c * (1 - Math.abs((h / 60.0) % 2 - 1))
    val (r, g, b) = when ((h / 60).toInt()) { 0 -> Triple(c, x, 0.0); 1 -> Triple(x, c, 0.0); 2 -> Triple(0.0, c, x); 3 -> Triple(0.0, x, c); 4 -> Triple(x, 0.0, c); else -> Triple(c, 0.0, x) }
    return listOf(r, g, b).map { ((it + v - c) * 255).toInt().coerceIn(0, 255) }
}

private fun imageType(b: ByteArray) = when {
    b.size > 3 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
    b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
    else -> "application/octet-stream"
}
