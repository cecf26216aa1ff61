/*
 * Keeps a single selected index for a BaseQuickAdapter list. setOnItemClick first asks the
 * optional interceptor, then decides whether to clear, keep or move the selection. It routes that
 * through updateSelection before the superclass click handling. updateSelection stores the index
 * and posts change notifications for the new and old rows, with an empty payload when
 * usePayloadUpdate() is true. isSelected, getSelectedItem and the getters read that stored index.
 */
package com.ralbenex.commonbase.recyclerview

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 *描述 支持单选 item 适配器
 */
abstract class RadioBaseQuickAdapter<T, VH: BaseViewHolder>(layoutId: Int, data: MutableList<T>? = null) : BaseQuickAdapter<T, VH>(layoutId, data) {
    //配置参数
    private var alwaysSelect = false
    private var selectablePositions: IntArray? = null
    private var allowUnselect = false
    private var allowSelectZero = false
    private var clickInterceptor: ((View, Int) -> Boolean)? = null
    /**
     * 标记是否启用局部更新
     */
    open fun usePayloadUpdate(): Boolean = false

    /**
     * -1 means nothing is selected.
     */
    private var selectedPosition = -1
    private var initialPosition = -1

    //选项控制
    fun setAlwaysSelect(isPower: Boolean) {
        this.alwaysSelect = isPower
    }


    fun setSelectablePositions(positions: IntArray?) {
        selectablePositions = positions
    }


    fun setAllowUnselect(allow: Boolean) {
        allowUnselect = allow
    }


    fun setAllowSelectZero(allow: Boolean) {
        allowSelectZero = allow
    }


    fun setClickInterceptor(interceptor: ((View, Int) -> Boolean)?) {
        clickInterceptor = interceptor
    }



    /**
     * The index is stored without range checks, and only in-range rows are notified. For example,
     * with 4 items, old 2 and new 5, it stores 5 and redraws only row 2. Notifications are posted
     * to run after the current RecyclerView pass, and any exception raised while posting is
     * printed and swallowed.
     */
    open fun updateSelection(newPosition: Int) {

        val oldPosition = selectedPosition
        selectedPosition = newPosition

        try {

            val currentSize=itemCount
            if (selectedPosition in 0 until currentSize) {
                recyclerView.post {
                    notifyPositionChanged(this, newPosition)
                }
            }
            if (oldPosition in 0 until itemCount) {
                recyclerView.post {
                    notifyPositionChanged(this, oldPosition)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Both this and restoreSelectedPosition change the index without notifying, so rows keep their
     * old look until something else rebinds them.
     */
    fun resetSelectedPosition(pos:Int) {
        this.selectedPosition=pos
    }

    fun restoreSelectedPosition(pos:Int) {
        this.selectedPosition=pos
    }

    fun isAlwaysSelect(): Boolean = this.alwaysSelect

    fun getSelectablePositions(): IntArray? = this.selectablePositions

    fun isAllowUnselect(): Boolean = this.allowUnselect

    fun isAllowSelectZero(): Boolean = this.allowSelectZero

    fun getClickInterceptor(): ((View, Int) -> Boolean)? = this.clickInterceptor

    fun getSelectedPosition(): Int = this.selectedPosition

    /**
     * Returns null for -1 or for an index left past the end after the list shrank.
     */
    fun getSelectedItem(): T? {
        val currentSize=itemCount
        if (selectedPosition >= 0 && selectedPosition < currentSize) {
            return getItem(selectedPosition)
        } else {
            return null
        }
    }

    fun getSelectedIndex(): Int = this.selectedPosition

    fun isSelected(position: Int): Boolean {

        return selectedPosition == position
    }

    companion object {
        private fun notifySelectedChanged(adapter: RadioBaseQuickAdapter<*, *>) {
            if (adapter.usePayloadUpdate()) {
                adapter.notifyItemChanged(adapter.selectedPosition, "")
            } else {
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }

        private fun notifyPositionChanged(adapter: RadioBaseQuickAdapter<*, *>, pos: Int) {
            // A non-null payload routes the rebind through the partial-update convert path instead
            // of a full rebind.
            if (adapter.usePayloadUpdate()) {
                adapter.notifyItemChanged(pos, "")
            } else {
                adapter.notifyItemChanged(pos)
            }
        }
    }
    /**
     * Example with 3 selected and a tap on 3: allowUnselect clears to -1. Otherwise, alwaysSelect,
     * or position 0 with allowSelectZero, or 3 in selectablePositions re-selects and re-notifies
     * 3. Any other case returns here. A tap on a different row always selects that row.
     */
    override fun setOnItemClick(view: View, position: Int) {

        // 检查是否有点击拦截器并且它返回true
        if (clickInterceptor?.invoke(view, position) == true) {
            return // 如果拦截器返回true，则拦截点击事件
        }

        // 更新选中状态
        if (selectedPosition == position) {
            if (isAllowUnselect()) {
                updateSelection(-1)
            } else if (isAlwaysSelect() ||
                ( isAllowSelectZero() && position == 0) ||
                (getSelectablePositions()?.contains(position) == true)
            ) {
                updateSelection(position)
            } else {
                // Returning before super.setOnItemClick means the item click listener does not
                // fire for this tap.
                return
            }
        } else {
            updateSelection(position)
        }
        // 调用超类方法以确保原有的点击行为得以执行
        super.setOnItemClick(view, position)
    }

}
