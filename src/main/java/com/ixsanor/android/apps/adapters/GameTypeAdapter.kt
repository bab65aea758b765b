/*
 * Shows GameTypeBean entries as checkable rows with at most one checked. The chosen index is kept
 * in selectedPosition, changed by a row click or by setSelectedPosition; both redraw the old and
 * new rows and rewrite every bean's isSelected to match, and only a click reports the bean to the
 * listener. getSelectedItem and getSelectedKey read the index back, returning null before any
 * selection.
 */
package com.ixsanor.android.apps.adapters

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.GameTypeBean

class GameTypeAdapter :
    BaseQuickAdapter<GameTypeBean, BaseViewHolder>(R.layout.item_game_type) {

    /**
     * NO_POSITION (-1) marks that nothing has been selected yet.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var onItemSelectedListener: ((GameTypeBean) -> Unit)? = null

    fun setOnItemSelectedListener(listener: (GameTypeBean) -> Unit) {
        this.onItemSelectedListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: GameTypeBean) {
        val ctv = holder.getView<CheckBox>(R.id.rbtv)
        // The click handler reuses this bind-time position rather than reading it at click time.
        val pos = holder.getLayoutPosition()
        ctv.text = item.value;
        ctv.isChecked = (pos == selectedPosition)

        ctv.setOnClickListener {
            // Re-clicking the checked row neither redraws nor calls the listener again.
            if (selectedPosition == pos)
                return@setOnClickListener

            val oldPosition = selectedPosition
            selectedPosition = pos

            if (oldPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(oldPosition)
            }
            notifyItemChanged(selectedPosition)

            data.forEachIndexed { index, typeBean ->
                typeBean.isSelected = index == selectedPosition
            }
            onItemSelectedListener?.invoke(data[pos])
        }
    }

    /**
     * 获取当前选中的 Item
     */
    fun getSelectedItem(): GameTypeBean? {
        return if (selectedPosition != RecyclerView.NO_POSITION) {
            data[selectedPosition]
        } else {
            null
        }
    }

    /**
     * 获取当前选中的游戏类型的 key
     */
    fun getSelectedKey(): Int? {
        return getSelectedItem()?.key
    }

    /**
     * 手动设置选中位置
     */
    fun setSelectedPosition(position: Int) {
        // An index outside 0 until data.size, such as 3 on a three-item list, is ignored.
        if (position < 0 || position >= data.size) return

        val oldPosition = selectedPosition
        selectedPosition = position

        if (oldPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(selectedPosition)

        data.forEachIndexed { index, typeBean ->
            typeBean.isSelected = index == position
        }
    }
}
