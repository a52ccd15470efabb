/*
 * Builds the order for an online product and hands it to payment. initData puts the token, goods
 * id, template colour and image fields from the intent extras into postMap, then calls
 * DianZiOrderViewModel.loadData. The view model's two LiveData streams update the list adapter and
 * the current order and its total. The pay button forwards that order to PrePayActivity. initView
 * must run before initData, because initData uses the view model that initView creates.
 */
package com.belvenor.zjzzp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.bean.MyEntity;
import com.belvenor.zjzzp.bean.PreOrderBean;
import com.belvenor.zjzzp.databinding.ActivityDianziOrderBinding;
import com.belvenor.zjzzp.enums.GoodsType;
import com.belvenor.zjzzp.ui.adapter.DianziOrderAdapter;
import com.belvenor.zjzzp.ui.adapter.entity.OrderBaseEntity;
import com.belvenor.zjzzp.ui.vm.DianZiOrderViewModel;
import com.belvenor.zjzzp.utils.AppGlobals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianziOrderActivity extends BaseActivity {

    ActivityDianziOrderBinding binding;
    /**
     * Created when the field is initialised, so initView can attach it to the RecyclerView before
     * any data arrives.
     */
    DianziOrderAdapter dianziOrderAdapter = new DianziOrderAdapter();
    DianZiOrderViewModel dianZiOrderViewModel;
    MyEntity myEntity;
    GoodsBean goodsBean;
    /**
     * Request parameters shared by every load. Keys are added over time, and later puts of the
     * same key overwrite earlier ones.
     */
    Map<String, String> postMap = new HashMap<>();
    /**
     * An empty placeholder until the first result arrives, so the pay button can call
     * getOrder_sn() without checking for null.
     */
    PreOrderBean.Order order = new PreOrderBean.Order();

    @Override
    protected void initView() {
        binding = ActivityDianziOrderBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, so the LiveData keeps its last value.
        dianZiOrderViewModel = new ViewModelProvider(this).get(DianZiOrderViewModel.class);
        dianZiOrderViewModel.getDianziList().observe(this, new Observer<List<OrderBaseEntity>>() {
            @Override
            public void onChanged(List<OrderBaseEntity> data) {
                // Each emission replaces the whole adapter list instead of appending to it.
                dianziOrderAdapter.setNewInstance(data);
            }
        });
        // Each result replaces order and stores its order_sn in postMap, so the pay button
        // and any later load use the newest order.
        dianZiOrderViewModel.getOrder_data().observe(this, order -> {
            this.order = order;
            postMap.put("order_sn",order.getOrder_sn());
            binding.sumTextview.setText("合计: ¥" + order.getPay_money());
        });
        binding.rvOrder.setAdapter(dianziOrderAdapter);
    }

    @Override
    protected void initClick() {
        binding.tvToolbar.setNavigationOnClickListener(view -> finish());
        binding.postOrderBtn.setOnClickListener(view -> {
            // Nothing is paid before an order has arrived.
            if (TextUtils.isEmpty(order.getOrder_sn())) {
                return;
            }
            Intent intent = new Intent(this, PrePayActivity.class);
            intent.putExtra("order_sn", order.getOrder_sn());
            intent.putExtra("is_offline", "0");
            intent.putExtra("money", order.getPay_money());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // Without a token, no request is sent: the list stays empty and the pay button keeps
        // returning early.
        String user_token = AppGlobals.getUserToken();
        if (TextUtils.isEmpty(user_token)){
            return;
        }
        // Both extras are required, because the puts below call methods on goodsBean and myEntity
        // without a null check.
        myEntity = (MyEntity) getIntent().getSerializableExtra("MyEntity");
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("GoodsBean");
        postMap.put("token", user_token);
        postMap.put("is_offline", String.valueOf(GoodsType.ONLINE.getValue()));
        postMap.put("goods_id", String.valueOf(goodsBean.getId())); //商品id，用于获取模板bannerurl背景图
        postMap.put("start_color", myEntity.getBackColor()); //模板背景
        // With a preview URL present, the URL fields are sent. Without one, only prev_url is sent,
        // and it carries the base64 image.
        if (!TextUtils.isEmpty(myEntity.getPreview_url())) {
            postMap.put("prev_url", myEntity.getDownload_url()); //预览图-小图
            postMap.put("previ_makurl", myEntity.getPreview_url()); //预览图-小图
            postMap.put("previ_prturl", myEntity.getPreview_print_url()); //预览图-打印图
            postMap.put("download_url", myEntity.getDownload_url()); //下载-小图
            postMap.put("down_prturl", myEntity.getPrint_url()); //下载图-打印图
        } else {
            postMap.put("prev_url", myEntity.getMeiyanBase64());
        }
        loadOrderGoodsInfo();
    }

    private void loadOrderGoodsInfo() {
        // Sends the shared postMap, so it also carries order_sn once an order has been received.
        dianZiOrderViewModel.loadData(postMap, getSupportFragmentManager());
    }
}
