// Stand-in for the app's server, which can't be had: serves on 127.0.0.1 every path of the Retrofit
// interfaces in app/api, computing each answer from the request and an in-memory state seeded from seed.json.
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Starts with start(port) (0 = any free port); [baseUrl] is what the app's Retrofit base URL should be. */
class FakeServer(seedPath: String? = null) {
    val state = State.load(seedPath)
    private val router = Router().apply {
        authRoutes(state); profileRoutes(state); eventRoutes(state); notificationRoutes(state)
        familyRoutes(state); searchRoutes(state)
    }
    private var http: HttpServer? = null

    val port: Int get() = http?.address?.port ?: error("server not started")
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(port: Int = 0): FakeServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { router.serve(it, state) }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }
}

/** Arguments: [port (default 8080)] [path of a seed file (default: seed.json on the class path)]. */
fun main(args: Array<String>) {
    val server = FakeServer(args.getOrNull(1)).start(args.firstOrNull()?.toIntOrNull() ?: 8080)
    println("Fake server listening on ${server.baseUrl}")
    Thread.currentThread().join()
}

class HttpError(val status: Int, val body: Any?) : RuntimeException(body.toString())

fun fail(status: Int, detail: String): Nothing = throw HttpError(status, j("detail" to detail))

fun bad(body: Any?): Nothing = throw HttpError(400, body)

class Reply(val status: Int, val body: Any?, val type: String = "application/json")

class Route(
    val method: String, val parts: List<String>, val open: Boolean, val own: String?, val role: String?,
    val handle: (Call) -> Any?,
)

/** One request: path params [p], query [q], the caller [me] once authenticated. */
class Call(val ex: HttpExchange, val st: State, val p: Map<String, String>, val q: Map<String, String>, val body: ByteArray) {
    lateinit var me: User
    val base: String = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1")

    fun str(name: String): String? = q[name]?.takeIf { it.isNotBlank() }
    fun list(name: String): List<String>? = str(name)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
    fun ids(name: String): List<Long>? = list(name)?.mapNotNull { it.toLongOrNull() }
    fun int(name: String): Int? = str(name)?.toIntOrNull()
    fun bool(name: String): Boolean? = when (str(name)?.lowercase()) { "true", "1" -> true; "false", "0" -> false; else -> null }
    fun num(name: String): Double? = str(name)?.toDoubleOrNull()
    fun pid(name: String): Long = p[name]?.toLongOrNull() ?: fail(404, "Not found.")

    fun json(): JsonObject {
        val text = String(body, Charsets.UTF_8)
        val tree = runCatching { JsonParser.parseString(text) }.getOrNull()
        return tree as? JsonObject ?: bad(j("detail" to "JSON object expected."))
    }

    fun parts(): List<Part> = multipart(ex.requestHeaders.getFirst("Content-Type") ?: "", body)

    /** The list page the page/page_size query asks for, in the count/next/previous/results shape. */
    fun <T> page(items: List<T>, size: Int = int("page_size") ?: st.cfg.pageSize, map: (T) -> Any?): JsonObject {
        val page = int("page") ?: 1
        val from = (page - 1) * size
        if (page < 1 || size < 1 || (from >= items.size && page != 1)) fail(404, "Invalid page.")
        return j(
            "count" to items.size,
            "next" to (if (from + size < items.size) link(page + 1) else null),
            "previous" to (if (page > 1) link(page - 1) else null),
            "results" to items.drop(from).take(size).map(map),
        )
    }

    private fun link(page: Int): String {
        val rest = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() && !it.startsWith("page=") }
        return base + ex.requestURI.rawPath + "?" + (rest + "page=$page").joinToString("&")
    }
}

class Part(val name: String, val fileName: String?, val type: String?, val bytes: ByteArray)

class Router {
    private val routes = mutableListOf<Route>()

    fun add(method: String, path: String, open: Boolean = false, own: String? = ownerOf(path), role: String? = null, h: (Call) -> Any?) {
        routes += Route(method, split(path), open, own, role, h)
    }
    fun get(path: String, open: Boolean = false, own: String? = ownerOf(path), role: String? = null, h: (Call) -> Any?) = add("GET", path, open, own, role, h)
    fun post(path: String, open: Boolean = false, own: String? = ownerOf(path), role: String? = null, h: (Call) -> Any?) = add("POST", path, open, own, role, h)
    fun patch(path: String, own: String? = ownerOf(path), role: String? = null, h: (Call) -> Any?) = add("PATCH", path, false, own, role, h)
    fun delete(path: String, h: (Call) -> Any?) = add("DELETE", path, h = h)

