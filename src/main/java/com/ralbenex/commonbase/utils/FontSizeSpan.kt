/*
 * Holds the color, size and unit read from one opening tag.
 */
package com.ralbenex.commonbase.utils

import androidx.annotation.ColorInt

internal class FontSizeSpan(
    @ColorInt val color: Int,
    val sizeValue: Float,
    val sizeUnit: String
)
