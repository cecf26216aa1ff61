package util

import java.io.InputStream
import java.nio.charset.Charset

/** Reads a whole stream as text and closes it. */
object StreamUtils {
    fun readText(input: InputStream, charset: Charset): String = input.use { it.readBytes().toString(charset) }

    fun readString(input: InputStream, charset: Charset): String = readText(input, charset)
}
