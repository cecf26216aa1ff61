/*
 * Sends a "mobile_code" request with a numeric type through a shared SendCodeApi and returns
 * whatever the inherited sendRequest yields for it and keepLogin.
 */
package app.account

import account.api.SendCodeApi
import app.network.ApiClient
import com.ralbenex.accountservices.moudle.BaseModel

object CodeTypeLogin : CommonUtils() {

     // Shared SendCodeApi instance, created on first use
     private val service: SendCodeApi = synchronized(ApiClient::class.java) {
         // Locking on ApiClient's class keeps two threads that initialise here at once from each
         // creating an instance.
         if (ApiClient.sendCodeApi == null) {
             ApiClient.sendCodeApi = ApiClient.getClient().create(SendCodeApi::class.java)
         }
         ApiClient.sendCodeApi!!
     }


    suspend fun loginByCodeType(phone: String?, code: String?, type:Int, keepLogin: Boolean): Result<BaseModel> {
        // type goes in the last slot, and the second slot is null.
        val request = service.sendCode("mobile_code", null, code, phone, type)
        return sendRequest(request, keepLogin)
    }
}
