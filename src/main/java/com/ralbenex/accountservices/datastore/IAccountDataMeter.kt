/*
 * Declares the stored account state: user profile, session token, third-party login ids, device
 * identifiers and member-prompt texts, read as properties and written through set and save
 * functions, with clearAllData as the bulk operation.
 */
package com.ralbenex.accountservices.datastore

import androidx.annotation.Keep

/**
 * The account and device values that AccountDataMeter keeps; set functions are the setters.
 */
@Keep
interface IAccountDataMeter {
    val userNO: String?
    val userAvatar: String?
    val userName: String?
    val token: String?
    val oaid: String?
    val androidID: String
    /**
     * Unlike oaid, these device values are non-null when read.
     */
    val macAddress: String
    val deviceModel: String
    /**
     * No function in this interface writes enterAppCount, memPer or the showMember values.
     */
    val enterAppCount: Int
    val ifThirdAccount: Boolean
    val thirdAccountAuthName: String?
    val memPer: Boolean?
    val showMemberTitle: String?
    val showMemberContent: String?
    val showMemberBtnText: String?
    val showMemberTitleResName: String?
    val showMemberContentResName: String?
    val showMemberBtnTextResName: String?
    val unionID: String?
    val openID: String?
    fun setUserNO(userNO: String?)
    fun setUserAvatar(userAvatar: String?)
    fun setUserName(userName: String?)
    fun setToken(token: String?)
    /**
     * Takes a non-null string even though oaid reads back as nullable.
     */
    fun saveOaid(oaid: String)
    fun saveAndroidID(androidID: String)
    fun saveMacAddress(macAddress: String)
    fun saveDeviceModel(deviceModel: String)
    fun setIfThirdAccount(ifThirdAccount: Boolean)
    fun setUnionID(union: String)
    fun setOpenID(openID: String)
    fun setThirdAccountAuthName(authName: String)
    fun clearAllData()
}
