package exception

/** A move that the piece can't make in that way, such as a horse moving sideways. */
class MoveException(msg: String? = null) : Exception(msg)
