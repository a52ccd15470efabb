/*
 * Shows one order, looked up by the order_sn extra and the user token. initData requests the
 * order, stores the result in orderDetail, fills the goods list, and calls setHeaderData (number
 * and status) and setFooterData (address, delivery, total, copy and tracking). The bottom button
 * changes role with the pay status: it pays when the order is waiting and saves the images when it
 * is finished. Click handlers read orderDetail when they are clicked. Returning from address
 * editing with RESULT_OK runs initData again, which refreshes everything.
 */
package com.belvenor.zjzzp.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.OrderBean;
import com.belvenor.zjzzp.bean.OrderDetailBean;
import com.belvenor.zjzzp.databinding.ActivityOrderdetailBinding;
import com.belvenor.zjzzp.enums.GoodsType;
import com.belvenor.zjzzp.enums.PayStatus;
import com.belvenor.zjzzp.enums.SendType;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.OrderDetailAdapter;
import com.belvenor.zjzzp.ui.adapter.entity.AddressEntity;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.AppUtils;
import com.belvenor.zjzzp.utils.DonwloadSaveImg;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    ActivityOrderdetailBinding binding;

    /**
     * Null until the first successful response, and replaced on each reload.
     */
    private OrderBean orderDetail;
    private OrderDetailAdapter detailAdapter = new OrderDetailAdapter();
    private String order_sn;
    /**
     * Matched in onActivityResult to reload the order after the address is edited.
     */
    protected static final int REQUEST_CODE_ADDRESS = 1;

    View header;
    View footer;
    RecyclerView detailView;
    @Override
    protected void initView() {
        binding = ActivityOrderdetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        detailView = binding.orderDetailRecyclerview;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        detailView.setLayoutManager(linearLayoutManager);
        detailAdapter.setMContext(this);
        detailView.setAdapter(detailAdapter);
        // Inflated with the root only for layout parameters and not attached, so the adapter owns
        // these views. setHeaderData and setFooterData later fill them through findViewById.
        header = getLayoutInflater().inflate(R.layout.order_detail_head_cell, binding.getRoot(), false);
        detailAdapter.addHeaderView(header);
        footer = getLayoutInflater().inflate(R.layout.order_detail_price_cell, binding.getRoot(), false);
        detailAdapter.addFooterView(footer);
        // Shown while the list has no rows, for example before the response arrives or after a
        // failure.
        detailAdapter.setEmptyView(R.layout.view_no_data);
    }

    @Override
    protected void initClick() {
        binding.tvToolbar.setNavigationOnClickListener(view -> finish());
        // Kept invisible until setFooterData chooses the button's role from the pay status.
        binding.saveToAlbum.setVisibility(View.INVISIBLE);
        binding.saveToAlbum.setOnClickListener(
                view -> {
                    if (orderDetail.getPay_status() == PayStatus.FINISH.getValue()){
                        if (orderDetail != null) {
                            // Images are downloaded only if the permission is granted. Each goods
                            // item downloads two images, so 3 items start 6 downloads.
                            AppUtils.requestPermission(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, (granted) -> {
                                        if (granted) {
                                            for (OrderBean.GoodsInfo info : orderDetail.getGoods_info()) {
                                                DonwloadSaveImg.donwloadImg(mContext, info.getDown_makurl());
                                                DonwloadSaveImg.donwloadImg(mContext, info.getDown_prturl());
                                            }
                                        }
                                    });
                        }
                    }else if (orderDetail.getPay_status() == PayStatus.WAITING.getValue()){
                        // The amount is built from its string form. compareTo returns 1 only for
                        // values above zero, so 0 and negative amounts stop here: 0.00 is blocked,
                        // while 0.01 continues.
                        BigDecimal money = new BigDecimal(String.valueOf(orderDetail.getPay_money()));
                        if (money.compareTo(BigDecimal.ZERO) != 1){
                            ToastyUtil.normalToast(this, "订单金额不能小于0元");
                            return;
                        }
                        // An address is required only for offline orders. Online orders go to
                        // payment without one.
                        if (TextUtils.isEmpty(orderDetail.getAddress()) && orderDetail.getIs_offline() == GoodsType.OFFLINE.getValue()){
                            ToastyUtil.normalToast(this, "冲印订单地址不能为空");
                            return;
                        }
                        Intent intent = new Intent(this, PrePayActivity.class);
                        intent.putExtra("order_sn", orderDetail.getOrder_sn());
                        // The raw is_offline value and the address JSON are passed through so
                        // PrePayActivity can tell the order types apart.
                        intent.putExtra("is_offline", orderDetail.getIs_offline());
                        intent.putExtra("address", orderDetail.getAddress());
                        intent.putExtra("money", orderDetail.getPay_money());
                        startActivity(intent);
                    }

                }
        );
    }

    @Override
    protected void initData() {
        order_sn = getIntent().getStringExtra("order_sn");
        String user_token = AppGlobals.getUserToken();
        // Without a token, no request is made, and the bottom button stays invisible.
        if (TextUtils.isEmpty(user_token)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        map.put("token", user_token);
        RetrofitApi.init().orderinfo(map)
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), getSupportFragmentManager()))
                .subscribe(
                        new Consumer<OrderDetailBean>() {
                            @Override
                            public void accept(OrderDetailBean orderDetailBean) throws Throwable {
                                // Status 1 is treated as success. Any other status shows the
                                // server's result text and leaves the current data as it is.
                                if (orderDetailBean.getStatus() == 1) {
                                    List data = new ArrayList<>();
                                    data.addAll(orderDetailBean.getData().getGoods_info());
                                    // Must be assigned before setFooterData, which reads
                                    // orderDetail for the address and delivery type and from its
                                    // click handlers.
                                    OrderDetailActivity.this.orderDetail = orderDetailBean.getData(); //所有数据保存在orderDetail中
                                    // The offline flag is set before the new list, so rows bound
                                    // by setNewInstance already see it.
                                    detailAdapter.set_offline(orderDetail.getIs_offline());
                                    detailAdapter.setNewInstance(data);
                                    setHeaderData(orderDetailBean.getData());
                                    setFooterData(orderDetailBean.getData());
                                } else {
                                    ToastyUtil.normalToast(mContext, orderDetailBean.getResult());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // A network or parsing failure only shows a toast, and any
                                // previously loaded order stays on screen.
                                ToastyUtil.errorToast(mContext, "请求失败");
                            }
                        }
                );
    }

    private void setHeaderData(OrderBean data){
        TextView order_number = header.findViewById(R.id.order_number);
        order_number.setText(data.getOrder_sn());

        TextView order_status = header.findViewById(R.id.order_status);
        // PayStatus.Status turns the numeric status into the label shown.
        order_status.setText(PayStatus.Status(data.getPay_status()));
    }

    private void setFooterData(OrderBean data) {
        // Waiting means pay and finished means save; any other status hides the button.
        if (data.getPay_status() == PayStatus.WAITING.getValue()){
            binding.saveToAlbum.setVisibility(View.VISIBLE);
            binding.saveToAlbum.setText("立即支付");
        }else if (data.getPay_status() == PayStatus.FINISH.getValue()){
            binding.saveToAlbum.setVisibility(View.VISIBLE);
            binding.saveToAlbum.setText("保存相册");
        }else {
            binding.saveToAlbum.setVisibility(View.INVISIBLE);
        }

        // For example, a paid offline order shows the name, address and delivery rows, while an
        // online order or a cancelled offline order takes the else branch.
        if (data.getIs_offline() != GoodsType.ONLINE.getValue() && data.getPay_status() != PayStatus.CANCEL.getValue()) { //非线下的和已取消的订单不显示
            RelativeLayout layout_order_delname = footer.findViewById(R.id.layout_order_delname);
            RelativeLayout layout_order_deladdress = footer.findViewById(R.id.layout_order_deladdress);
            RelativeLayout layout_order_send = footer.findViewById(R.id.layout_order_send);
            layout_order_delname.setVisibility(View.VISIBLE);
            layout_order_deladdress.setVisibility(View.VISIBLE);
            layout_order_send.setVisibility(View.VISIBLE);

            //展示地址信息
            String jsonAddress = orderDetail.getAddress();
            if (!TextUtils.isEmpty(jsonAddress)){//地址信息不为空
                AddressEntity addressEntity = new Gson().fromJson(jsonAddress, AddressEntity.class);
                TextView order_delname = footer.findViewById(R.id.order_delname);
                order_delname.setTextColor(Color.parseColor("#000000"));
                order_delname.setText(addressEntity.getName() + " " + addressEntity.getPhone());
                TextView order_deladdress = footer.findViewById(R.id.order_deladdress);
                order_deladdress.setTextColor(Color.parseColor("#000000"));
                order_deladdress.setText(addressEntity.getRegion() + " " + addressEntity.getDetail());
            }else {
                TextView order_delname = footer.findViewById(R.id.order_delname);
                order_delname.setTextColor(Color.parseColor("#7D7DFF"));
                order_delname.setText("点击设置");
                order_delname.setOnClickListener(v -> {
                    Intent intent = new Intent(this, AcEditAddressActivity.class);
                    intent.putExtra("order_sn", data.getOrder_sn());
                    // The result comes back through onActivityResult, which reloads the order.
                    startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                });
                TextView order_deladdress = footer.findViewById(R.id.order_deladdress);
                order_deladdress.setTextColor(Color.parseColor("#7D7DFF"));
                order_deladdress.setText("点击设置");
                order_deladdress.setOnClickListener(v -> {
                    Intent intent = new Intent(this, AcEditAddressActivity.class);
                    intent.putExtra("order_sn", data.getOrder_sn());
                    startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                });
            }
            TextView send_type = footer.findViewById(R.id.send_type);
            // SendType.TypeString maps the numeric delivery type to its label.
            send_type.setText(SendType.TypeString(orderDetail.getSend_type()));
        }else {//线上订单不显示地址信息
            RelativeLayout layout_order_delname = footer.findViewById(R.id.layout_order_delname);
            RelativeLayout layout_order_deladdress = footer.findViewById(R.id.layout_order_deladdress);
            RelativeLayout layout_order_send = footer.findViewById(R.id.layout_order_send);
            layout_order_delname.setVisibility(View.GONE);
            layout_order_deladdress.setVisibility(View.GONE);
            layout_order_send.setVisibility(View.GONE);
        }
        TextView order_num = footer.findViewById(R.id.order_num);
        order_num.setText(data.getOrder_sn());

        TextView order_total = footer.findViewById(R.id.order_total);
        order_total.setText("¥" + data.getPay_money());
        TextView order_copy = footer.findViewById(R.id.order_copy);
        order_copy.setOnClickListener(v -> {
            Log.e("order_sn", orderDetail.getOrder_sn());
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies order_sn to the system clipboard as plain text under the label "order_sn".
            cm.setPrimaryClip(ClipData.newPlainText("order_sn", orderDetail.getOrder_sn()));
            ToastyUtil.normalToast(mContext, "复制成功");
        });

        TextView order_send = footer.findViewById(R.id.order_send);
        order_send.setOnClickListener(v -> {
            Log.e("order_sn", orderDetail.getOrder_sn());
            // Opens the tracking screen for this order.
            Intent intent=new Intent(this,OrderSendActivity.class);
            intent.putExtra("order_sn",orderDetail.getOrder_sn());
            startActivity(intent);
        });
        // Runs after the branch above, so it overrides that visibility: a waiting order hides the
        // delivery row even if it is offline, and a finished order shows it even if it is online.
        RelativeLayout layoutOrderSend = footer.findViewById(R.id.layout_order_send);
        if (data.getPay_status() == PayStatus.WAITING.getValue()){
            layoutOrderSend.setVisibility(View.GONE);
        } else if (data.getPay_status() == PayStatus.FINISH.getValue()){
            layoutOrderSend.setVisibility(View.VISIBLE);
        } else {
            binding.saveToAlbum.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK reloads. A cancelled edit leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS:
                    // initData repeats the full request, so the adapter, header, footer and button
                    // are all refreshed from the new response.
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

}
