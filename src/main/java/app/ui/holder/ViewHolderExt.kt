/*
 * Adds a chainable holder helper that sets the selected state of the child view with the given id.
 */
package app.ui.holder

import android.view.View
import androidx.annotation.IdRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun BaseViewHolder.setViewSelected(@IdRes viewId: Int, selected: Boolean): BaseViewHolder {
    with(getView<View>(viewId)) {
        isSelected = selected
    }
    return this
}
