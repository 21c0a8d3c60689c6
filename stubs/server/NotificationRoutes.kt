// Stand-in for the app's server: NotificationApi (lists, seen flags, confirm read, preferences) and NewsApi.
package server

fun Router.notificationRoutes(st: State) {
    val n = "/mobile/{userType}/{userId}/notifications"
    fun Call.mine() = st.notifications.filter { it.user == me.id && !st.expired(it) }
    fun Call.note() = mine().firstOrNull { it.id == pid("id") } ?: fail(404, "Not found.")
    fun Call.counts() = arrayOf("unread_notifications_count" to st.unread(me, "NOTIFICATION"), "unread_messages_count" to st.unread(me, "MESSAGE"))

    get("$n/") { c ->
        val list = c.mine().filter { x ->
            (c.str("notification_type")?.let { x.type.equals(it, true) } ?: true) &&
                (c.str("priority")?.let { x.priority.equals(it, true) } ?: true) &&
                (c.bool("is_seen")?.let { x.seen == it } ?: true)
        }
        c.page(list.sortedByDescending { time(it.created) }) { c.noteJson(it) }
    }
    get("$n/{id}/") { c -> c.noteJson(c.note()) }
    patch("$n/{notificationId}/update-is-seen/") { c ->
        val x = c.mine().firstOrNull { it.id == c.pid("notificationId") } ?: fail(404, "Not found.")
        x.seen = c.json().b("is_seen") ?: bad(j("is_seen" to listOf("This field is required.")))
        j("is_seen" to x.seen, *c.counts())
    }
    patch("$n/update-is-seen-all/") { c ->
        val b = c.json()
        val seen = b.b("is_seen") ?: bad(j("is_seen" to listOf("This field is required.")))
        val type = b.s("notification_type")
        val changed = c.mine().filter { (type == null || it.type.equals(type, true)) && it.seen != seen }
        changed.forEach { it.seen = seen }
        j("updated_seen_count" to changed.size, "notification_type" to type, "is_seen" to seen, *c.counts())
    }
    // Confirms a message that asks for confirmation; the body's value (any key) says confirmed or not.
    patch("$n/{id}/confirm-read/") { c ->
        val x = c.note()
        val yes = c.json().entrySet().firstOrNull()?.value?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true
        x.seen = true
        x.confirmedBy = if (yes) c.me.id else null
        x.confirmedAt = if (yes) isoNow() else null
        c.noteJson(x)
    }
    get("/mobile/{userType}/{user_id}/notifications/preferences/") { c ->
        val items = st.cfg.preferenceCodes.map { prefJson(c.me, it) }
        j("count" to items.size, "next" to null, "previous" to null, "results" to items)
    }
    post("/mobile/{userType}/{user_id}/notifications/preferences/") { c ->
        val b = c.json()
        val code = b.s("notification_code")?.takeIf { it in st.cfg.preferenceCodes }
            ?: bad(j("notification_code" to listOf("Choose one of ${st.cfg.preferenceCodes.joinToString(", ")}.")))
        val old = c.me.prefs[code] ?: (true to true)
        c.me.prefs[code] = (b.b("notification_consent") ?: old.first) to (b.b("push_consent") ?: old.second)
        prefJson(c.me, code)
    }
    get("/mobile/{userType}/{user_id}/news") { c -> st.visibleNews(c.me).map { c.newsJson(it) } }
}

private fun prefJson(u: User, code: String): com.google.gson.JsonObject {
    val (consent, push) = u.prefs[code] ?: (true to true)
    return j("id" to u.id * 100 + code.hashCode().mod(100), "user_id" to u.id, "notification_code" to code, "notification_consent" to consent, "push_consent" to push)
}
