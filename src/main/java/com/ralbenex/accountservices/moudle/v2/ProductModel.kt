/*
 * Extends BaseModel with a nullable, mutable list of product entries.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class ProductModel(
        val data: MutableList<ProductDataV2>? = null
) : BaseModel()
