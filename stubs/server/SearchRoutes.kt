// Stand-in for the app's server: the people parts of SearchApi (map profiles, lite list, kilometres to the nearest user).
package server

import kotlin.math.ceil

/** Other users matching the SearchApi filters; unless asked otherwise, only those with an address who allow the map. */
private fun Call.people(): List<User> = st.users.filter { u ->
    u !== me && u.active &&
        (bool("address__isnull")?.let { (u.address == null) == it } ?: (u.address != null)) &&
        (bool("has_map_allowed")?.let { st.mapAllowed(u) == it } ?: st.mapAllowed(u)) &&
        (ids("tags__in")?.let { t -> u.tags.any { it in t } } ?: true) &&
        (ids("school_classes__in")?.let { cl -> u.schoolClass in cl || u.children.any { st.user(it)?.schoolClass in cl } } ?: true) &&
        (list("user_types__in")?.let { types -> types.any { sameRole(it, u.role) } } ?: true) &&
        (ids("id__in")?.let { u.id in it || u.id + State.PROFILE in it } ?: true) &&
        within(str("geometry"), u.address?.lat, u.address?.lng)
}.sortedBy { it.id }

fun Router.searchRoutes(st: State) {
    get("/mobile/{userType}/{user_id}/mobile-profiles/") { c -> c.page(c.people()) { c.userJson(it) } }
    get("/mobile/{userType}/{user_id}/lite/") { c ->
        c.people().map { u -> j("id" to u.id, "avatar" to c.avatarUrl(u), "first_name" to u.firstName, "last_name" to u.lastName, "point" to (if (st.mapAllowed(u)) c.point(u.address) else null)) }
    }
    get("/mobile/{userType}/{userId}/get_kilometers_to_the_nearest_user/") { c ->
        val x = c.num("x") ?: bad(j("x" to listOf("A number is required."))); val y = c.num("y") ?: bad(j("y" to listOf("A number is required.")))
        val d = c.people().mapNotNull { u -> u.address?.lat?.let { km(x, y, it, u.address!!.lng!!) } }.minOrNull() ?: fail(404, "No user matches the filters.")
        j("distance_in_km" to ceil(d).toInt())
    }
}
