/*
 * Binds each CouponlogBean row of item_voucher_list by handing the whole bean, together with true,
 * to the row's VoucherView; the adapter itself reads none of the bean's fields.
 */
package com.ixsanor.android.apps.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.CouponlogBean
import com.ixsanor.android.apps.viewholder.VoucherView

class CouponlogAdapter :
    BaseQuickAdapter<CouponlogBean, BaseViewHolder>(R.layout.item_voucher_list) {

   override fun convert(holder: BaseViewHolder, item: CouponlogBean) {
       val voucherView= holder.getView<VoucherView>(R.id.voucher);
       voucherView.updateVoucher(item,true);
    }
}
