/*
 * WebView client that, once a page finishes loading, pushes the two app names, the email and each
 * VIP service description into the page by calling its JavaScript functions. The six-argument
 * constructor takes a service page, used only for the log tag, and the service list; the
 * four-argument one passes null and an empty list. Every value is escaped for a single-quoted
 * JavaScript string before being placed in the script.
 */
package app.agreement;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbenex.accountservices.logic.databinding.BgasSubAgreementWebloadLayoutBinding;
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct;

import java.util.List;

import app.script.ScriptCallback;

public final class AgreementWebViewClient extends WebViewClient {
    public static final int DEFAULT_FLAG = 0;
    public final String appName;
    public final String appName1;
    public final String email;
    public final MbServiceDescAct serviceDesc;
    public final BgasSubAgreementWebloadLayoutBinding binding;
    public final List<String> vipServices;

    public AgreementWebViewClient(BgasSubAgreementWebloadLayoutBinding binding, String appName, String appName1, String email, MbServiceDescAct serviceDesc, List<String> vipServices) {
        this.binding = binding;
        this.appName = appName;
        this.appName1 = appName1;
        this.email = email;
        this.serviceDesc = serviceDesc;
        this.vipServices = vipServices;
    }

    /** The subscription agreement's client (SubAgreementAct): no service page, no service list. */
    public AgreementWebViewClient(BgasSubAgreementWebloadLayoutBinding binding, String appName, String appName1, String email) {
        // An empty list rather than null keeps the loop in onPageFinished from throwing.
        this(binding, appName, appName1, email, null, java.util.Collections.<String>emptyList());
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebView webView = this.binding.webView;
        // If appName is null, escapeJs returns null and string concatenation puts the text null
        // between the quotes.
        webView.evaluateJavascript("javascript:setAppName('" + escapeJs(this.appName) + "')", new ScriptCallback(1));
        webView.evaluateJavascript("javascript:setAppName1('" + escapeJs(this.appName1) + "')", new ScriptCallback(1));
        webView.evaluateJavascript("javascript:setEmail('" + escapeJs(this.email) + "')", new ScriptCallback(1));
        // Uses the service page's tag when one was given, otherwise the class name.
        Log.e(this.serviceDesc != null ? this.serviceDesc.getSimpleTag() : "AgreementWebViewClient", "onPageFinished: " + this.vipServices);
        // One addVipServicesDesc call per entry, in list order; an empty list adds none.
        for (String desc : this.vipServices) {
            WebView pageView = this.binding.webView;
            pageView.evaluateJavascript("javascript:addVipServicesDesc('" + escapeJs(desc) + "')", new ScriptCallback(1));
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Null passes through unchanged rather than throwing on replace.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
