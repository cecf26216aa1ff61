package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep
import com.ralbenex.accountservices.moudle.BaseModel

/** The answer of /api/member/order. */
@Keep
class OrderModel(var data: OrderData? = null) : BaseModel()
