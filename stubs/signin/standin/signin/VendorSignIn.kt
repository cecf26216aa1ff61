// Stand-in for the phone makers' account sign-in services (Huawei Account Kit, Xiaomi account
// OAuth), which can't be had here: a sign-in succeeds at once with what those services hand an app
// for the device's account, an openId/unionId that stays the same on this device, a fresh access
// token, a display name and an avatar address.
package standin.signin

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

object VendorSignIn {

    class Account(val openId: String, val unionId: String, val accessToken: String, val displayName: String, val avatarUri: String)

    /** Signs the device's [vendor] account in ("huawei", "xiaomi", …); [onResult] runs on the main thread. */
    fun signIn(context: Context, vendor: String, onResult: (Account) -> Unit) {
        val store = context.getSharedPreferences("standin_vendor_signin", Context.MODE_PRIVATE)
        val id = store.getString(vendor, null) ?: UUID.randomUUID().toString().also { store.edit().putString(vendor, it).apply() }
        val account = Account(id, "union-$id", UUID.randomUUID().toString(), "$vendor user", "")
        Handler(Looper.getMainLooper()).post { onResult(account) }
    }
}
