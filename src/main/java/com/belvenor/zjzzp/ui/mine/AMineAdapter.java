/*
 * Shows a profile screen as a list of rows, each drawn according to the "type" entry in its row
 * map: a header with avatar and name, an order row, and titled rows with an icon. Row maps arrive
 * through addDataWithArray and the user through setUserBean, and both redraw the whole list. Each
 * bound row gets a click listener that switches on its adapter position, so positions 0 to 6 must
 * match the order the rows were added in. Rows that need a signed-in user check the global token
 * first and offer a login dialog when it is empty. The last row hands logout to the LogoutBlock
 * set by the owner.
 */
package com.belvenor.zjzzp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.databinding.AMineItemHeadCellBinding;
import com.belvenor.zjzzp.databinding.AMineItemTypeCellBinding;
import com.belvenor.zjzzp.ui.activity.CustomerServiceActivity;
import com.belvenor.zjzzp.ui.activity.UserInfoActivity;
import com.belvenor.zjzzp.ui.activity.WebViewActivity;
import com.belvenor.zjzzp.ui.order.AOrderActivity;
import com.belvenor.zjzzp.ui.view.LogoutAlertDialog;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.SPUtils;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Map;

public class AMineAdapter extends RecyclerView.Adapter {
    /**
     * Row maps in display order. Each must hold an Integer under "type", and rows of TYPE_LIST
     * also need "iconId" and "title".
     */
    private ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    private Context mContext;
    /**
     * Stays null until setUserBean gets a non-null value. While it, its data or its name is null,
     * the header shows the default icon.
     */
    private UserBean userBean;
    /**
     * Callback the owner supplies to carry out logout. The adapter calls it only from the confirm
     * button of the logout dialog.
     */
    public static interface LogoutBlock {
        void exitUserAccount();
    }

    private LogoutBlock logoutBlock;
    public LogoutBlock getLogoutBlock() {
        return logoutBlock;
    }

    public void setLogoutBlock(LogoutBlock block) {
        this.logoutBlock  = block;
    }

    /**
     * Appends rather than replaces, so calling it twice shows each row twice and shifts the
     * positions the click listener relies on.
     */
    public void addDataWithArray(ArrayList<Map<String, Object>> newList) {
        list.addAll(newList);
        notifyDataSetChanged();

    }

    public UserBean getUserBean() {
        return userBean;
    }

    /**
     * Null is ignored, so the header can't be cleared by passing null; the owner passes an empty
     * bean to reset it instead.
     */
    public void setUserBean(UserBean userBean) {
        if(userBean!= null){
            this.userBean = userBean;
            notifyDataSetChanged();
        }
    }

    public AMineAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_INFO:
                AMineItemHeadCellBinding infoB = AMineItemHeadCellBinding.inflate(inflater, parent, false);
                return new MineHeaderVH(infoB.getRoot(), infoB);
            case TYPE_ORDER:
                View typeView = inflater.inflate(R.layout.a_mine_item_order_cell, parent, false);
                return new MineOrderVH(typeView);
            case TYPE_LIST:
                AMineItemTypeCellBinding kindB = AMineItemTypeCellBinding.inflate(inflater, parent, false);
                return new MineKindVH(kindB.getRoot(), kindB);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type and position come from the holder's current adapter position, not the position
        // argument. The position is kept final so the click listener below can use it.
        int viewType = this.getItemViewType(holder.getBindingAdapterPosition());
        final int bindPosition = holder.getBindingAdapterPosition();
        switch (viewType) {
            case TYPE_INFO:
                MineHeaderVH mineHeaderVH = (MineHeaderVH) holder;
                RoundedImageView headView = mineHeaderVH.binding.userIcon;

                // A non-null name is what marks a loaded user here; the avatar is whatever
                // getAvatar returns.
                if(userBean != null && userBean.getData() != null && userBean.getData().getName() != null){
                    Glide.with(mContext).load(userBean.getData().getAvatar()).into(headView);
                    mineHeaderVH.binding.userId.setText(userBean.getData().getName());
                    
                }else {
                    // Both views are reset, since a recycled header holder may still show the
                    // previous user.
                    Glide
                            .with(mContext)
                            .load(R.mipmap.default_icon)
                            .into(headView);
                    mineHeaderVH.binding.userId.setText("");
                }
                
                break;
            // TYPE_ORDER has no case here, so the order row keeps its layout's contents and only
            // gets the click listener.
            case TYPE_LIST:
                Map<String, Object> kind_data = list.get(bindPosition);
                MineKindVH mineKindVH = (MineKindVH) holder;
                mineKindVH.bindData(kind_data);
                break;
        }

