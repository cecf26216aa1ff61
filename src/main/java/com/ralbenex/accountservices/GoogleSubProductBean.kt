/*
 * Describes one subscription product and its display settings; each field except productId has a
 * default: sort index 0, no discount superscript, no custom superscript, not preselected, and
 * shown.
 */
package com.ralbenex.accountservices

import androidx.annotation.Keep

@Keep
data class GoogleSubProductBean(
    val productId: String,
    val sorterIndex: Int = 0,
    val superScriptUseDiscount: Boolean = false,
    val customSuperscriptStr: String? = null,
    val isDefaultSelection: Boolean = false,
    val isShow: Boolean = true,
)
