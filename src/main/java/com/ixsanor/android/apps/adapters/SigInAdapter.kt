package com.ixsanor.android.apps.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.SigInBean

/**
 * Binds each sign-in day to an item_sign_in row, showing its date and a signed or unsigned
 * background image.
 */
class SigInAdapter : BaseQuickAdapter<SigInBean, BaseViewHolder>(R.layout.item_sign_in) {
    override fun convert(holder: BaseViewHolder, item: SigInBean) {
        holder.setText(R.id.tv_data_time,item.data)
        // img_xin is hidden only on the last row, where the position equals data.size minus 1. All
        // earlier rows show it.
        holder.setGone(R.id.img_xin,holder.adapterPosition==(data.size-1))
        holder.setBackgroundResource(R.id.tv_sign,if (item.isSigIn) R.mipmap.sign_on else R.mipmap.sign_un)
    }
}
