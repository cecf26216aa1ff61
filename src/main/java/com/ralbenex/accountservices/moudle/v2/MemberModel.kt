package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep
import com.ralbenex.accountservices.moudle.BaseModel

/** The answer of /api/vipUser/status: whether the account is a member, and until when. */
@Keep
class MemberModel(var data: MemberData? = null) : BaseModel()

@Keep
data class MemberData(var isVip: Boolean = false, var validTime: String? = null)
