package com.ixsanor.android.apps.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.ScoreBean

/**
 * Shows one ScoreBean per item_scroe row: its action as the title, its creation time, and its
 * score prefixed with a plus sign, so 5 appears as +5.
 */
class ScoreAdapter : BaseQuickAdapter<ScoreBean, BaseViewHolder>(R.layout.item_scroe) {
    override fun convert(holder: BaseViewHolder, item: ScoreBean) {
        holder.setText(R.id.tvTitle,item.action)
        holder.setText(R.id.tvTime,item.create_time)
        holder.setText(R.id.tvScore,"+${item.score}")
    }
}
