/*
 * Turns a createOrder reply into LiveData for the order screen. loadData sends the request through
 * RxAndroidHelp's loading transformer; on success buildRows makes the list rows and order_data
 * gets the raw order. The subscription is kept in disposables, so onCleared can stop a reply that
 * arrives after the ViewModel is gone.
 */
package com.belvenor.zjzzp.ui.vm;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belvenor.zjzzp.bean.PreOrderBean;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.entity.OrderBaseEntity;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Creates the electronic order on the backend. The rows are the order's goods (type 2) followed by
 * one price footer (type 3); every row is a PreOrderBean.Order.Goods, as DianziOrderAdapter casts
 * them.
 */
public class DianZiOrderViewModel extends ViewModel {

    /**
     * Rows for DianziOrderAdapter; set only by loadData.
     */
    private final MutableLiveData<List<OrderBaseEntity>> dianziList = new MutableLiveData<>();
    private final MutableLiveData<PreOrderBean.Order> order_data = new MutableLiveData<>();
    /**
     * Holds each loadData subscription until the reply comes or onCleared runs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<List<OrderBaseEntity>> getDianziList() {
        return dianziList;
    }

    public MutableLiveData<PreOrderBean.Order> getOrder_data() {
        return order_data;
    }

    /**
     * Posts map to createOrder with the loading window. On status 1 the rows are set first, then
     * the order.
     */
    public void loadData(Map<String, String> map, FragmentManager manager) {
        // The loading window is shown on subscribe and dismissed in doFinally, including when
        // onCleared disposes the request.
        disposables.add(RetrofitApi.init().createOrder(map)
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), manager))
                .subscribe(bean -> {
                    // Status 1 alone is not enough: a null data also takes the error branch, whose
                    // toast shows the server's msg, or empty text if that is null.
                    if (bean.getStatus() == 1 && bean.getData() != null) {
                        PreOrderBean.Order order = bean.getData();
                        // setValue needs the main thread, which turn's observeOn guarantees here.
                        dianziList.setValue(buildRows(order));
                        order_data.setValue(order);
                    } else {
                        ToastyUtil.errorToast(AppGlobals.getApplication(), bean.getMsg());
                    }
                }, throwable -> {
                    // Network and parsing failures share one generic toast; the cause goes only to
                    // the stack trace.
                    throwable.printStackTrace();
                    ToastyUtil.errorToast(AppGlobals.getApplication(), "请求失败");
                }));
    }

    /**
     * Example: goods_info with two goods gives [goods(2), goods(2), footer(3)]; a null goods_info
     * gives only [footer(3)]. The goods objects are retyped in place, not copied.
     */
    private List<OrderBaseEntity> buildRows(PreOrderBean.Order order) {
        List<OrderBaseEntity> rows = new ArrayList<>();
        if (order.getGoods_info() != null) {
            for (PreOrderBean.Order.Goods goods : order.getGoods_info()) {
                goods.setMItemType(2);
                rows.add(goods);
            }
        }
        // The footer carries nothing but the total, taken from pay_money.
        PreOrderBean.Order.Goods footer = new PreOrderBean.Order.Goods();
        footer.setMItemType(3);
        footer.setMoney(order.getPay_money());
        rows.add(footer);
        return rows;
    }

    @Override
    protected void onCleared() {
        // clear disposes every held subscription but leaves the container usable.
        disposables.clear();
    }
}
