/*
 * Shows a list of downloaded entries read from a JSON array string stored under the key
 * "download", and lets the user open the app named by an entry. onCreate inflates the view binding
 * and sets the title bar before calling initData. initData fills datas, hands that same list to a
 * DownloadOldAdapter and wires the btnStar click.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.DownloadOldAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.DownloadedActivityBinding
import com.ixsanor.android.apps.entitys.DownloadedBean
import com.ixsanor.android.apps.utils.SpHelper

/**
 * 已下载的列表
 */
class DownloadedActivity : BaseActivity() {
    private var binding: DownloadedActivityBinding? = null
    var downloadOldAdapter: DownloadOldAdapter? = null
    var datas = ArrayList<DownloadedBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DownloadedActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setTitleBar(binding?.title)
        initData()
    }

    private fun initData() {
     var json=SpHelper.decodeString("download")
        // A null or empty stored value leaves datas empty, so the list simply shows no rows.
        if (json != null&&json!="") {
            var jsonArray= JsonParser().parse(json).asJsonArray
            val gson= Gson()
            // Each array element becomes one DownloadedBean in stored order, so row positions
            // follow the JSON order.
            jsonArray.forEach {
                val downloadedBean = gson.fromJson(it, DownloadedBean::class.java)
                datas.add(downloadedBean)
            }

        }
        binding?.let {
            downloadOldAdapter = DownloadOldAdapter()
            downloadOldAdapter!!.setList(datas)
            it.rycDownloaded.layoutManager=LinearLayoutManager(this)
            it.rycDownloaded.adapter=downloadOldAdapter
            // The adapter is given datas itself, so position indexes the same list.
            downloadOldAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                when(view.id){
                    R.id.btnStar->{
                        // getLaunchIntentForPackage returns null when the package named by baoming
                        // is not installed or has no launch entry, and then the tap does nothing.
                        var runIntent = this.packageManager.getLaunchIntentForPackage(datas[position].baoming)
                        runIntent?.let { startActivity(it) }
                    }

                }
            }
        }
    }



}
