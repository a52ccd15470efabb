/*
 * Lets the user pick one of three membership durations and opens the payment screen. selectIndex
 * holds the choice; each duration row calls selectMoneyType with 0, 1 or 2, which restyles all
 * three rows so only the chosen one is highlighted. The open button starts PrePayActivity with an
 * intent that carries no extras, so the choice stays on this screen.
 */
package com.belvenor.zjzzp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;

import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.databinding.ActivityVipCenterBinding;

public class VipCenterActivity extends BaseActivity {
    ActivityVipCenterBinding binding;
    @Override
    protected void initView() {
        binding = ActivityVipCenterBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Applies the highlight from selectIndex's initial value of 0, so the first row shows as
        // selected when the screen opens.
        selectMoneyType(selectIndex);
    }
    int selectIndex = 0;
    @Override
    protected void initClick() {
        binding.navLeftItem.setOnClickListener((v) ->finish());
        /**
         * 开通会员
         */
        binding.openBtn.setOnClickListener((v) -> {
            Intent intent=new Intent(mContext,PrePayActivity.class);
            mContext.startActivity(intent);
        });

        //90天
        binding.layout90.setOnClickListener((v) -> {
            selectMoneyType(0);
        });
        //180天
        binding.layout180.setOnClickListener((v) -> {
            selectMoneyType(1);
        });

        //360天
        binding.layout360.setOnClickListener((v) -> {
            selectMoneyType(2);
        });
    }

    /**
     * The chosen row gets the swapped text and background colours of the other two. A type outside
     * 0 to 2 is still stored in selectIndex but matches no case, so all colours stay as they were.
     */
    public void selectMoneyType(int type){
        selectIndex =type;
        int selectedTextColor = Color.parseColor("#101F5B"); //深蓝色
        int normalTextColor = Color.parseColor("#FFFFFF");//白色
        int selectedBgColor = Color.parseColor("#FFFFFF");//白色
        int normalBgColor = Color.parseColor("#101F5B");//深蓝色

        switch (selectIndex){
            case 0:
                binding.title90.setTextColor(selectedTextColor);
                binding.layout90.setBackgroundColor(selectedBgColor);
                binding.title180.setTextColor(normalTextColor);
                binding.layout180.setBackgroundColor(normalBgColor);
                binding.title360.setTextColor(normalTextColor);
                binding.layout360.setBackgroundColor(normalBgColor);
                break;
            case 1:
                binding.title90.setTextColor(normalTextColor);
                binding.layout90.setBackgroundColor(normalBgColor);
                binding.title180.setTextColor(selectedTextColor);
                binding.layout180.setBackgroundColor(selectedBgColor);
                binding.title360.setTextColor(normalTextColor);
                binding.layout360.setBackgroundColor(normalBgColor);
                break;
            case 2:
                binding.title90.setTextColor(normalTextColor);
                binding.layout90.setBackgroundColor(normalBgColor);
                binding.title180.setTextColor(normalTextColor);
                binding.layout180.setBackgroundColor(normalBgColor);
                binding.title360.setTextColor(selectedTextColor);
                binding.layout360.setBackgroundColor(selectedBgColor);
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
