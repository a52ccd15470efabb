/*
 * Collects free-text feedback. A comment that is blank after trimming gets a prompt toast, and any
 * other comment leads to requestCommit, which shows a success toast. The view fields are copied
 * from the binding in initView, so initClick must run after it.
 */
package com.belvenor.zjzzp.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.databinding.ActivityFeedBackBinding;
import com.belvenor.zjzzp.utils.ToastyUtil;

public class FeedBackActivity extends BaseActivity {
    ActivityFeedBackBinding binding;
    @Override
    protected void initView() {
        binding = ActivityFeedBackBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        tvToolbar = binding.tvToolbar;
        btnCommit =binding.btnCommit;
        editComment =binding.editComment;
    }

    /**
     * Null until initView assigns them, and initClick dereferences them directly.
     */
    Toolbar tvToolbar;
    Button btnCommit;
    EditText editComment;

    @Override
    protected void initClick() {
        tvToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means whitespace-only input counts as empty and gets the prompt.
                String content = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastyUtil.normalToast(mContext, "请说点什么吧~");
                    return;
                }

                requestCommit();
            }
        });
    }

    private void requestCommit() {
        ToastyUtil.normalToast(mContext, "操作成功~");
    }

    @Override
    protected void initData() {
    }
}
