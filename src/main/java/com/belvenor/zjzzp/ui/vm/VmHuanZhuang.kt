/*
 * Loads a photo named in an Intent, re-encodes it as Base64 JPEG, and sends it with a chosen
 * clothes id and background colour to a remote clothes-swap call. The preview URL from that call
 * is published through LiveData, and the print and download URLs are kept as plain fields.
 * getFilePhoto must run before huanZhuang, because huanZhuang returns early while picBase64 is
 * empty. appliedClothesId holds the last id that succeeded, so asking for it again sends nothing.
 * Three fixed catalogues pair consecutive ids 1–15, 16–32 and 33–48 with drawables, so ids stay
 * distinct across all three lists.
 */
package com.belvenor.zjzzp.ui.vm

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.http.RetrofitApi
import com.belvenor.zjzzp.ui.adapter.entity.ClothesEntity
import com.belvenor.zjzzp.ui.view.LoadingWindow
import com.belvenor.zjzzp.utils.AppGlobals
import com.belvenor.zjzzp.utils.RxAndroidHelp
import com.belvenor.zjzzp.utils.ToastyUtil

import java.io.ByteArrayOutputStream

class VmHuanZhuang : ViewModel() {

    var manClothes: MutableList<ClothesEntity> = mutableListOf()
    var woManClothes: MutableList<ClothesEntity> = mutableListOf()
    var childClothes: MutableList<ClothesEntity> = mutableListOf()

    /**
     * Kotlin runs initializers and init blocks in textual order, so this block replaces the empty
     * lists above but runs before preview_url and the fields below it are set; the init functions
     * read none of them.
     */
    init {
        manClothes = initManClothes()
        woManClothes = initWoManClothes()
        childClothes = initChildClothes()
    }

    /**
     * Only the preview is observable; the other URLs are read on demand after a successful swap.
     */
    var preview_url: MutableLiveData<String> = MutableLiveData()
    var preview_print_url: String? = null
    var download_url: String? = null
    var print_url: String? = null
    var picBase64: String? = null

    var color: String? = null
    var picBitmap: Bitmap? = null
    var filePath: String? = null
    /**
     * Set only inside a successful response, so a failed request leaves the id retryable.
     */
    var appliedClothesId: String = ""

    private val api = RetrofitApi.init()

    /**
     * When the "photo" extra is absent or empty, picBitmap and picBase64 keep their earlier
     * values, but color is still overwritten from "backcolor", possibly with null.
     */
    fun getFilePhoto(intent: Intent) {
        filePath = intent.getStringExtra("photo")
        if (!TextUtils.isEmpty(filePath)) {
            picBitmap = BitmapFactory.decodeFile(filePath)
            val baos = ByteArrayOutputStream()
            // Quality 100 re-encodes the photo as JPEG at maximum quality before it is sent. A
            // file that cannot be decoded writes nothing, so picBase64 is empty and no swap is sent.
            picBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            // Base64.DEFAULT wraps its output with line breaks, and this text is what huanZhuang
            // sends.
            picBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        }
        color = intent.getStringExtra("backcolor")
    }

    /**
     * Results that fail the status check are ignored silently and leave every URL field unchanged;
     * only a thrown error shows a toast.
     */
    fun huanZhuang(clothes: String, supportFragmentManager: FragmentManager) {
        // Skips a second request for the clothes already on the photo.
        if (clothes == appliedClothesId) {
            return
        }
        if (TextUtils.isEmpty(picBase64)) {
            return
        }
        api.huanZhuanng(picBase64, clothes, color)
            .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), supportFragmentManager))
            .subscribe({ result ->
                if (result.status == 1 && result.data.code == 0) {
                    // Success needs both the outer status 1 and the inner code 0; the id is
                    // recorded before the URLs are copied.
                    appliedClothesId = clothes

                    Log.e("zlz", "result:" + result.data.data.preview_url)
                    preview_url.value = result.data.data.preview_url
                    Log.e("zlz", "result:" + (preview_url.value))
                    preview_print_url = result.data.data.preview_print_url
                    download_url = result.data.data.download_url
                    print_url = result.data.data.print_url
                }
            }, { e ->
                e.printStackTrace()
                ToastyUtil.errorToast(AppGlobals.getApplication(), "请求失败")
            })
    }

    private fun initManClothes(): MutableList<ClothesEntity> {
        val clothesArray = intArrayOf(
            R.drawable.ic_man_1,
            R.drawable.ic_man_2,
            R.drawable.ic_man_3,
            R.drawable.ic_man_4,
            R.drawable.ic_man_5,
            R.drawable.ic_man_6,
            R.drawable.ic_man_7,
            R.drawable.ic_man_8,
            R.drawable.ic_man_9,
            R.drawable.ic_man_10,
            R.drawable.ic_man_11,
            R.drawable.ic_man_12,
            R.drawable.ic_man_13,
            R.drawable.ic_man_14,
            R.drawable.ic_man_15
        )

        val list = mutableListOf<ClothesEntity>()
        // The range 1 until 16 gives ids 1 to 15; id 1 uses clothesArray[0] and id 15 uses
        // clothesArray[14], the last of the 15 drawables.
        for (i in 1 until 16) {
            list.add(ClothesEntity(i.toString(), i.toString(), clothesArray[i - 1]))
        }
        return list
    }

    private fun initWoManClothes(): MutableList<ClothesEntity> {
        val clothesArray = intArrayOf(
            R.drawable.ic_woman_1,
            R.drawable.ic_woman_2,
            R.drawable.ic_woman_3,
            R.drawable.ic_woman_4,
            R.drawable.ic_woman_5,
            R.drawable.ic_woman_6,
            R.drawable.ic_woman_7,
            R.drawable.ic_woman_8,
            R.drawable.ic_woman_9,
            R.drawable.ic_woman_10,
            R.drawable.ic_woman_11,
            R.drawable.ic_woman_12,
            R.drawable.ic_woman_13,
            R.drawable.ic_woman_14,
            R.drawable.ic_woman_15,
            R.drawable.ic_woman_16,
            R.drawable.ic_woman_17
        )
        val list = mutableListOf<ClothesEntity>()
        // Ids continue after the men's range: i = 16 uses index 0, and i = 32 uses index 16, the
        // 17th drawable.
        for (i in 16 until 33) {
            list.add(ClothesEntity(i.toString(), i.toString(), clothesArray[i - 16]))
        }
        return list
    }

    private fun initChildClothes(): MutableList<ClothesEntity> {
        val clothesArray = intArrayOf(
            R.drawable.ic_child_1,
            R.drawable.ic_child_2,
            R.drawable.ic_child_3,
            R.drawable.ic_child_4,
            R.drawable.ic_child_5,
            R.drawable.ic_child_6,
            R.drawable.ic_child_7,
            R.drawable.ic_child_8,
            R.drawable.ic_child_9,
            R.drawable.ic_child_10,
            R.drawable.ic_child_11,
            R.drawable.ic_child_12,
            R.drawable.ic_child_13,
            R.drawable.ic_child_14,
            R.drawable.ic_child_15,
            R.drawable.ic_child_16
        )
        val list = mutableListOf<ClothesEntity>()
        // i = 33 maps to index 0 and i = 48 to index 15, covering all 16 child drawables.
        for (i in 33 until 49) {
            list.add(ClothesEntity(i.toString(), i.toString(), clothesArray[i - 33]))
        }
        return list
    }


}
