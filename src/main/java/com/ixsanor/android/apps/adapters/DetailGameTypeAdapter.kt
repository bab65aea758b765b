/*
 * Fills each row of the detail page's tag list: BaseQuickAdapter inflates item_gard_type for a row
 * and calls convert with that row's string.
 */
package com.ixsanor.android.apps.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.databinding.ItemGardTypeBinding

/**
 * The game's tags on the detail page, one label each.
 */
class DetailGameTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gard_type) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Binding on each call looks the label up again in whichever row view is being reused.
        ItemGardTypeBinding.bind(holder.itemView).tvGameType.text = item
    }
}
