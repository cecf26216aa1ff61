/*
 * Shows the rating dialog from a view-binding layout and puts the app's name into its title.
 * TextStyle applies text, colour, size and visibility to any TextView.
 */
package com.ralbenex.accountservices.grade

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.databinding.LayoutGradeBinding
import com.blankj.utilcode.util.AppUtils

class GradeDialog(context: Context) : BaseGradeDialog(context) {
    override fun layoutId(): Int = 0
    lateinit var binding: LayoutGradeBinding


    override fun setLayoutView() {
        binding = LayoutGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onInitViews() {
        // Runs first so the grade binder is bound before this dialog's own setup.
        super.onInitViews()

        lastRadio = 0.75f
        // Uses AppUtils' name, then the manifest label if that is empty; any exception, such as a
        // missing label resource, falls back to the fixed string.
        val appName: String = try {
            var temp: String = AppUtils.getAppName()
            if (temp.isEmpty()) {
                temp = context.resources.getString(context.applicationInfo.labelRes)
            }
            temp
        } catch (e: Exception) {
            e.printStackTrace()
            "应用"
        }
        // The app name fills the argument of the tv_rate_title format string.
        binding.tvGradeHintTitle.text = context.resources.getString(R.string.tv_rate_title, appName)
    }

    @Keep
    data class TextStyle(
        val text: String? = null,
        val textColor: Int = Color.parseColor("#545454"),
        val textSize: Float = 14f,
        val isShow: Boolean = true // 设置是否展示工作
    ) {

        /**
         * A hidden style returns early, leaving text, colour and size unchanged.
         */
        fun setTextStyle(textView: TextView) {
            if (!isShow) {
                textView.visibility = View.GONE
                return
            } else {
                textView.visibility = View.VISIBLE
            }
            // Null or blank text keeps the view's current text, while colour and size (in sp) are
            // still applied.
            if (text != null && !text.isBlank()) {
                textView.text = this.text
            }
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }
}
