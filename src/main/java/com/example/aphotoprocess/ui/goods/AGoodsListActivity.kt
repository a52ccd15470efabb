/*
 * Lists goods for the category passed in the "kindBean" extra. When that category's name matches
 * the literal checked in initView and initData, a horizontal header of all categories is added,
 * and tapping a category reloads the goods below it. initData either fetches the category list and
 * loads goods for its first entry, or loads goods for the passed category directly. initData reads
 * kindBean, so initView must run first.
 */
package com.example.aphotoprocess.ui.goods

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.app.Constant
import com.belvenor.zjzzp.base.BaseActivity
import com.belvenor.zjzzp.bean.KindBean
import com.belvenor.zjzzp.databinding.AGoodsListActivityBinding
import com.belvenor.zjzzp.http.RetrofitApi
import com.belvenor.zjzzp.ui.adapter.HomeKindAdapter
import com.belvenor.zjzzp.ui.view.LoadingWindow
import com.belvenor.zjzzp.utils.RxAndroidHelp
import com.belvenor.zjzzp.utils.ToastyUtil

class AGoodsListActivity : BaseActivity() {

    lateinit var binding: AGoodsListActivityBinding

    lateinit var goodsAdapter: AGoodsListAdapter

    lateinit var kindBean: KindBean.Data

    val headerAdapter = HomeKindAdapter()
    var kindBeanArray = mutableListOf<KindBean.Data>()

    override fun initView() {
        binding = AGoodsListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the extra is missing or of another type.
        kindBean = intent.getSerializableExtra("kindBean") as KindBean.Data
        binding.tvTitle.text = kindBean.type_name
        goodsAdapter = AGoodsListAdapter()
        goodsAdapter.mContext = mContext
        binding.listView.adapter = goodsAdapter

        if (kindBean.type_name == "全部场景") {
            val headView = layoutInflater.inflate(R.layout.a_goods_list_head_view, binding.root, false)
            val listView: RecyclerView = headView.findViewById(R.id.kind_list_View)
            listView.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
            // The click position indexes kindBeanArray, which matches the header's names because
            // both are filled from the same result.data in the same order.
            headerAdapter.setItemClickListener { position ->
                getGoodsData(kindBeanArray[position].id.toString())
            }
            listView.adapter = headerAdapter
            goodsAdapter.addHeaderView(headView)
        }
    }

    /**
     * Each success replaces the whole list through setNewInstance instead of appending, so
     * switching categories shows only the new goods.
     */
    fun getGoodsData(type_id: String) {
        RetrofitApi.init()
            .showsoods(type_id)
            .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), supportFragmentManager))
            .subscribe({ result ->
                if (result.status == 1) {
                    goodsAdapter.setNewInstance(result.data)
                } else {
                    // A non-1 status shows the server's own message.
                    ToastyUtil.errorToast(mContext, result.result)
                }
            }, {
                ToastyUtil.errorToast(mContext, "请求出错了")
            })
    }

    override fun initData() {
        if (kindBean.type_name == "全部场景") {
            RetrofitApi.init()
                .showtypes(Constant.APP_ID)
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), supportFragmentManager))
                .subscribe({ result ->
                    if (result.status == 1) {
                        // Clearing first keeps kindBeanArray the same length as the names passed
                        // to the header, so positions stay aligned if this runs again.
                        kindBeanArray.clear()
                        kindBeanArray.addAll(result.data)

                        val kindNameArray = arrayListOf<String>()
                        result.data.forEach {
                            kindNameArray.add(it.type_name)
                        }
                        headerAdapter.addListData(kindNameArray)
                        // Loads the first category's goods so the list is filled before any header
                        // tap.
                        getGoodsData(result.data[0].id.toString())

                    } else {
                        ToastyUtil.errorToast(mContext, result.result)
                    }
                }, {
                    ToastyUtil.errorToast(mContext, "请求出错了")
                })
        } else {
            // Other categories skip the category fetch and request their own goods by id.
            getGoodsData(kindBean.id.toString())
        }
    }

    override fun initClick() {
        binding.tvToolbar.setNavigationOnClickListener {
            finish()
        }
    }

}
