package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.UserInfoData

/** The answer of /api/vipUser/userInfo. */
@Keep
class UserInfoModel(var data: UserInfoData? = null) : BaseModel()
