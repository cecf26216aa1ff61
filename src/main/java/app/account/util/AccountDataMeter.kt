package app.account.util

import android.content.Intent
import android.util.SparseArray
import app.account.BaseCodeLogin
import app.account.CodeTypeLogin
import app.account.LoginRepository
import app.account.MobileCodeLogin
import app.account.UserRepository
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.moudle.LoginModel
import com.ralbenex.accountservices.moudle.ResultModel
import exception.ApiException
import com.ralbenex.accountservices.datastore.IAccountDataMeter
import com.tencent.mmkv.MMKV

/**
 * Every property reads the store on each access, with no caching. Keys must match between getters
 * and setters, and some differ from the property names, such as "mac" and "showMemBtnText".
 */
class AccountDataMeter : IAccountDataMeter {
    private val mmkv: MMKV = MMKV.mmkvWithID(
        "account_data_meter"
    )

    override val userNO: String? get() = mmkv.decodeString("userNO")
    override val userAvatar: String? get() = mmkv.decodeString("userAvatar")
    override val userName: String? get() = mmkv.decodeString("userName")
    override val token: String? get() = mmkv.decodeString("token")
    override val oaid: String? get() = mmkv.decodeString("oaid", null)
    /**
     * A missing key reads as an empty string rather than null, and the same holds for macAddress
     * and deviceModel.
     */
    override val androidID: String get() = mmkv.decodeString("androidID")?:""
    override val macAddress: String get() = mmkv.decodeString("mac")?:""
    override val deviceModel: String get() = mmkv.decodeString("deviceModel")?:""
    /**
     * This reads a separate "as_app" store, so clearAllData does not reset it. It reads 0 when the
     * count was never written.
     */
    override val enterAppCount: Int get() = MMKV.mmkvWithID("as_app").decodeInt("enterCount")
    /**
     * Reads false until setIfThirdAccount has stored a value.
     */
    override val ifThirdAccount: Boolean get() = mmkv.decodeBool("thirdLogin", false)
    override val thirdAccountAuthName: String? get() = mmkv.decodeString("thirdLoginAuthName", null)
    override val memPer: Boolean? get() = mmkv.decodeBool("perMem")
    override val showMemberTitle: String? get() = mmkv.decodeString("showMemberTitle")
    override val showMemberContent: String? get() = mmkv.decodeString("showMemberContent")
    override val showMemberBtnText: String? get() = mmkv.decodeString("showMemBtnText")
    override val showMemberTitleResName: String? get() = mmkv.decodeString("showMemberTitle_res")
    override val showMemberContentResName: String? get() = mmkv.decodeString("showMemberContent_res")
    override val showMemberBtnTextResName: String? get() = mmkv.decodeString("showMemBtnText_res")
    override val unionID: String? get() = mmkv.decodeString("unionID", null)
    override val openID: String? get() = mmkv.decodeString("openID", null)

    override fun setUserNO(userNO: String?) {
        mmkv.encode("userNO", userNO)
    }

    override fun setUserAvatar(userAvatar: String?) {
        mmkv.encode("userAvatar", userAvatar)
    }

    override fun setUserName(userName: String?) {
        mmkv.encode("userName", userName)
    }

    override fun setToken(token: String?) {
        mmkv.encode("token", token)
    }

    override fun saveOaid(oaid: String) {
        mmkv.encode("oaid", oaid)
    }

    override fun saveAndroidID(androidID: String) {
        mmkv.encode("androidID", androidID)
    }

    override fun saveMacAddress(macAddress: String) {
        mmkv.encode("mac", macAddress)
    }

    override fun saveDeviceModel(deviceModel: String) {
        mmkv.encode("deviceModel", deviceModel)
    }

    override fun setIfThirdAccount(ifThirdAccount: Boolean) {
        mmkv.encode("thirdLogin", ifThirdAccount)
    }

    override fun setUnionID(union: String) {
        mmkv.encode("unionID", union)
    }

    override fun setOpenID(openID: String) {
        mmkv.encode("openID", openID)
    }

    override fun setThirdAccountAuthName(authName: String) {
        mmkv.encode("thirdLoginAuthName", authName)
    }

    override fun clearAllData() {
        // This wipes only the "account_data_meter" store.
        mmkv.clearAll()
        JniLib.clear()
    }

    // The session: its calls go through the repositories; a login keeps the account's token and
    // names here, and every call answers a ResultModel carrying the server's message on failure.

