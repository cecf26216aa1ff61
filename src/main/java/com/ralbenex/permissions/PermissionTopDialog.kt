/*
 * Shows a non-cancelable dialog pinned to the top of the screen with the rationale
 * PermissionRationale builds for the given permissions. onCreate styles the window both before and
 * after the layout is set. dismiss cancels any job a caller has attached, so work tied to the
 * dialog stops when it closes.
 */
package com.ralbenex.permissions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import app.permission.PermissionRationale
import kotlinx.coroutines.Job

class PermissionTopDialog(
    private val activity: ComponentActivity,
    vararg permissions: String,
) : ComponentDialog(activity, DEFAULT_VALUE) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val permissions: Array<out String> = permissions
    var job: Job? = null
    /**
     * Built on first use in onCreate, so the rationale text is only assembled when the dialog is
     * created.
     */
    private val contentLazy = lazy {
        PermissionRationale(activity, *permissions)
    }

    private lateinit var contentText: TextView
    private lateinit var titleText: TextView

    override fun dismiss() {
        if (job?.isActive == true) {
            job?.cancel(null)
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, because window features cannot be
        // requested once content has been added.
        window?.let { dialogWindow ->
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setGravity(Gravity.TOP)
        }
        setContentView(R.layout.layout_top_dialog_pemission)
        window?.let { dialogWindow ->
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            // 95% of the screen width, height wraps the content
            dialogWindow.setLayout((dm.widthPixels * 0.95f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        contentText = findViewById<TextView>(R.id.tv_top_pemission_message)!!
        titleText = findViewById<TextView>(R.id.tv_top_pemission_title)!!
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        titleText.setText(R.string.permission_dialog_title)
        contentText.text = contentLazy.value.buildRationaleMessage()
    }
}
