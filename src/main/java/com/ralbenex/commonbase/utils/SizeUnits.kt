/*
 * Unit suffixes matched in size attributes and stored with each mark.
 */
package com.ralbenex.commonbase.utils

/**
 * 单位名称、缩写
 */
object SizeUnits {
    const val SP_UNIT = "sp"
    const val PX_UNIT = "px"
    const val EM_UNIT = "em"
    const val DP_UNIT = "dp"

}
