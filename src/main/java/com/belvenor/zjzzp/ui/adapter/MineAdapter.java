/*
 * Drives the account screen's list. Each row is a map whose Integer "type" picks one of three
 * holders: a header with avatar and name, a row showing the user's id code, or a titled row. The
 * shared UserBean fills in their values. The host supplies rows through addDataWithArray and the
 * user through setUserBean, and each call triggers a full rebind. Clicks are dispatched by row
 * position, not by type, so the row order the caller builds decides which screen, web page or
 * dialog a tap opens. Ending the session is left to the host through the LogoutBlock callback.
 */
package com.belvenor.zjzzp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.databinding.MineHeadCellBinding;
import com.belvenor.zjzzp.databinding.MineTypeCellBinding;
import com.belvenor.zjzzp.ui.activity.CustomerServiceActivity;
import com.belvenor.zjzzp.ui.activity.UserInfoActivity;
import com.belvenor.zjzzp.ui.activity.WebViewActivity;
import com.belvenor.zjzzp.ui.view.LogoutAlertDialog;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.SPUtils;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Map;

public class MineAdapter extends RecyclerView.Adapter {
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_VIP = 1;
    public final static int TYPE_ITEM = 2;
    private Context mContext;
    /**
     * Rows in display order. Each map needs an Integer under "type", and TYPE_ITEM rows also read
     * "title". Unboxing a missing type throws.
     */
    private ArrayList<Map<String,Object>> list = new ArrayList<>();
    /**
     * Last non-null user passed to setUserBean. It is null until then, and the binders treat that
     * like a user without data.
     */
    private UserBean userBean;
    /**
     * Run by the right button of the logout and account removal confirmations. When it is unset,
     * those buttons do nothing further.
     */
    private LogoutBlock logoutBlock;

    public LogoutBlock getLogoutBlock() {
        return logoutBlock;
    }

    public void setLogoutBlock(LogoutBlock logoutBlock) {
        this.logoutBlock = logoutBlock;
    }

    public MineAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends to the existing rows rather than replacing them, so calling it twice shows every row
     * twice. The whole list is then rebound.
     */
    public void addDataWithArray (ArrayList<Map<String,Object>> arrayList) {
        list.addAll(arrayList);
        notifyDataSetChanged();
    }

    public UserBean getUserBean() {
        return userBean;
    }

