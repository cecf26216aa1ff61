package app.network

/**
 * Where the app's services live. The system property "chess.server" (for example
 * "http://127.0.0.1:8080") replaces the scheme and host of each service URL the code names; when it
 * is not set, the URL stays as the code writes it.
 */
object ServerAddress {
    fun of(url: String): String {
        val server = System.getProperty("chess.server")?.trimEnd('/') ?: return url
        return server + url.replace(Regex("^https?://[^/]+"), "")
    }
}
