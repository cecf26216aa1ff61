package com.ralbenex.accountservices.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A click without the ripple. */
fun Modifier.noAnimClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
