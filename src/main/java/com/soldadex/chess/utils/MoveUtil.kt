/*
 * Holds a kept enum of move directions, each with a Chinese name.
 */
package com.soldadex.chess.utils

import androidx.annotation.Keep

class MoveUtil {
    @Keep
    enum class WayType(val moveName: String) {
        FORWARD("进"),
        BACKWARDS("退"),
        TRANSLATION("平")
    }
}
