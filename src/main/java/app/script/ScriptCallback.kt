package app.script

import android.webkit.ValueCallback

/** The result of a page script the agreement pages run (kind 1: their setters, whose result nobody reads). */
class ScriptCallback(val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}