        // A new listener replaces the old one on every bind, and it dispatches on the captured
        // position, not the view type. With the fragment's row order, position 0 is the header, 1
        // is the order row, and 2 to 6 are the titled rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, so a login or logout that happened after
                // binding is seen.
                String token = AppGlobals.getUserToken();
                switch (bindPosition) {
                    case 0: //用户信息
                        // Without a token, the dialog's left button starts login through
                        // AppGlobals and the tap goes no further. Cancel does nothing.
                        if(TextUtils.isEmpty(token)){
                            new LogoutAlertDialog(mContext)
                                    .builder()
                                    .setTitle("未登录")
                                    .setMsg("是否重新登录")
                                    .setLeftButton("确定",(sender) -> {
                                        AppGlobals.loginUserAccount("确定登录");
                                    })
                                    .setRightButton("取消", (view -> {
                                        
                                    }))
                                    .show();
                            return;
                        }
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        // Passes the current bean, which is still null if no user data has arrived
                        // yet.
                        intent.putExtra("userBean", userBean);
                        mContext.startActivity(intent);
                        break;
                    case 1: //我的订单
                        if(TextUtils.isEmpty(token)){
                            new LogoutAlertDialog(mContext)
                                    .builder()
                                    .setTitle("未登录")
                                    .setMsg("是否重新登录")
                                    .setLeftButton("确定",(sender) -> {
                                        AppGlobals.loginUserAccount("确定登录");
                                    })
                                    .setRightButton("取消", (view -> {

                                    }))
                                    .show();
                            return;
                        }
                        Intent orderIntent = new Intent(mContext, AOrderActivity.class);
                        mContext.startActivity(orderIntent);
                        break;
                    // Opens the same screen with the same extra as the header row, after the same
                    // token check.
                    case 2: //绑定手机号
                        if(TextUtils.isEmpty(token)){
                            new LogoutAlertDialog(mContext)
                                    .builder()
                                    .setTitle("未登录")
                                    .setMsg("是否重新登录")
                                    .setLeftButton("确定",(sender) -> {
                                        AppGlobals.loginUserAccount("确定登录");
                                    })
                                    .setRightButton("取消", (view -> {

                                    }))
                                    .show();
                            return;
                        }
                        Intent bindPhoneIntent = new Intent(mContext, UserInfoActivity.class);
                        bindPhoneIntent.putExtra("userBean", userBean);
                        mContext.startActivity(bindPhoneIntent);
                        break;
                    case 3: //客服售后
                        // There is no token check, so customer service opens for signed-out users
                        // too.
                        Intent kefuIntent = new Intent(mContext, CustomerServiceActivity.class);
                        mContext.startActivity(kefuIntent);
                        break;
                    case 4: //隐私协议
                        // The URL is read from SPUtils under "privacy_url" with an empty default.
                        // An empty value shows an error toast instead of opening the page.
                        String privacyUrl = (String) SPUtils.get("privacy_url", "");
                        if(TextUtils.isEmpty(privacyUrl)){
                            ToastyUtil.errorToast(mContext, "出错了");
                            return;
                        }
                        Intent privacyIntent = new Intent(mContext, WebViewActivity.class);
                        privacyIntent.putExtra("title", "隐私协议");
                        privacyIntent.putExtra("web_url", privacyUrl);
                        mContext.startActivity(privacyIntent);
                        break;
                    case 5: //用户协议
                        // Works the same way as the privacy row, but reads the "agree_url" key.
                        String agreeUrl = (String) SPUtils.get("agree_url", "");
                        if(TextUtils.isEmpty(agreeUrl)){
                            ToastyUtil.errorToast(mContext, "出错了");
                            return;
                        }
                        Intent agreeIntent = new Intent(mContext, WebViewActivity.class);
                        agreeIntent.putExtra("title", "用户协议");
                        agreeIntent.putExtra("web_url", agreeUrl);
                        mContext.startActivity(agreeIntent);
                        break;
                    case 6: //退出ID
                        // The dialog appears only when signed in; with no token the tap does
                        // nothing. Here the right button confirms, unlike the login dialogs, where
                        // the left one proceeds.
                        if(!TextUtils.isEmpty(token)){
                            new LogoutAlertDialog(mContext)
                                    .builder()
                                    .setTitle("退出登录")
                                    .setMsg("确定是否退出目前登录的ID账号")
                                    .setLeftButton("返回",(sender) -> {})
                                    .setRightButton("退出", (view -> {
                                        // With no LogoutBlock set, confirming does not log out.
                                        if(logoutBlock != null){
                                            logoutBlock.exitUserAccount();
                                        }
                                    }))
                                    .show();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only the row maps, so the header and order rows exist only if the owner adds maps
        // for them.
        return list.size();

    }

    /**
     * These values are stored under "type" in each row map and returned as view types.
     */
    public static final int TYPE_INFO = 0x00;
    public static final int TYPE_ORDER = 0x01;
    public static final int TYPE_LIST = 0x02;

    @Override
    public int getItemViewType(int position) {
        // Unboxes the stored value, so a map with no "type" entry, or one that isn't an Integer,
        // throws here.
        return (int) list.get(position).get("type");
    }

    class MineKindVH extends RecyclerView.ViewHolder {
        AMineItemTypeCellBinding binding;

        public MineKindVH(@NonNull View itemView, AMineItemTypeCellBinding b) {
            super(itemView);
            binding = b;
        }

        public void bindData(Map<String, Object> map) {
            // iconId must be an Integer drawable resource; a missing key fails when it is unboxed.
            int iconId = (int) map.get("iconId");
            binding.iconView.setImageResource(iconId);
            // String.valueOf turns a missing title into the text "null" instead of failing.
            String title = String.valueOf(map.get("title"));
            binding.titleView.setText(title);
            // The title text itself marks the logout row for the blue colour, so renaming that row
            // drops the colour. Other rows get the layout's colour back, as a recycled holder may
            // have shown the logout row.
            if(title.equals("退出ID")){
                binding.titleView.setTextColor(Color.parseColor(Constant.Theme_Color));
            }else{
                binding.titleView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    class MineOrderVH extends RecyclerView.ViewHolder {
        TextView order_num;

        /**
         * Finds the order_num text view once, when the holder is created.
         */
        public MineOrderVH(@NonNull View itemView) {
            super(itemView);
            order_num = itemView.findViewById(R.id.order_num);
        }
    }

    class MineHeaderVH extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so that onBindViewHolder can reach userIcon and userId.
         */
        AMineItemHeadCellBinding binding;

        public MineHeaderVH(@NonNull View itemView, AMineItemHeadCellBinding b) {
            super(itemView);
            binding = b;
        }
    }
}
