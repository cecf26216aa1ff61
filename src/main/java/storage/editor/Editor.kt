/*
 * Serves two separate uses, chosen by constructor, and each method casts the fields to the types
 * that only one constructor stores. Built from d and a_2, it tracks per-index flags in key and
 * commits while holding d's h as a lock. Built from a JsBridgeView, it holds the view weakly and
 * sends one result to a JavaScript callback. Calling a method meant for the other constructor
 * throws ClassCastException.
 */
package storage.editor

import android.text.TextUtils
import l0.a_2
import l0.d
import l8.b0_2
import mb.v_2
import org.json.JSONObject
import java.io.Serializable
import java.lang.ref.WeakReference

/** An in-progress edit of a cache entry.  */
class Editor {
    val key: Serializable
    val entry: Any
    var committed = false
    val cache: Any

    constructor(cache: d, entry: a_2) {
        this.cache = cache
        this.entry = entry
        this.key = BooleanArray(2)
    }

    constructor(view: JsBridgeView, key: String, cache: String) {
        this.committed = false
        this.entry = WeakReference(view)
        this.key= key
        this.cache=cache
    }

    fun invokeCallback(obj:JSONObject){
        // Delivers at most once, because committed is set before the script runs. If the view has
        // been collected, the method returns without sending anything.
        if (committed) {
            return
        }
        val webView:JsBridgeView? = (entry as WeakReference<*>).get() as JsBridgeView?
        // 判断Editor持有的webView是否为空
        if(webView==null){
            return
        }else{
            committed = true
        }
        var callbackID = cache as String
        // Single quotes are stripped from both the callback id and the JSON, so neither can end
        // the quoted string arguments in the script.
        callbackID = if (TextUtils.isEmpty(callbackID)) "" else callbackID!!.replace("'", "")
        var resultObject:String = obj.toString()
        resultObject = if (TextUtils.isEmpty(resultObject)) "" else resultObject!!.replace("'", "")
        webView.evaluate(
            "javascript:window.AlipayJSBridge" +
                    ".callBackFromNativeFunc('" + callbackID + "','" + resultObject+ "');")
    }

    fun commit(success:Boolean){
        val diskCache: d = cache as d
        synchronized(diskCache.h) {
            if (committed) {
                throw IllegalStateException("editor is closed")
            }

            // Only the editor stored in the entry's g passes its result to d.a; any other editor
            // is just marked closed.
            if ((entry as a_2).g == this) {
                d.a(diskCache, this, success)
            }
            committed = true
        }
    }

    fun newSource(index:Int): v_2 {
        val diskCache: d = cache as d
        synchronized(diskCache.h) {
            if (committed) {
                throw IllegalStateException("editor is closed")
            }
            (key as BooleanArray)[index] = true
            val controller = (entry as a_2).d[index] as v_2
            b0_2.k(diskCache.q_2, controller)
            return controller
        }
    }

}
