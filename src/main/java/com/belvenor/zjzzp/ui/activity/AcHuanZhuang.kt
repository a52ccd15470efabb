/*
 * Screen for trying clothes on the photo. initView sets up three tabs, a horizontal clothes list
 * and an observer that shows each preview URL; initData loads the photo into VmHuanZhuang once; a
 * tapped item asks the view model for a swap; the right button forwards the view model's state.
 * Because the view model outlives recreation of the activity, initData skips reloading when
 * picBase64 is already set and leaves a shown preview in place of the original bitmap.
 */
package com.belvenor.zjzzp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.app.Constant
import com.belvenor.zjzzp.base.BaseActivity
import com.belvenor.zjzzp.bean.GoodsBean
import com.belvenor.zjzzp.ui.adapter.ClothesAdapter
import com.belvenor.zjzzp.ui.vm.VmHuanZhuang
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout

/**
 * Clothes change. Shows the photo, the man / woman / child clothes lists, swaps the clothes on a
 * tap and goes on to SavePhotoActivity with the photo and the URLs of the last swap.
 */
class AcHuanZhuang : BaseActivity() {

    companion object {
        /**
         * The photo path goes under "photo" and the background colour under "backcolor", where
         * VmHuanZhuang.getFilePhoto reads them.
         */
        @JvmStatic
        fun start(context: Context, path: String?, color: String?, goodsBean: GoodsBean?) {
            val intent = Intent(context, AcHuanZhuang::class.java)
            intent.putExtra("photo", path)
            intent.putExtra("backcolor", color)
            // GoodsBean is read back with getSerializableExtra in initData, so it travels as a
            // Serializable.
            intent.putExtra("GoodsBean", goodsBean)
            context.startActivity(intent)
        }
    }

    private lateinit var vm: VmHuanZhuang
    private lateinit var ivPhoto: ImageView
    private lateinit var tabLayout: TabLayout
    /**
     * Created with the activity; showClothes replaces its whole list each time the tab changes.
     */
    private val clothesAdapter = ClothesAdapter()
    private var goodsBean: GoodsBean? = null

    override fun initView() {
        setContentView(R.layout.ac_huanzhuang)
        vm = ViewModelProvider(this).get(VmHuanZhuang::class.java)
        ivPhoto = findViewById<ImageView>(R.id.ivPhoto)
        tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = clothesAdapter

        // Unselected tabs use grey text, the selected tab the theme colour.
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor(Constant.Theme_Color))
        // Tab order matters: positions 0, 1 and 2 map to the man, woman and child lists in
        // showClothes.
        tabLayout.addTab(tabLayout.newTab().setText("男装"))
        tabLayout.addTab(tabLayout.newTab().setText("女装"))
        tabLayout.addTab(tabLayout.newTab().setText("童装"))
        // Only a change of tab reloads the list; tapping the current tab again does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showClothes(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Each successful swap shows its preview in place of the photo.
        vm.preview_url.observe(this) { url ->
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).into(ivPhoto)
            }
        }
    }

    override fun initData() {
        goodsBean = intent.getSerializableExtra("GoodsBean") as GoodsBean?
        if (vm.picBase64 == null) {
            // Reads the "photo" and "backcolor" extras into the view model, once per view model.
            vm.getFilePhoto(intent)
        }
        // After recreation the observer redelivers the last preview, so the original bitmap is set
        // only when no preview exists yet.
        if (TextUtils.isEmpty(vm.preview_url.value)) {
            vm.picBitmap?.let { ivPhoto.setImageBitmap(it) }
        }
        // Needed because the listener was added after the first tab was already selected, so it
        // never fired for that tab; the man list shows first.
        showClothes(tabLayout.selectedTabPosition)
    }

    override fun initClick() {
        findViewById<View>(R.id.nav_left_item).setOnClickListener { finish() }
        clothesAdapter.setOnItemClickListener { _, _, position ->
            vm.huanZhuang(clothesAdapter.data[position].id, supportFragmentManager)
        }
        // Without a swap the preview URLs stay null and the next screens use the photo itself.
        findViewById<View>(R.id.nav_right).setOnClickListener {
            // Values are read at tap time, so whatever the latest swap left in the view model is
            // passed on.
            SavePhotoActivity.start(
                this, vm.color, vm.filePath, vm.picBase64,
                vm.preview_url.value, vm.preview_print_url, vm.download_url, vm.print_url,
                goodsBean
            )
        }
    }

    /**
     * Any position other than 1 or 2, including -1 when no tab is selected, falls back to the man
     * list.
     */
    private fun showClothes(tab: Int) {
        val list = when (tab) {
            1 -> vm.woManClothes
            2 -> vm.childClothes
            else -> vm.manClothes
        }
        clothesAdapter.setList(list)
    }
}
