/*
 * An open IllegalArgumentException with four constructors that pass only the message, or the
 * message and cause, to the superclass.
 */
package app.grade

open class ConfigException : IllegalArgumentException {
    constructor(message: String, i: Int) : super(message, null)

    constructor(msg: String) : super(msg)

    constructor(s: String?, i: Int, i1: Int) : super(s)

    constructor(s: String?, throwable: Throwable?) : super(
        s,
        throwable
    )
}
