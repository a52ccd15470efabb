/*
 * Lists the user's orders under two tabs, online and offline, with pull-to-refresh, load-more
 * paging and order cancelling. Two fields drive every request: is_offline, which is also the
 * selected tab position, and page. Choosing a tab, refreshing, resuming and a successful cancel
 * all reset page to 1, while load-more raises it by one. Each response is added to orderBeanList,
 * which is handed to the adapter again, and the adapter's load-more state is closed as complete,
 * ended or failed. Requests need a token stored under "user_token".
 */
package com.belvenor.zjzzp.ui.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.BaseBean;
import com.belvenor.zjzzp.bean.OrderBean;
import com.belvenor.zjzzp.bean.OrderListBean;
import com.belvenor.zjzzp.databinding.AMineOrderActivityBinding;
import com.belvenor.zjzzp.enums.GoodsType;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.OrderAdapter;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.SPUtils;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AOrderActivity extends BaseActivity {


    RecyclerView recyclerView;
    OrderAdapter orderAdapter;
    SwipeRefreshLayout swipeRefreshLayout;

    TextView mHomeTabTitle;
    TextView mOrderTabTitle;

    View    mHomeTabLine;
    View    mOrderTabLine;

    LinearLayout mHomeTab;
    LinearLayout mOrderTab;


    /**
     * These lists run in parallel: position 0 holds the first tab's title and underline, and
     * position 1 holds the second tab's. initView fills them in that order.
     */
    ArrayList<TextView> textViewArrayList = new ArrayList<>();
    ArrayList<View> lineViewArrayList = new ArrayList<>();
    AMineOrderActivityBinding binding;
    /**
     * Serves both as the request filter and as the selected tab position, so setSelectIndex writes
     * the two together.
     */
    private int is_offline =  GoodsType.OFFLINE.getValue() ;
    private int page=1;//刷新的时候置为1
    /**
     * Holds the rows of every page loaded so far for the current tab. The list is replaced when
     * page 1 loads.
     */
    List<OrderBean>  orderBeanList =new ArrayList<>();


    @Override
    public void onResume() {
        super.onResume();
        reloadListData();
    }

    @Override
    protected void initClick() {
        mHomeTab.setOnClickListener(view -> {
            setSelectIndex( GoodsType.ONLINE.getValue() );
        });
        mOrderTab.setOnClickListener(view -> {
            setSelectIndex( GoodsType.OFFLINE.getValue() );
        });

        binding.tvToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Highlights the title and shows the underline at the list position equal to index. A value of
     * 0 marks the first tab and 1 the second, while any other value marks neither but is still
     * sent as is_offline.
     */
    private  void  setSelectIndex(int index ){
        for ( int i = 0;i< textViewArrayList.size();i++){
            textViewArrayList.get(i).setSelected(index == i);
            lineViewArrayList.get(i).setVisibility(index == i ? View.VISIBLE : View.INVISIBLE);
        }
        is_offline =  index ;
        reloadListData();
    }

    @Override
    protected void initView() {
        binding = AMineOrderActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        swipeRefreshLayout = binding.refreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ff0000"));
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reloadListData();
                    }
                }
        );
        recyclerView = binding.orderRecyclerview;
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        orderAdapter = new OrderAdapter();
        orderAdapter.setMContext(this);
        recyclerView.setAdapter(orderAdapter);
        // Shown whenever the adapter holds no rows, for example when page 1 comes back empty.
        orderAdapter.setEmptyView(R.layout.view_no_data );
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });

        // The adapter passes the whole order bean, but only its order_sn is sent to the server.
        orderAdapter.setCancelOrderInterface(bean -> cancelOrder(bean.getOrder_sn()));

        mHomeTabTitle = binding.mHomeTabTitle;
        mOrderTabTitle =binding.mOrderTabTitle;

        mHomeTabLine = binding.mHomeTabLine;
        mOrderTabLine =binding.mOrderTabLine;

        mHomeTab = binding.mHomeTab;
        mOrderTab =binding.mOrderTab;

        textViewArrayList.add(mHomeTabTitle);
        textViewArrayList.add(mOrderTabTitle);

        lineViewArrayList.add(mHomeTabLine);
        lineViewArrayList.add(mOrderTabLine);


        // This already starts a page-1 request, before initData runs.
        setSelectIndex( GoodsType.OFFLINE.getValue() );
    }

    @Override
    protected void  initData(){
        page = 1;
        is_offline=  GoodsType.OFFLINE.getValue();
        // Sets the same page and filter that setSelectIndex set in initView, then requests again.
        loadListData();
    }



    private void reloadListData(){
        page = 1;
        loadListData();
    }

    private void loadMoreData(){
        page ++ ;
        loadListData();
    }


    private void loadListData(){
        SPUtils.getInstance(mContext);
        String token = (String) SPUtils.get("user_token","");
        // With no stored token no request is sent, and the list stays as it was.
        if(TextUtils.isEmpty(token))return;
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("is_offline", String.valueOf(is_offline));
        map.put("page", String.valueOf(page));
        Log.e("params====", "is_offline=" + is_offline + ", page=" + page);

        RetrofitApi.init().orderList(map).compose(RxAndroidHelp.turn(LoadingWindow.getInstance(),getSupportFragmentManager()))
                .subscribe(new Consumer<OrderListBean>() {
                    @Override
                    public void accept(OrderListBean bean) throws Throwable {

                        if (swipeRefreshLayout.isRefreshing())swipeRefreshLayout.setRefreshing(false);

                        // Page 1 starts a new list, which drops the rows of the tab or session
                        // shown before.
                        if(page == 1) {
                            orderBeanList = new ArrayList<>();
                        }

                        // Load-more state is settled only when a load-more started this request. A
                        // page with rows keeps loading open, and an empty page ends it. For
                        // example, if page 3 returns 0 rows, loadMoreEnd is called, and no further
                        // pages are requested until page 1 reloads.
                        if(orderAdapter.getLoadMoreModule().isLoading() ){
                            if(bean.getData().size() >0)orderAdapter.getLoadMoreModule().loadMoreComplete();else
                                orderAdapter.getLoadMoreModule().loadMoreEnd();
                        }

                        orderBeanList.addAll(bean.getData());
                        // Page 1 passes a new list, which re-opens load-more after an earlier end;
                        // later pages pass the same list, then redraw after rows are appended.
                        orderAdapter.setNewInstance(orderBeanList);
                        orderAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // On failure, clears the spinner and marks load-more failed so it can be
                        // retried; the page steps back, so the retry asks for the same page.
                        if (swipeRefreshLayout.isRefreshing())swipeRefreshLayout.setRefreshing(false);
                        if(orderAdapter.getLoadMoreModule().isLoading()) {
                            page--;
                            orderAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // The error toast appears for every failure, including refreshes and first
                        // loads.
                        ToastyUtil.errorToast(mContext,"请求失败");
                    }
                });
    }




    /**
     * Unlike loadListData, this sends the stored token even when it is empty.
     */
    private void cancelOrder(String orderSn){

        SPUtils.getInstance(mContext);
        String token = (String) SPUtils.get("user_token","");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("order_sn", orderSn);

        RetrofitApi.init().offorder(map).compose(RxAndroidHelp.turn(LoadingWindow.getInstance(),getSupportFragmentManager()))
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Throwable {
                        // A status of 1 counts as success and reloads page 1 so the cancelled
                        // order shows its new state; any other status shows the server's result
                        // text.
                        if(bean.getStatus() ==1){
                            reloadListData();
                        }else{
                            ToastyUtil.normalToast(mContext,bean.getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        ToastyUtil.errorToast(mContext,"请求失败");
                    }
                });

    }

}
