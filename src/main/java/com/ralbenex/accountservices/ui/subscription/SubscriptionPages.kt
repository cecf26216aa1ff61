package com.ralbenex.accountservices.ui.subscription

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

/** The activity this context is or wraps; null when there is none. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Opens the store's page for the subscription [productId]. The store's own billing client that
 * manages a single subscription is not in the app, so this is the app's page in the store; false
 * when no store is installed.
 */
fun Activity.openSubscriptionPage(productId: String): Boolean = try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    true
} catch (e: ActivityNotFoundException) {
    false
}

/** The content type of each row of the subscription list: every row is of kind [kind]. */
class SubscriptionContentType(private val subscriptions: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}
