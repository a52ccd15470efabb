/*
 * initView builds the address header, the delivery footer and the empty address state; initData
 * posts createOrder once; every later edit (count, extra size, delivery, address) posts with the
 * order number through request. Each successful answer goes to showOrder, which replaces the kept
 * order, rebuilds the rows and records confirmedNum. On a failed or refused call restoreOrder puts
 * the confirmed counts back, so a change the backend did not accept is undone on screen. While
 * order is null every action is blocked, and payment also needs a parsed address. All calls share
 * one CompositeDisposable, cleared in onDestroy.
 */
package com.belvenor.zjzzp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.bean.MyEntity;
import com.belvenor.zjzzp.bean.PreOrderBean;
import com.belvenor.zjzzp.databinding.ItemOrderAddressCellBinding;
import com.belvenor.zjzzp.enums.GoodsType;
import com.belvenor.zjzzp.enums.SendType;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.ChongyingOrderAdapter;
import com.belvenor.zjzzp.ui.adapter.LogisticsAdapter;
import com.belvenor.zjzzp.ui.adapter.entity.AddressEntity;
import com.belvenor.zjzzp.ui.adapter.entity.LogisticsEntity;
import com.belvenor.zjzzp.ui.adapter.entity.OrderAddMoreSize;
import com.belvenor.zjzzp.ui.adapter.entity.OrderBaseEntity;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The print order (is_offline 1) built from the "MyEntity" and "GoodsBean" extras. The list holds
 * the address cell as header, the "add another size" row (type 1) and the goods rows (type 2),
 * and the delivery choice as footer. Every change goes to the backend, whose answer is the order
 * as it stands and is shown again.
 */
