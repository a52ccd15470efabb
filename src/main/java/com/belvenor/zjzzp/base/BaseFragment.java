/*
 * Base for fragments: onAttach keeps the host activity and context for subclasses, onViewCreated
 * passes the new view to the optional initView hook, and subclasses must supply refreshData.
 */
package com.belvenor.zjzzp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belvenor.zjzzp.MainActivity;

public abstract class BaseFragment extends Fragment {
    /**
     * 基类Activity
     */
    protected AppCompatActivity baseActivity;
    protected Context mContext;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach, so both fields are usable from onViewCreated onward.
        this.baseActivity = (AppCompatActivity) getActivity();
        mContext = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    protected abstract void refreshData();

    /**
     * 初始化布局
     */
    protected void initView(View view) {
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboardInput() {
        // Requires the host to be MainActivity; the cast hands keyboard hiding to its
        // closeKeyboardInput.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.closeKeyboardInput();
    }
}
