/*
 * Shows a white rounded dialog with the permissions' rationale and cancel and confirm buttons, and
 * reports a Boolean outcome through onResult. Cancel reports false. Confirm either opens a
 * settings page when permanentlyDenied is set, reporting on return whether all permissions are now
 * held, or starts a runtime permission request. Every click dismisses the dialog. show refreshes
 * the confirm label from permanentlyDenied, so that flag must be set before show is called.
 */
package com.ralbenex.permissions

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.result.ActivityResultCallback
import app.permission.DelegatingResultLauncher
import app.permission.PermissionRationale
import app.permission.PermissionUtils
import app.permission.PermissionRequester
import com.ralbenex.permissions.R

class PermissionsDialog(
    activity: ComponentActivity,
    val permissions: Array<String>,
    onResult: (Boolean) -> Unit,
) : ComponentDialog(activity, DEFAULT_VALUE), View.OnClickListener {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val cancelButton: TextView
    val allowCancel: Boolean = true
    private val skipRationale: Boolean = true

    private val contentView: TextView
    private val confirmButton: TextView
    private val titleView: TextView
    /**
     * Selects both the confirm label in show and the confirm action in onClick.
     */
    var permanentlyDenied = false

    /**
     * Every result path in this class goes through this lambda, which forwards to onResult.
     */
    val callback =
        move@{ isGranted: Boolean ->
            onResult.invoke(isGranted)
        }

    init {
        val rational = lazy { PermissionRationale(activity, *permissions) }
        setOwnerActivity(activity)
        setContentView(R.layout.layout_permission_dialog)
        cancelButton = findViewById<TextView>(R.id.btn_cancel)!!
        confirmButton = findViewById<TextView>(R.id.btn_confirm)!!
        contentView = findViewById<TextView>(R.id.tv_top_pemission_message)!!
        titleView = findViewById<TextView>(R.id.tv_top_pemission_title)!!
        // Back presses and outside touches are ignored, so the dialog closes only through a button
        // or a direct dismiss call.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val confirmResId =
            if (permanentlyDenied) {
                R.string.RonAndPermission_button_background
            } else {
                R.string.positive_text
            }

        confirmButton.setText(confirmResId)
        titleView.setText(R.string.permission_dialog_title)
        cancelButton.setText(R.string.cancel)
        confirmButton.setText(R.string.positive_text)
        contentView.text = rational.value.buildRationaleMessage()
        cancelButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        // Converts a 6 dp corner radius to pixels; at a density of 3 this gives 18 px.
        val tmp =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                context.resources.displayMetrics,
            )
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners, so
        // every corner gets the same radius.
        val radius = FloatArray(8) { tmp }
        window?.let { dialogWindow ->
            val shapeDrawable = ShapeDrawable(RoundRectShape(radius, null, null))
            shapeDrawable.setTint(Color.WHITE)
            dialogWindow.setBackgroundDrawable(shapeDrawable)
        }
        ownerActivity
    }

    private var permissionRequest: PermissionRequester? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_cancel -> {
                callback(false)
            }

            R.id.btn_confirm -> {
                if (permanentlyDenied) {
                    // Permissions were permanently denied: open the system settings page instead
                    (ownerActivity as? ComponentActivity)?.let {
                        // On Android 11 and later, a lone MANAGE_EXTERNAL_STORAGE request goes to
                        // the all-files-access page; any other set goes to the app details page.
                        val launcher =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                                permissions.size == 1 &&
                                permissions[0] == Manifest.permission.MANAGE_EXTERNAL_STORAGE
                            ) {
                                RequestManageExternalStoragePermissionSetting()
                            } else {
                                RequestPermissionsSetting()
                            }
                        // Registers the launcher with the activity's result registry and launches
                        // it; when the user returns, the permissions are checked again and that
                        // check becomes the result.
                        DelegatingResultLauncher(
                            launcher
                        ).let { l ->
                            l.register(it.activityResultRegistry,
                                ActivityResultCallback<Unit> {
                                    callback(PermissionUtils.hasPermissions(context, *permissions))
                                })
                            l.launch(Unit)
                        }
                    } ?: kotlin.run {
                        // Without a ComponentActivity owner no settings page can be launched, so
                        // the result is false.
                        callback(false)
                    }
                } else {
                    val request = permissionRequest
                    if (request != null) {
                        // If the request's activity reference yields null, nothing is requested
                        // and this branch reports no result.
                        val activity = request.activity.get()
                        if (activity != null) {
                            val requested = request.permissions
                            PermissionUtils.requestPermissions(activity, arrayOf(*requested)) { isAllGranted ->
                                if (isAllGranted) {
                                    request.onPermissionGranted()
                                } else {
                                    request.onPermissionDenied()
                                }
                            }
                        }
                    } else {
                        // With no pending request, the owner activity starts one through
                        // PermissionRequester; a missing ComponentActivity owner reports false.
                        val activity = ownerActivity as? ComponentActivity
                        if (activity == null) {
                            callback(false)
                        } else {
                            PermissionRequester.request(
                                activity,
                                this,
                                false,
                                *permissions
                            )
                        }
                    }
                }
            }
        }
        // Runs after every click, so the dialog is already closed when the asynchronous settings
        // or request results arrive.
        dismiss()
    }

    /**
     * The label is set again here because permanentlyDenied may change after construction, when
     * init already set the text.
     */
    override fun show() {
        val confirmResId =
            if (permanentlyDenied) {
                R.string.RonAndPermission_button_background
            } else {
                R.string.positive_text
            }
        confirmButton.setText(confirmResId)
        super.show()
    }

    /**
     * Reports a denial as a false result; internal, so other code in this module can call it.
     */
    internal fun notifyDenied() {
        Log.e("xj_test", "onPermissionDenied: ${skipRationale}  $allowCancel")
        callback(false)
    }
}
