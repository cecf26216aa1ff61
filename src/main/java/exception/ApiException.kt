package exception

/**
 * A request that failed: the server's own code and message when it answered with a code other
 * than 0 ([answer] is then that answer), else -1 and the cause's message.
 */
class ApiException(val code: Int, val msg: String?, cause: Throwable? = null, val answer: Any? = null) : Exception(msg, cause)
