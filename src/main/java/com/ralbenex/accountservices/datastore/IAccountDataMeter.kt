package com.ralbenex.accountservices.datastore

import androidx.annotation.Keep

@Keep
interface IAccountDataMeter {

    var userName: String

    var userAvatar: String

    var userNO: String
    /**
     * 免费超级会员提示按钮文字
     */
    val showMemberBtnText: String

    /**
     * 广告跳转提示文字
     */
    val showMemberTitle: String

    /**
     * 广告跳转提示内容
     */
    val showMemberContent: String

    /**
     * 是否属性权益
     */
    val memPer: Boolean?

    /**
     * 广告跳转提示文字资源名
     */
    val showMemberTitleResName: String

    /**
     * 广告跳转提示内容资源名
     */
    val showMemberContentResName: String

    /**
     * 免费超级会员提示按钮文字资源名
     */
    val showMemberBtnTextResName: String


    /**
     * The device fields below are read-only here, and these save methods are their only setters in
     * this interface.
     */
    fun saveOaid(oaid: String)
    fun saveAndroidID(androidID: String)
    fun saveMacAddress(macAddress: String)
    fun saveDeviceModel(deviceModel: String)

    val oaid: String
    val androidID: String
    val macAddress: String
    val deviceModel: String
    val enterAppCount: Int
    var token: String
    /**
     * 是否是第三方登录
     */
    var ifThirdAccount: Boolean
    /**
     * 第三方登录榜的右侧名称，比如欸登录-QQ登录
     */
    var thirdAccountAuthName: String
    /**
     * 第三方的ID
     */
    var openID: String
    var unionID: String

    fun clearAllData()
}
