package com.ixsanor.android.apps.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.databinding.ItemFindgameTypeBinding

/**
 * The tags of a game row in the lists, one label each.
 */
class FindGameTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_findgame_type) {
    override fun convert(holder: BaseViewHolder, item: String) {
        ItemFindgameTypeBinding.bind(holder.itemView).tvGameType.text = item
    }
}