    /** Pending sign-in callbacks by request code (LoginTemplateActivity hands them its results). */
    val target = SparseArray<(Int, Intent?) -> Unit>()

    suspend fun fetchThirdAccount(mobile: String?, sendType: Int, area: String?): ResultModel =
        toResultModel(CodeTypeLogin.loginByCodeType(mobile, area, sendType, true))

    suspend fun loginByCode(phone: String?, code: String?, area: String?): ResultModel =
        toResultModel(UserRepository.loginByMobileCode(area ?: "86", phone, code.orEmpty(), true), true)

    suspend fun loginByPassword(phone: String?, password: String?, area: String?): ResultModel =
        toResultModel(LoginRepository.loginWithMobile(phone.orEmpty(), area ?: "86", password.orEmpty(), true), true)

    suspend fun register(phone: String?, code: String?, password: String?, area: String?): ResultModel =
        toResultModel(BaseCodeLogin.loginByBaseCode(phone, code, area, password, true))

    suspend fun resetPassword(phone: String?, code: String?, password: String?, area: String?): ResultModel =
        toResultModel(UserRepository.sendVerificationCode(code.orEmpty(), area ?: "86", phone.orEmpty(), password.orEmpty(), true))

    /** Signs in with what a vendor's account service handed back (type "huawei", "xiaomi", …). */
    suspend fun loginThirdPart(type: String, openId: String, unionId: String?, accessToken: String, name: String?, avatar: String?): ResultModel {
        val result = toResultModel(MobileCodeLogin.loginByThirdPart(type, openId, unionId, accessToken, name, avatar, true), true)
        if (result.ifSuccess) {
            setIfThirdAccount(true)
            setThirdAccountAuthName(type)
            setOpenID(openId)
            unionId?.let { setUnionID(it) }
        }
        return result
    }

    /**
     * The carrier's one-click login with its [oneToken]. An answer of code 2201 (the account has no
     * phone yet) still carries the session, kept for the bind step that follows.
     */
    suspend fun quickLogin(oneToken: String): ResultModel {
        val result = UserRepository.quickLogin(oneToken, true)
        val answer = (result.exceptionOrNull() as? ApiException)?.answer as? LoginModel
            ?: return toResultModel(result, true)
        toResultModel(Result.success(answer), true)
        return ResultModel(answer.code.toString(), answer.msg.orEmpty(), false)
    }

    suspend fun revokeSession() = clearAllData()

    /** Binds a vendor account (what its sign-in handed back) to the logged-in account. */
    suspend fun bindThirdPart(type: String, openId: String, unionId: String?, accessToken: String): ResultModel =
        toResultModel(UserRepository.bind(type, null, null, null, openId, unionId, accessToken))

    /** Binds [phone] to the logged-in account with the code sent to it. */
    suspend fun bindPhone(phone: String?, code: String?, area: String?): ResultModel =
        toResultModel(UserRepository.bind("mobile_code", code, area ?: "86", phone, null, null, null))

    /** Moves the logged-in account to the new [phone] with the code sent to it. */
    suspend fun modifyPhone(phone: String?, code: String?, area: String?): ResultModel =
        toResultModel(UserRepository.sendMobileCode(code.orEmpty(), area ?: "86", phone.orEmpty(), true))

    /** Which phone and vendor accounts the logged-in account has bound, null when the server can't say. */
    suspend fun queryBindStatus() = UserRepository.getBindings().getOrNull()?.data

    /** Cancels the logged-in account on the server. */
    suspend fun deregister(): ResultModel = toResultModel(UserRepository.getAccountState(true))

    /** The account's name and number as the server has them now. */
    suspend fun refreshUserInfo(): ResultModel {
        val result = UserRepository.getUserInfo()
        result.getOrNull()?.data?.let {
            setUserName(it.userName)
            setUserNO(it.userNo)
        }
        return toResultModel(result)
    }

    private fun toResultModel(result: Result<Any?>, isLogin: Boolean = false): ResultModel {
        val error = result.exceptionOrNull() as ApiException?
        if (error != null) return ResultModel(error.code.toString(), error.msg.orEmpty(), false)
        if (isLogin) (result.getOrNull() as LoginModel).data?.let {
            setToken(it.token)
            setUserName(it.userName)
            setUserNO(it.userNo)
            setUserAvatar(it.userAvatar)
        }
        return ResultModel.SUCCESS
    }
}