    /**
     * A null argument is ignored and triggers no refresh, so the previous user stays shown. Any
     * non-null bean, even one without data, replaces it and rebinds every row.
     */
    public void setUserBean(UserBean userBean) {
        if (userBean != null) {
            this.userBean = userBean;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and title rows use generated view bindings, while the id row looks up its
        // TextView by id inside MineVipVH.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            MineHeadCellBinding binding = MineHeadCellBinding.inflate(layoutInflater, parent, false);
            return new MineHeaderVH(binding.getRoot(), binding);
        } else if (viewType == TYPE_VIP) {
            View itemView = layoutInflater.inflate(R.layout.mine_vip_cell, parent, false);
            return new MineVipVH(itemView);
        } else if(viewType == TYPE_ITEM) {
            MineTypeCellBinding binding = MineTypeCellBinding.inflate(layoutInflater, parent, false);
            return new MineKindVH(binding.getRoot(), binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is read once here and captured by the click listener below, so a tap acts
        // on the row index seen at bind time.
        int pos = holder.getBindingAdapterPosition();
        int type = (int)list.get(pos).get("type");
        if (type == TYPE_HEADER) {
            MineHeaderVH headerVH = (MineHeaderVH)holder;
            RoundedImageView headerImg = headerVH.binding.userIcon;
            // The name decides which branch runs. A user with an avatar but no name still gets the
            // default icon and an empty name.
            if (userBean == null || userBean.getData() == null || userBean.getData().getName() == null) {
                Glide.with(mContext).load(R.mipmap.default_icon).into(headerImg);
                headerVH.binding.userName.setText("");
            } else {
                Glide.with(mContext).load(userBean.getData().getAvatar()).into(headerImg);
                headerVH.binding.userName.setText(userBean.getData().getName());
            }
        } else if (type == TYPE_VIP) {
            MineVipVH vipVH = (MineVipVH)holder;
            // A recycled holder keeps its old text unless it is overwritten, so the empty string
            // is set explicitly when no id code is present.
            if (userBean == null || userBean.getData() == null || userBean.getData().getId_code() == null) {
                vipVH.id_text.setText("");
            } else {
                vipVH.id_text.setText(userBean.getData().getId_code());
            }
        } else if (type == TYPE_ITEM) {
            Map<String,Object> map = list.get(pos);
            MineKindVH kindVH = (MineKindVH) holder;
            kindVH.bindData(map);
            // TYPE_ITEM rows start at position 2, after the header and the vip row, so item 0 is
            // the first titled row.
            int item = pos - 2;
            if (item == 0) {  // 手机
                // With no user yet, the value view is left as it is. With a user lacking data or a
                // mobile number, it is cleared. Other title rows never get a value.
                if (userBean != null) {
                    if (userBean.getData() == null || userBean.getData().getMobile() == null) {
                        kindVH.binding.mineTitleValueView.setText("");
                    } else {
                        kindVH.binding.mineTitleValueView.setText(userBean.getData().getMobile());
                    }
                }
            }
        }

        // The listener is replaced on every bind. Positions 0 to 2 need a token. Without one, a
        // login prompt appears whose left button starts login. With one, UserInfoActivity opens
        // with the current user, possibly null, as the "userBean" extra.
        holder.itemView.setOnClickListener((view) -> {
            String userToken = AppGlobals.getUserToken();
            switch (pos) {
                case 0:
                    if (TextUtils.isEmpty(userToken)) {
                        new LogoutAlertDialog(mContext).builder()
                                .setTitle("未登录")
                                .setMsg("是否重新登录")
                                .setLeftButton("确定", (viewClick) -> {
                                    AppGlobals.loginUserAccount("确定登录");
                                }).setRightButton("取消", (view2) -> {

                                }).show();
                        return;
                    }
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("userBean", userBean);
                    mContext.startActivity(intent);
                    break;
                case 1:
                    if (TextUtils.isEmpty(userToken)) {
                        new LogoutAlertDialog(mContext).builder()
                                .setTitle("未登录")
                                .setMsg("是否重新登录")
                                .setLeftButton("确定", (viewClick) -> {
                                    AppGlobals.loginUserAccount("确定登录");
                                }).setRightButton("取消", (view2) -> {

                                }).show();
                        return;
                    }
                    Intent vipIntent = new Intent(mContext, UserInfoActivity.class);
                    vipIntent.putExtra("userBean", userBean);
                    mContext.startActivity(vipIntent);
                    break;
                case 2:
                    if (TextUtils.isEmpty(userToken)) {
                        new LogoutAlertDialog(mContext).builder()
                                .setTitle("未登录")
                                .setMsg("是否重新登录")
                                .setLeftButton("确定", (viewClick) -> {
                                    AppGlobals.loginUserAccount("确定登录");
                                }).setRightButton("取消", (view2) -> {

                                }).show();
                        return;
                    }
                    Intent bindPhoneIntent = new Intent(mContext, UserInfoActivity.class);
                    bindPhoneIntent.putExtra("userBean", userBean);
                    mContext.startActivity(bindPhoneIntent);
                    break;
                case 3:
                    // Customer service opens without any token check.
                    Intent serviceIntent = new Intent(mContext, CustomerServiceActivity.class);
                    mContext.startActivity(serviceIntent);
                    break;
                case 4: {
                    // The URL comes from stored preferences with an empty default, and the cast
                    // expects a String to have been stored. An empty or missing URL shows an error
                    // toast instead of opening WebViewActivity.
                    String url = (String) SPUtils.get("privacy_url", "");
                    if (TextUtils.isEmpty(url)) {
                        ToastyUtil.errorToast(mContext, "出错了");
                        return;
                    }
                    Intent intentWebView = new Intent(mContext, WebViewActivity.class);
                    intentWebView.putExtra("title", "隐私协议");
                    intentWebView.putExtra("web_url", url);
                    mContext.startActivity(intentWebView);
                } break;
                case 5: {
                    // Same flow as the privacy row, keyed on "agree_url" with its own page title.
                    String url = (String) SPUtils.get("agree_url", "");
                    if (TextUtils.isEmpty(url)) {
                        ToastyUtil.errorToast(mContext, "出错了");
                        return;
                    }
                    Intent intentWebView = new Intent(mContext, WebViewActivity.class);
                    intentWebView.putExtra("title", "用户协议");
                    intentWebView.putExtra("web_url", url);
                    mContext.startActivity(intentWebView);
                } break;
                case 6:
                    // Without a token the tap does nothing. Otherwise the confirmation calls
                    // logoutBlock only when the right button is pressed.
                    if (TextUtils.isEmpty(userToken)) {
                        return;
                    }
                    new LogoutAlertDialog(mContext).builder()
                            .setTitle("退出登录")
                            .setMsg("确定是否退出目前登录的ID账号")
                            .setLeftButton("返回", (view2) -> {

                            }).setRightButton("退出", (view2) -> {
                                if (logoutBlock != null) {
                                    logoutBlock.exitUserAccount();
                                }
                            }).show();
                    break;
                case 7:
                    // Adds a warning description, but confirming calls the same exitUserAccount
                    // callback as logging out.
                    new LogoutAlertDialog(mContext).builder()
                            .setTitle("注销账号")
                            .setMsg("确定是否注销目前登录的ID账号")
                            .setDes("提示:选择注销账号后,平台将删除所有信息记录,无法再次找回您的账号信息")
                            .setLeftButton("返回", (view2) -> {

                            }).setRightButton("确认", (view2) -> {
                                if (logoutBlock != null) {
                                    logoutBlock.exitUserAccount();
                                }
                            }).show();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every map, including the header and id rows.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the "type" that onBindViewHolder reads, because it decides which holder
        // onCreateViewHolder builds for the cast there.
        return (int)list.get(position).get("type");
    }

    class MineHeaderVH extends RecyclerView.ViewHolder {
        MineHeadCellBinding binding;
        public MineHeaderVH(@NonNull View itemView, MineHeadCellBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    class MineVipVH extends RecyclerView.ViewHolder {
        TextView id_text;
        public MineVipVH(@NonNull View itemView) {
            super(itemView);
            id_text = itemView.findViewById(R.id.user_id_text);
        }
    }

    class MineKindVH extends RecyclerView.ViewHolder {
        MineTypeCellBinding binding;
        public MineKindVH(@NonNull View itemView, MineTypeCellBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * String.valueOf turns a missing "title" into the text "null" rather than throwing.
         */
        public void bindData(Map map) {
            binding.mineTitleKeyView.setText(String.valueOf(map.get("title")));
        }
    }

    /**
     * Implemented by the host to end the session. The adapter calls it for both the logout and the
     * account removal confirmations.
     */
    public interface LogoutBlock {
        void exitUserAccount();
    }
}
