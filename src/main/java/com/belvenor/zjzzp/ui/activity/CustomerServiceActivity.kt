/*
 * Shows a customer service page whose toolbar navigation closes it and whose copy icon puts the
 * first content text on the system clipboard as plain text, then shows a confirmation toast.
 */
package com.belvenor.zjzzp.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater

import com.belvenor.zjzzp.base.BaseActivity
import com.belvenor.zjzzp.databinding.ActivityCustomerServiceBinding
import com.belvenor.zjzzp.utils.ToastyUtil

/**
 * @Description: 客服页
 */
class CustomerServiceActivity : BaseActivity() {

    lateinit var binding: ActivityCustomerServiceBinding

    override fun initView() {
        // The binding is created here and dereferenced by every click listener, so initClick must
        // run after initView.
        binding = ActivityCustomerServiceBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    override fun initData() {

    }

    override fun initClick() {
        binding.tvToolbar.setNavigationOnClickListener {
            finish()
        }
        binding.ivCopy1.setOnClickListener {
            // The text is read when the icon is tapped, so it copies whatever the view shows at
            // that moment.
            val copyText = binding.tvContent1.text.toString()
            //获取剪切板管理器
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val clipData = ClipData.newPlainText("Label", copyText)
            clipboard.setPrimaryClip(clipData)
            ToastyUtil.normalToast(this, "复制成功")
        }
    }


}
