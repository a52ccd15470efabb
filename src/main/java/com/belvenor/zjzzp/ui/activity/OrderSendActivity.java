/*
 * Lists the delivery records for the order_sn received in the intent. initData calls
 * RetrofitApi.send with it, wrapped by RxAndroidHelp.turn with the loading window. On status 1,
 * the nested record list replaces the adapter's data. Any other status shows the server's message,
 * and a failed request logs the error and shows a generic toast. The empty view is shown whenever
 * the list has no rows.
 */
package com.belvenor.zjzzp.ui.activity;

import android.util.Log;
import android.view.LayoutInflater;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.OrderSendBean;
import com.belvenor.zjzzp.databinding.ActivityOrderSendBinding;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.OrderSendAdapter;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;

import io.reactivex.rxjava3.functions.Consumer;

public class OrderSendActivity extends BaseActivity {
    ActivityOrderSendBinding binding;
    OrderSendAdapter orderSendAdapter=new OrderSendAdapter();
    String order_sn;
    @Override
    protected void initView() {
        binding = ActivityOrderSendBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.rvOrder.setAdapter(orderSendAdapter);
        binding.tvToolbar.setNavigationOnClickListener(view -> finish());
        // Shown while the list is empty, including before the response and after an error.
        orderSendAdapter.setEmptyView(R.layout.view_no_data);
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {
        order_sn=getIntent().getStringExtra("order_sn");
        // Only the order number is sent here, with no token. If the extra is missing, order_sn is
        // null.
        RetrofitApi.init().send(order_sn).compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), getSupportFragmentManager()))
                .subscribe(new Consumer<OrderSendBean>() {
                    @Override
                    public void accept(OrderSendBean orderSendBean) throws Throwable {
                        if (orderSendBean.getStatus()==1){
                            // The records sit one level down, inside the response's data object.
                            orderSendAdapter.setNewInstance(orderSendBean.getData().getData());
                        }else{
                            ToastyUtil.errorToast(OrderSendActivity.this, orderSendBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // String.valueOf turns a null message into the text "null", so logging
                        // still has a string to print.
                        Log.e("send",String.valueOf(throwable.getMessage()));
                        throwable.printStackTrace();
                        ToastyUtil.errorToast(OrderSendActivity.this, "请求失败");
                    }
                });
    }

}