    private fun ownerOf(path: String) = if ("{userType}" in path) listOf("userId", "user_id").firstOrNull { "{$it}" in path } else null
    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

    fun serve(ex: HttpExchange, st: State) {
        val reply = try {
            dispatch(ex, st)
        } catch (e: HttpError) {
            Reply(e.status, e.body)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, j("detail" to e.toString()))
        }
        if (System.getProperty("server.log") != null) System.err.println("${ex.requestMethod} ${ex.requestURI} -> ${reply.status}")
        val bytes = when (val b = reply.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            is String -> tree(b).toString().toByteArray()
            else -> tree(b).toString().toByteArray()
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun dispatch(ex: HttpExchange, st: State): Reply {
        val segs = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { decode(it) }
        val matching = routes.filter { r -> r.parts.size == segs.size && r.parts.indices.all { r.parts[it].startsWith("{") || r.parts[it] == segs[it] } }
        if (matching.isEmpty()) fail(404, "Not found.")
        val route = matching.filter { it.method == ex.requestMethod }.maxByOrNull { r -> r.parts.count { !it.startsWith("{") } }
            ?: fail(405, "Method \"${ex.requestMethod}\" not allowed.")
        val params = route.parts.indices.filter { route.parts[it].startsWith("{") }.associate { route.parts[it].trim('{', '}') to segs[it] }
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').let(::decode) to decode(it.substringAfter('=', "")) }
        val call = Call(ex, st, params, query, ex.requestBody.readBytes())
        if (!route.open) {
            val header = ex.requestHeaders.getFirst("Authorization")?.trim()?.split(Regex("\\s+"))
            val token = header?.takeIf { it.size == 2 && it[0].equals("token", ignoreCase = true) }?.get(1)
            call.me = st.tokens[token]?.let { st.user(it) } ?: throw HttpError(401, j("detail" to "Invalid token."))
            route.own?.let { name -> if (st.user(params[name]?.toLongOrNull()) !== call.me) fail(403, "You do not have permission to perform this action.") }
            if (route.own != null && params["userType"]?.let { sameRole(it, call.me.role) } == false) fail(403, "User type does not match.")
            if (route.role != null && call.me.role != route.role) fail(403, "Only for ${route.role} accounts.")
        }
        return when (val out = route.handle(call)) {
            is Reply -> out
            else -> Reply(200, out)
        }
    }
}

/** The app sends the role in {userType}; accept it singular or plural, any case ("student", "students", "STUDENT"). */
fun sameRole(userType: String, role: String): Boolean {
    val t = userType.lowercase().removeSuffix("s")
    return t == role || (role == "employee" && t == "teacher")
}

/** Decodes %XX escapes only: a '+' stays a '+', as the app sends time offsets unencoded. */
fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

fun multipart(contentType: String, body: ByteArray): List<Part> {
    val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: bad(j("detail" to "Multipart body expected."))
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").mapNotNull { chunk ->
        val headEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val head = chunk.substring(0, headEnd)
        val data = chunk.substring(headEnd + 4).removeSuffix("\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        val type = Regex("Content-Type:\\s*(\\S+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
        Part(name, file, type, data.toByteArray(Charsets.ISO_8859_1))
    }
}

/** Builds a JSON tree from Kotlin values: maps, lists, strings, numbers, booleans, JSON elements, null. */
fun tree(v: Any?): JsonElement = when (v) {
    null -> com.google.gson.JsonNull.INSTANCE
    is JsonElement -> v
    is String -> com.google.gson.JsonPrimitive(v)
    is Number -> com.google.gson.JsonPrimitive(v)
    is Boolean -> com.google.gson.JsonPrimitive(v)
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), tree(x)) } }
    is Iterable<*> -> com.google.gson.JsonArray().apply { v.forEach { add(tree(it)) } }
    else -> com.google.gson.JsonPrimitive(v.toString())
}

fun j(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { add(it.first, tree(it.second)) } }

fun JsonObject.s(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.b(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.let { if (it.asJsonPrimitive.isBoolean) it.asBoolean else it.asString.equals("true", true) }
fun JsonObject.i(key: String): Int? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt()
fun JsonObject.o(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.longs(key: String): List<Long>? = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asString.toDoubleOrNull()?.toLong() }
fun JsonObject.strs(key: String): List<String>? = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
