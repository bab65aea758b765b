/*
 * Shows coin history rows, each with a description and a signed coin amount.
 */
package com.ixsanor.android.apps.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.CoinListBean

class CoinListAdapter : BaseQuickAdapter<CoinListBean,BaseViewHolder>(R.layout.item_coin){
    override fun convert(holder: BaseViewHolder, item: CoinListBean) {
        holder.setText(R.id.tvDesc,item.description)
        // Only the type 减少 gets a minus sign; any other type, including an unrecognised one, shows
        // as a gain, so change_coin 5 becomes +5.
        if(item.type == "减少") holder.setText(R.id.tvCoin,"-${item.change_coin}")
        else holder.setText(R.id.tvCoin,"+${item.change_coin}")
    }
}
