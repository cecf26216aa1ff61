// Stand-in for the carriers' one-click (number authentication) login SDK, which can't be had here:
// as the real one, it hands the app a token for the phone number the SIM holds, and the login server
// learns the number from the token. Here the token names this device (an id kept on it) and the
// number the telephony service reports, empty when it reports none or the app may not read it.
package standin.carrier

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import java.util.UUID

object CarrierOneClick {

    /** Asks for the one-click token of the SIM's number; [onResult] runs on the main thread. */
    fun getToken(context: Context, onResult: (String) -> Unit) {
        val store = context.getSharedPreferences("standin_carrier", Context.MODE_PRIVATE)
        val device = store.getString("device", null) ?: UUID.randomUUID().toString().also { store.edit().putString("device", it).apply() }
        val phone = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.line1Number.orEmpty()
        } catch (e: SecurityException) {
            ""
        }
        Handler(Looper.getMainLooper()).post { onResult("$device.$phone") }
    }
}
