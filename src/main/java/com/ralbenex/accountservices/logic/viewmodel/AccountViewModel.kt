/*
 * Holds account state for the account screens and runs their requests. Construction reads the
 * global device info and app config to derive the login flag, display name, id line and member
 * texts. Requests run on IO in viewModelScope, and launchRequest, with its execute and sendRequest
 * wrappers, hands a ResultModel's success flag and message to a callback on Main.
 */
package com.ralbenex.accountservices.logic.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.logic.coroutine.AccountModelJob
import account.logic.coroutine.AccountResultJob
import account.logic.coroutine.RetryBlockJob
import account.logic.coroutine.AccountStateJob
import app.account.UserRepository
import exception.ApiException
import account.logic.state.UserInfoUiState
import appglobal.AppGlobals
import app.account.util.AccountDataMeter
import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.ResultModel
import androidx.lifecycle.LifecycleOwner
import session.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账户相关的ViewModel
 */
open class AccountViewModel(application: Application) :

    AndroidViewModel(application), DefaultLifecycleObserver {

    // 是否已登录
    val loggedInState get() = _loggedInState

    /**
     * Starts false; loggedInState and mIsLoginProgressDisplayed both return this same LiveData.
     */
    private val _loggedInState = MutableLiveData(false)

    var userId = ""

    var lastRequestCode = -1

    /**
     * Set once in init; userSession, declared after init, wraps this same object.
     */
    val session: AccountDataMeter

    init {
        // Throws if AppGlobals.deviceInfo is null, so that global must be set before construction.
        session = AppGlobals.deviceInfo!!
        val context = getApplication<Application>()

        val isAllow =
            AppConfig.manager.getAppConfig().enabled
        // True when deviceInfo or its token is null, or the token is empty: the signed-out case
        // below.
        val hasToken = AppGlobals.deviceInfo?.let {
            it.token.isNullOrEmpty()
        } ?: true
        // Shadows the field; true only when a non-empty token exists, and becomes isLoggedIn.
        val session = hasToken.not()
        // Signed in, a null or empty userName falls back to the default name too.
        val uName = if (hasToken) {
            context.getString(R.string.account_services_mine_unlogin_name_default)
        }else{
            AppGlobals.deviceInfo?.let {
                it.userName?.let { name ->
                    if (name.isEmpty()){
                        context.getString(R.string.account_services_mine_unlogin_name_default)
                    }else{
                        name
                    }
                } ?: context.getString(R.string.account_services_mine_unlogin_name_default)
            } ?: context.getString(R.string.account_services_mine_unlogin_name_default)
        }
        // Signed in, userNO "123" gives "uid: 123", and a null or empty userNO gives an empty
        // string.
        val userNO = if (hasToken){
            context.getString(R.string.account_services_mine_unlogin_uid)
        }else{
            AppGlobals.deviceInfo?.let {
                it.userNO?.let { uid ->
                    if (uid.isEmpty()){
                        ""
                    }else{
                        "uid: $uid"
                    }
                } ?: ""
            } ?: ""
        }
        Log.e("TAG", "buildUserInfoUiState:${userNO}  $uName $session  $isAllow")

        // Each member text prefers the resource named by its ResName field over the raw field.
        val showMemberTitle = resolveMemberString(
            context,
            AppGlobals.deviceInfo?.showMemberTitleResName,
            AppGlobals.deviceInfo?.showMemberTitle
        )
        val showMemberContent = resolveMemberString(
            context,
            AppGlobals.deviceInfo?.showMemberContentResName,
            AppGlobals.deviceInfo?.showMemberContent
        )
        val showMemberBtnText = resolveMemberString(
            context,
            AppGlobals.deviceInfo?.showMemberBtnTextResName,
            AppGlobals.deviceInfo?.showMemberBtnText
        )

        Log.e("TAG", "buildUserInfoUiState:${showMemberTitle}  $showMemberContent ${showMemberBtnText}  $isAllow")

        MutableStateFlow(
            UserInfoUiState(
                isLoggedIn = session,
                isAllowed = isAllow,
                displayName = uName,
                accountId = userNO,
                memberTitle = showMemberTitle,
                memberContent = showMemberContent,
                memberBtnText = showMemberBtnText,
            )
        )

        MutableStateFlow(false)
    }

    fun launchRequest(request: suspend () -> Any?, callback: (Boolean, Any?) -> Any) {
        // The callback gets the result's success flag and message on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // A null or non-ResultModel result makes this cast throw in the IO coroutine, and the
            // callback never runs.
            val result = request() as ResultModel
            withContext(Dispatchers.Main) { callback(result.ifSuccess, result.message) }
        }
    }

    fun runWhenReady(f : () -> Unit) {
        AppConfig.manager.getAppConfig()
        // queryUserInfoSuspend passes a continuation resume as f, so its suspension lasts until
        // the job calls f.
        viewModelScope.launch(Dispatchers.IO, block = RetryBlockJob(this@AccountViewModel, f, null, 1))
    }

    // The members the account screens call.
    /** The session the account jobs run on. */
    val userSession = LoginSession(session)

    /** The agreement-accepted flag under the name the fast-login screen uses. */
    val mIsLoginProgressDisplayed get() = _loggedInState

    /** The vendor FastLoginFragment signs in with: 0 Huawei, 1 Xiaomi. */
    var authPlatform = 0

    /** Ties the view model to a screen's lifecycle; the screen's end drops its pending sign-in callbacks. */
    fun attach(owner: LifecycleOwner) = owner.lifecycle.addObserver(AccountViewModelAttachObserver(this))

    // The settings page's calls: each answers the ResultModel its callback reads (success, message).
    fun execute(block: suspend () -> Any?, callback: (Boolean, Any?) -> Any) = launchRequest(block, callback)

    /** Logout: the account kept on this device is dropped. */
    suspend fun queryUnregister(): ResultModel {
        session.revokeSession()
        // Answers SUCCESS whenever revokeSession returns without throwing.
        return ResultModel.SUCCESS
    }

    /** Restore purchases: the account's membership as the server has it. */
    suspend fun queryRestore(): ResultModel {
        val result = UserRepository.getMemberInfo()
        // A failure of a type other than ApiException makes this cast throw.
        val error = result.exceptionOrNull() as ApiException?
        if (error != null) return ResultModel(error.code.toString(), error.msg.orEmpty(), false)
        // Null data counts as not a member: only isVip true yields success, with validTime as the
        // message.
        val member = result.getOrNull()?.data
        return if (member?.isVip == true) ResultModel("0", member.validTime.orEmpty(), true)
        else ResultModel("0", getApplication<Application>().getString(R.string.bgas_restore_done), false)
    }

    /**
     * Each builds an AccountStateJob for this view model and invokes it at once; only the last
     * argument differs, 0 to 3.
     */
    suspend fun startAuthorizationQQ() = AccountStateJob(this, null, 0)()
    suspend fun startAuthorizationHuawei() = AccountStateJob(this, null, 1)()
    suspend fun startAuthorizationXiaomi() = AccountStateJob(this, null, 2)()
    suspend fun startAuthorizationWechat() = AccountStateJob(this, null, 3)()

    /** The phone and vendor accounts bound to the logged-in account, to [callback] on the main thread. */
    suspend fun loadBindStatus(callback: (Boolean, Any?) -> Any) {
        // Runs on the caller's dispatcher; the callback gets true and the data, or false and null,
        // on Main.
        val data = session.queryBindStatus()
        withContext(Dispatchers.Main) { callback(data != null, data) }
    }

    companion object{

        // 优先取资源名对应的字符串，取不到则使用原始文本
        @JvmStatic
        fun resolveMemberString(application: Application, resName: String?, raw: String?): String {
            // Null or empty resName skips the lookup; any miss or exception below also ends in
            // raw, with null raw as an empty string.
            if (resName.isNullOrEmpty()) return raw ?: ""
            return try {
                // For resName "vip_title" this looks up account_services_mine_vip_title in the
                // app's package; 0 means no such string.
                val resId = application.resources.getIdentifier(
                    "account_services_mine_$resName",
                    "string",
                    application.packageName
                )
                if (resId != 0) application.getString(resId) else raw ?: ""
            } catch (e: Exception) {
                raw ?: ""
            }
        }

        /**
         * Both overloads feed launchRequest, so the callback gets the success flag and message on
         * Main; this one sends no password and last argument 4, the other a password and 0.
         */
        @JvmStatic
        fun sendRequest(model: AccountViewModel, username: String?, callback: (Any?, Any?) -> Unit) =
            model.launchRequest(AccountResultJob(model, username, "86", null, 4), callback)

        @JvmStatic
        fun sendRequest(model: AccountViewModel, username: String?, password: String, callback: (Any?, Any?) -> Unit) =
            model.launchRequest(
                AccountModelJob(model, username, password, "86", null, 0), callback
            )
    }
}
