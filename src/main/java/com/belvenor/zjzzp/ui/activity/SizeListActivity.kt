/*
 * Loads the user's goods list from the server and shows it in a SizeListAdapter on the list view.
 * initView creates the binding and the adapter. initData sends the request with the stored user
 * token through RxAndroidHelp.turn with the loading window. initClick makes the toolbar's
 * navigation button close the screen. initData writes into sizeListAdapter, so initView must run
 * first or the lateinit access throws.
 */
package com.belvenor.zjzzp.ui.activity

import android.util.Log
import com.belvenor.zjzzp.base.BaseActivity
import com.belvenor.zjzzp.databinding.ActivitySizeListBinding
import com.belvenor.zjzzp.http.RetrofitApi
import com.belvenor.zjzzp.ui.adapter.SizeListAdapter
import com.belvenor.zjzzp.ui.view.LoadingWindow
import com.belvenor.zjzzp.utils.AppGlobals
import com.belvenor.zjzzp.utils.RxAndroidHelp
import com.belvenor.zjzzp.utils.ToastyUtil

class SizeListActivity: BaseActivity() {

    lateinit var binding: ActivitySizeListBinding

    lateinit var sizeListAdapter: SizeListAdapter


    override fun initView() {
        binding = ActivitySizeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sizeListAdapter = SizeListAdapter()
        sizeListAdapter.mContext = mContext
        binding.listView.adapter = sizeListAdapter
    }

    override fun initData() {
        RetrofitApi.init().allgoods(AppGlobals.getUserToken())
            .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(),supportFragmentManager))
            .subscribe({
                // Status 1 replaces the adapter's items with it.data. Any other status leaves the
                // list as it was and toasts the server's result text.
                if (it.status == 1) {
                  sizeListAdapter.setNewInstance(it.data)
                } else {
                    ToastyUtil.normalToast(AppGlobals.getApplication(), it.result)
                }
            },{
                Log.e("alltype==", it.toString())

            })
    }

    override fun initClick() {
        binding.tvToolbar.setNavigationOnClickListener {
            finish()
        }
    }

}
