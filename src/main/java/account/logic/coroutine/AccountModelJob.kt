package account.logic.coroutine

import app.account.util.AccountDataMeter
import app.result.ResultMapper
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel

/**
 * Throws ClassCastException when userSession.target is not an AccountDataMeter.
 */
suspend fun AccountViewModel.accountModelJob0(key: String, value: String, channelCode: String) =
    (userSession.target as AccountDataMeter)
        .loginByPassword(key, value, channelCode)

suspend fun AccountViewModel.accountModelJob1(key: String, value: String, channelCode: String) =
    (userSession.target as AccountDataMeter)
        .loginByCode(key, value, channelCode)

/**
 * Unlike the jobs above, this calls userSession directly and converts the result through
 * ResultMapper.toResultModel.
 */
suspend fun AccountViewModel.accountModelJob2(key: String, value: String, channelCode: String) =
    ResultMapper.toResultModel(userSession.fetchUserModel(key, value, channelCode))
