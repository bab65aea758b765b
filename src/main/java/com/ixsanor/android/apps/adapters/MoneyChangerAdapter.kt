/*
 * Shows exchange items with picture, name, point cost (pint followed by 积分) and remaining stock
 * after 剩余.
 */
package com.ixsanor.android.apps.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.MoneyChangeBean
import com.ixsanor.android.apps.utils.ImageLoaderManager

class MoneyChangerAdapter : BaseQuickAdapter<MoneyChangeBean,BaseViewHolder>(R.layout.item_money_changer){
    init {
        // Taps on the exchange button go to the child-click listener set by the adapter's owner,
        // not to the row click.
        addChildClickViewIds(R.id.btnMoneyChanger)
    }
    override fun convert(holder: BaseViewHolder, item: MoneyChangeBean) {
        ImageLoaderManager.loadImage(item.pic_url, holder.getView<ImageView>(R.id.ivGameIcon))
        holder.setText(R.id.tvTitle,item.name)
        holder.setText(R.id.tvScroe,"${item.pint}积分")
        holder.setText(R.id.tvAllnum,"剩余: ${item.allnum}")

    }
}