public class ChongyinOrderActivity extends BaseActivity implements
        ChongyingOrderAdapter.ChangeNumListenter,
        ChongyingOrderAdapter.AddMoreSizeListenter,
        LogisticsAdapter.SelectSendTypeListenter {

    /**
     * The two request codes tell the address editor's result from the size picker's result in
     * onActivityResult.
     */
    protected static final int REQUEST_CODE_ADDRESS = 1;
    protected static final int REQUEST_CODE_MORE_SIZE = 2;

    private Toolbar toolbar;
    private RecyclerView rvOrder;
    private TextView sumTextview;
    private TextView postOrderBtn;
    private ItemOrderAddressCellBinding addressBinding;
    private final ChongyingOrderAdapter orderAdapter = new ChongyingOrderAdapter();
    private final LogisticsAdapter logisticsAdapter = new LogisticsAdapter();
    /**
     * Holds every call's subscription, so onDestroy can drop answers that would otherwise reach a
     * finished screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private MyEntity myEntity;
    private GoodsBean goodsBean;
    /** Null until the backend has created the order. */
    private PreOrderBean.Order order;
    /** AddressEntity JSON, "" while unset. */
    private String addressJson = "";
    /** Copies per goods_id as the backend last confirmed them (the adapter changes them first). */
    private final Map<Integer, Integer> confirmedNum = new HashMap<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_chongyin_order);
        toolbar = findViewById(R.id.tv_toolbar);
        rvOrder = findViewById(R.id.rvOrder);
        sumTextview = findViewById(R.id.sum_textview);
        postOrderBtn = findViewById(R.id.post_order_btn);

        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the activity as context and as listener for count changes and the "add
        // size" row.
        orderAdapter.setMContext(this);
        orderAdapter.setChangeNumListener(this);
        orderAdapter.setAddMoreSizeListenter(this);

        // Inflated against rvOrder without attaching, so it gets list layout params before being
        // added as the header.
        addressBinding = ItemOrderAddressCellBinding.inflate(getLayoutInflater(), rvOrder, false);
        orderAdapter.addHeaderView(addressBinding.getRoot());

        View logisticsView = getLayoutInflater().inflate(R.layout.layout_select_logistics, rvOrder, false);
        RecyclerView logisticsList = logisticsView.findViewById(R.id.recyclerView);
        logisticsList.setLayoutManager(new LinearLayoutManager(this));
        List<LogisticsEntity> types = new ArrayList<>();
        // send_type is 1-based; row 0 is type 1
        for (int type = 1; type <= SendType.values().length; type++) {
            // Example: with three SendType values the rows are types 1, 2 and 3, and only type 1
            // starts selected until showSendType applies the backend's value.
            types.add(new LogisticsEntity(SendType.TypeString(type), type == 1));
        }
        logisticsAdapter.setNewInstance(types);
        logisticsAdapter.setSelectSendTypeListenter(this);
        logisticsList.setAdapter(logisticsAdapter);
        orderAdapter.addFooterView(logisticsView);

        rvOrder.setAdapter(orderAdapter);
        // Starts in the empty state: the add prompt shows and addressJson is "".
        showAddress("");
    }

    @Override
    protected void initData() {
        String token = AppGlobals.getUserToken();
        // Without a token nothing is posted and no order is created.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        myEntity = (MyEntity) getIntent().getSerializableExtra("MyEntity");
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("GoodsBean");
        // Both extras feed the request body; without either the screen closes.
        if (myEntity == null || goodsBean == null) {
            ToastyUtil.errorToast(this, "照片信息缺失");
            finish();
            return;
        }
        // Same fields as the electronic order, with is_offline 1.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // is_offline marks this as the printed order, and the same value goes to PrePayActivity
        // later.
        map.put("is_offline", String.valueOf(GoodsType.OFFLINE.getValue()));
        map.put("goods_id", String.valueOf(goodsBean.getId()));
        // Null values are left out of the request rather than sent.
        putIfSet(map, "start_color", myEntity.getBackColor());
        // With a preview from a clothes swap the URLs are sent; without one, the Base64 photo goes
        // as prev_url.
        if (!TextUtils.isEmpty(myEntity.getPreview_url())) {
            // prev_url takes the download URL, the same value sent as download_url.
            putIfSet(map, "prev_url", myEntity.getDownload_url());
            putIfSet(map, "previ_makurl", myEntity.getPreview_url());
            putIfSet(map, "previ_prturl", myEntity.getPreview_print_url());
            putIfSet(map, "download_url", myEntity.getDownload_url());
            putIfSet(map, "down_prturl", myEntity.getPrint_url());
        } else {
            putIfSet(map, "prev_url", myEntity.getMeiyanBase64());
        }
        request(RetrofitApi.init().createOrder(map));
    }

    /**
     * Only null is skipped; an empty string is still put in the map.
     */
    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    @Override
    protected void initClick() {
        toolbar.setNavigationOnClickListener(view -> finish());
        addressBinding.getRoot().setOnClickListener(view -> {
            // The address belongs to an order_sn, so editing waits for the first answer.
            if (order == null) {
                ToastyUtil.normalToast(this, "订单生成中，请稍候");
                return;
            }
            Intent intent = new Intent(this, AcEditAddressActivity.class);
            intent.putExtra("order_sn", order.getOrder_sn());
            // Passes the current JSON, possibly "", so the editor prefills or starts blank.
            intent.putExtra("address", addressJson);
            startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        });
        postOrderBtn.setOnClickListener(view -> {
            if (order == null) {
                ToastyUtil.normalToast(this, "订单生成中，请稍候");
                return;
            }
            // addressJson is "" whenever no address was set or the last one failed to parse, and
            // payment waits for it.
            if (TextUtils.isEmpty(addressJson)) {
                ToastyUtil.normalToast(this, "请先添加收货地址");
                return;
            }
            Intent intent = new Intent(this, PrePayActivity.class);
            intent.putExtra("order_sn", order.getOrder_sn());
            intent.putExtra("is_offline", GoodsType.OFFLINE.getValue());
            intent.putExtra("address", addressJson);
            // The amount comes from the last order the backend returned.
            intent.putExtra("money", order.getPay_money());
            startActivity(intent);
        });
    }

    /**
     * Runs one order call with the loading window; status 1 shows the returned order.
     */
    private void request(Observable<PreOrderBean> call) {
        disposables.add(call
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), getSupportFragmentManager()))
                .subscribe(bean -> {
                    // Status 1 without data counts as a failure.
                    if (bean.getStatus() == 1 && bean.getData() != null) {
                        showOrder(bean.getData());
                    } else {
                        ToastyUtil.errorToast(this, bean.getMsg());
                        // Undoes any change the adapter made ahead of this call.
                        restoreOrder();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastyUtil.errorToast(this, "请求失败");
                    restoreOrder();
                }));
    }

    /**
     * Shows the last confirmed order again, with the copies the backend confirmed.
     */
    private void restoreOrder() {
        // Before the order exists there is nothing to restore, so a failed createOrder leaves the
        // list empty.
        if (order == null) {
            return;
        }
        if (order.getGoods_info() != null) {
            for (PreOrderBean.Order.Goods goods : order.getGoods_info()) {
                // Example: the adapter raised goods 7 from 1 to 2 copies and the call failed;
                // confirmedNum holds 7 → 1, so the row goes back to 1 before redrawing.
                Integer num = confirmedNum.get(goods.getGoods_id());
                if (num != null) {
                    goods.setGoods_num(num);
                }
            }
        }
        // Runs showOrder on the same object, which records confirmedNum again from the restored
        // counts.
        showOrder(order);
    }

    /**
     * Dereferences order without a check; every caller tests order for null first.
     */
    private Map<String, String> orderMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppGlobals.getUserToken());
        map.put("order_sn", order.getOrder_sn());
        return map;
    }

    private void showOrder(PreOrderBean.Order data) {
        // The answer replaces the kept order, so later calls use its order_sn and restoreOrder
        // falls back to it.
        order = data;
        List<OrderBaseEntity> rows = new ArrayList<>();
        // The "add size" row always comes first, even when the order has no goods.
        OrderAddMoreSize addRow = new OrderAddMoreSize();
        addRow.setMItemType(1);
        rows.add(addRow);
        // Cleared before refilling, so goods dropped from the order leave no stale count; if a
        // goods_id repeats, the later row's count wins.
        confirmedNum.clear();
        if (data.getGoods_info() != null) {
            for (PreOrderBean.Order.Goods goods : data.getGoods_info()) {
                goods.setMItemType(2);
                rows.add(goods);
                confirmedNum.put(goods.getGoods_id(), goods.getGoods_num());
            }
        }
        orderAdapter.setNewInstance(rows);
        sumTextview.setText("合计: ¥" + data.getPay_money());
        // An empty address in the answer keeps the one already shown instead of clearing it.
        if (!TextUtils.isEmpty(data.getAddress())) {
            showAddress(data.getAddress());
        }
        showSendType(data.getSend_type());
    }

    private void showSendType(int sendType) {
        List<LogisticsEntity> types = logisticsAdapter.getData();
        // Out-of-range values, such as 0, leave the current selection as it is.
        if (sendType < 1 || sendType > types.size()) {
            return;
        }
        // The 1-based value is passed as is.
        logisticsAdapter.setDefaultSendType(sendType);
    }

    private void showAddress(String json) {
        AddressEntity entity = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Malformed JSON is caught below, and the JSON literal null returns null; either
                // way the empty state follows.
                entity = new Gson().fromJson(json, AddressEntity.class);
            } catch (JsonSyntaxException e) {
                entity = null;
            }
        }
        if (entity == null) {
            // Clearing addressJson also blocks the pay button until a valid address is set.
            addressJson = "";
            addressBinding.layoutAdd.setVisibility(View.VISIBLE);
            addressBinding.rlAddress.setVisibility(View.GONE);
            return;
        }
        addressJson = json;
        addressBinding.deliveryName.setText(entity.getName());
        addressBinding.deliveryPhone.setText(entity.getPhone());
        // Region and detail are joined with one space on a single line.
        addressBinding.orderAddress.setText(entity.getRegion() + " " + entity.getDetail());
        addressBinding.layoutAdd.setVisibility(View.GONE);
        addressBinding.rlAddress.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter has already set the new count on entity.
     */
    @Override
    public void clickChangeNum(@NonNull PreOrderBean.Order.Goods entity) {
        // Before the order exists a count change is not sent and the adapter's new count stays on
        // screen.
        if (order == null) {
            return;
        }
        Map<String, String> map = orderMap();
        map.put("goods_id", String.valueOf(entity.getGoods_id()));
        // getGoods_num already holds the adapter's new count; if the call fails, restoreOrder sets
        // it back from confirmedNum.
        map.put("num", String.valueOf(entity.getGoods_num()));
        request(RetrofitApi.init().changeNum(map));
    }

    @Override
    public void clickAddSizeItem() {
        if (order == null) {
            ToastyUtil.normalToast(this, "订单生成中，请稍候");
            return;
        }
        Intent intent = new Intent(this, SelectMoreSizeActivity.class);
        // The picker needs the order number; its chosen ids come back under "GoodsIds".
        intent.putExtra("order_sn", order.getOrder_sn());
        startActivityForResult(intent, REQUEST_CODE_MORE_SIZE);
    }

    /**
     * type is the adapter's 0-based row; send_type is 1-based.
     */
    @Override
    public void selectSendType(int type) {
        if (order == null) {
            return;
        }
        Map<String, String> map = orderMap();
        // Example: row 0 becomes send_type 1, row 2 becomes send_type 3.
        map.put("send_type", String.valueOf(type + 1));
        request(RetrofitApi.init().setLogistics(map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or picker, or a result without data, keeps the current state.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADDRESS) {
            // The returned JSON goes through the same parsing as the backend's, so unparsable text
            // falls back to the empty state.
            showAddress(data.getStringExtra("address"));
        } else if (requestCode == REQUEST_CODE_MORE_SIZE) {
            // The ids are sent on as text, with no parsing here; an empty value sends nothing.
            String ids = data.getStringExtra("GoodsIds");
            if (TextUtils.isEmpty(ids) || order == null) {
                return;
            }
            Map<String, String> map = orderMap();
            map.put("goods_ids", ids);
            request(RetrofitApi.init().addSize(map));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes pending calls so their callbacks do not touch views after destroy.
        disposables.clear();
        super.onDestroy();
    }
}
