package app.di

/**
 * The network module: its providers (Gson, the two OkHttp clients and Retrofits) are inlined into
 * SwitchingProvider. It holds the one setting they share, the server's base URL, read from the
 * `api.baseUrl` system property so a run or a test points the app at its server.
 */
class NetworkModule {
    val baseUrl: String = System.getProperty("api.baseUrl", "http://localhost:8080/")
}
