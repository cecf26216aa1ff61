/*
 * Does two unrelated jobs depending on how an instance is built. verifyPublicKey treats
 * packageInfo as a PackageInfo and compares each signing certificate's value against the expected
 * string in reason. toString, when signatures is 0, treats packageInfo as a Protocol and formats
 * an HTTP status line from it, code and reason.
 */
package net.jalvovia;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.text.TextUtils;

import androidx.compose.ui.autofill.a_2;

import n2.b;

import okhttp3.Protocol;

import app.init.f;

public final class StatusLine {
    public final Object packageInfo;
    public final String reason;
    public final int code;
    // selects the behaviour of toString
    public final int signatures;

    public StatusLine(Object packageInfo, int code, int signatures, String reason) {
        this.signatures = signatures;
        this.packageInfo = packageInfo;
        this.code = code;
        this.reason = reason;
    }

    // Returns true as soon as a signing key differs from the expected one
    public boolean verifyPublicKey(b callback) {
        // packageInfo must hold a PackageInfo here, or the cast throws. A null or empty signatures
        // array returns false without calling f.u.
        Signature[] sigarr = ((PackageInfo) packageInfo).signatures;
        String expectedKey;

        if (sigarr != null && sigarr.length != 0) {
            for (Signature sig : sigarr) {

                // Certificates for which f.g returns null are skipped, and a matching value lets
                // the loop move on. Only a non-null value that differs from reason reports through
                // f.u and stops the loop.
                if ((expectedKey = f.g(callback, sig.toByteArray())) != null) {
                    if (!TextUtils.equals(expectedKey, this.reason)) {
                        f.u(callback, "biz", "PublicKeyUnmatch",
                                a_2.p(
                                        "Got ", expectedKey, ", expected ", this.reason));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        switch (this.signatures) {
            case 0:
                StringBuilder sb = new StringBuilder();

                // Any protocol other than HTTP_1_0 prints HTTP/1.1. For example, HTTP_2 with code
                // 200 and reason OK yields "HTTP/1.1 200 OK".
                if ((Protocol) this.packageInfo == Protocol.HTTP_1_0) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }
                return sb.append(' ').append(this.code).append(' ').append(this.reason).toString();
            default:
                return super.toString();
        }
    }
}
