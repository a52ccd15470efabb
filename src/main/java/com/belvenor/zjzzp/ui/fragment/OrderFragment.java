/*
 * Shows the signed-in user's orders as a paged list. Two tabs switch the list between two
 * GoodsType values, and the user can pull to refresh, scroll to load more and cancel an order.
 * Every load goes through loadListData, which reads the stored token and sends it with the shared
 * fields is_offline and page. reloadListData sets page to 1 before loading, loadMoreData raises it
 * by one, and a failed load-more lowers it again. A first-page response replaces orderBeanList,
 * later pages append to it, and on success the adapter is handed that list. A successful cancel
 * reloads from the first page.
 */
package com.belvenor.zjzzp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseFragment;
import com.belvenor.zjzzp.bean.BaseBean;
import com.belvenor.zjzzp.bean.OrderBean;
import com.belvenor.zjzzp.bean.OrderListBean;
import com.belvenor.zjzzp.databinding.FragmentOrderBinding;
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

public class OrderFragment extends BaseFragment {
 
    FragmentOrderBinding binding;
    LinearLayout mHomeTab;
    TextView mHomeTabTitle;
    View mHomeTabLine;
    LinearLayout mOrderTab;
    TextView mOrderTabTitle;
    View mOrderTabLine;
    RecyclerView recyclerView;
    OrderAdapter orderAdapter;
    /**
     * These are parallel lists filled in initView, home tab first and order tab second, so
     * position i in one matches position i in the other. setSelectIndex walks them together.
     */
    ArrayList<TextView> textViewArrayList = new ArrayList<>();
    ArrayList<View> lineViewArrayList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 目前是点击了什么页面
     */
    private int is_offline = GoodsType.OFFLINE.getValue();
    /**
     * Page number sent with the next request, starting at 1. A value of 1 also tells the success
     * handler to start a new list instead of appending.
     */
    private int page = 1;
    /**
     * Rows gathered across pages and handed to the adapter. It is replaced by a new list when a
     * first page arrives.
     */
    List<OrderBean> orderBeanList = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order,container,false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ff0000"));
        // Pull-to-refresh goes back to page 1 of the current tab rather than fetching the next
        // page.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                reloadListData();
            }
        });

        recyclerView = view.findViewById(R.id.order_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(baseActivity,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        orderAdapter = new OrderAdapter();
        orderAdapter.setMContext(getActivity());
        recyclerView.setAdapter(orderAdapter);
        // The no-data layout shows whenever the adapter's list is empty, for example after a first
        // page with no orders.
        orderAdapter.setEmptyView(R.layout.view_no_data);
        // Reaching the end of the list calls loadMoreData, which raises page before loading. The
        // adapter's loading state set here is what both response handlers check later.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });

        // A cancel tap on a row passes that row's order number to cancelOrder.
        orderAdapter.setCancelOrderInterface((bean) -> cancelOrder(bean.getOrder_sn()));

        mHomeTabTitle = view.findViewById(R.id.mHomeTabTitle);
        mOrderTabTitle = view.findViewById(R.id.mOrderTabTitle);
        mHomeTabLine = view.findViewById(R.id.mHomeTabLine);
        mOrderTabLine = view.findViewById(R.id.mOrderTabLine);
        mHomeTab = view.findViewById(R.id.mHomeTab);
        mOrderTab = view.findViewById(R.id.mOrderTab);

        // Order matters here: index 0 of both lists is the home tab and index 1 the order tab, and
        // setSelectIndex uses the value it is given as this index.
        textViewArrayList.add(mHomeTabTitle);
        textViewArrayList.add(mOrderTabTitle);
        lineViewArrayList.add(mHomeTabLine);
        lineViewArrayList.add(mOrderTabLine);
        // initData requests with is_offline OFFLINE, then setSelectIndex requests again with the
        // same OFFLINE value, so the first display sends two requests.
        initData();
        initClick();
        setSelectIndex(GoodsType.OFFLINE.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the current tab from page 1, so the list is fetched again on every
        // return to this fragment.
        reloadListData();
    }


    protected void initClick() {
        // The home tab selects GoodsType.ONLINE and the order tab GoodsType.OFFLINE. The value is
        // passed straight to setSelectIndex.
        mHomeTab.setOnClickListener(view -> {
            setSelectIndex(GoodsType.ONLINE.getValue());
        });

        mOrderTab.setOnClickListener(view -> {
            setSelectIndex(GoodsType.OFFLINE.getValue());
        });
    }

    /**
     * 更换点击以后的颜色及线
     */
    private void setSelectIndex(int index){
        // The GoodsType value serves as the tab position. With index 1, the second title is
        // selected and its line shown while the first line is hidden. A value other than 0 or 1
        // selects no tab but still loads.
        for (int i = 0; i < textViewArrayList.size(); i++) {
            textViewArrayList.get(i).setSelected(index == i);
            lineViewArrayList.get(i).setVisibility(index == i? View.VISIBLE: View.INVISIBLE);
        }

        // The chosen value becomes the is_offline request parameter. The list restarts at page 1,
        // so rows from the other tab are replaced, not appended.
        is_offline = index;
        reloadListData();
    }


    private void initData() {
        page = 1;
        is_offline = GoodsType.OFFLINE.getValue();
        loadListData();
    }


    /**
     * 下拉刷新.
     */
    private void reloadListData() {
        page = 1;
        loadListData();
    }

    /** 加载下一页 */
    private void loadMoreData() {
        page ++;
        loadListData();
    }


    private void loadListData() {

        SPUtils.getInstance(mContext);
        // With no stored token the method returns before any request, so nothing is sent and
        // neither handler runs.
        String token = (String) SPUtils.get("user_token","");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Example: on the second page of the offline tab, the body holds token, is_offline with
        // GoodsType.OFFLINE's value, and page 2, all as strings.
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("is_offline",String.valueOf(is_offline));
        params.put("page",String.valueOf(page));
        Log.e("params====",params.toString());
        RetrofitApi.init().orderList(params).
                compose(RxAndroidHelp.turn(LoadingWindow.getInstance(),getParentFragmentManager())).
                subscribe(new Consumer<OrderListBean>() {
                    @Override
                    public void accept(OrderListBean orderListBean) throws Throwable {

                        // Both handlers stop the pull-to-refresh spinner first, whichever way the
                        // request ends.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // Only a first page starts a new list; later pages append to it.
                        if (page == 1) {
                            orderBeanList = new ArrayList<>();
                        }

                        // Only a response that arrives while the adapter is in its load-more state
                        // changes that state. A non-empty page lets the next scroll load again,
                        // and an empty one marks the end so no further pages are asked for. For
                        // example, if page 3 returns no rows, loadMoreEnd is called and page stays
                        // at 3.
                        if (orderAdapter.getLoadMoreModule().isLoading()) {
                            if (orderListBean.getData().size()>0) {
                                orderAdapter.getLoadMoreModule().loadMoreComplete();
                            }else {
                                orderAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }

                        // Rows are appended after the reset above, so a first page with no data
                        // leaves an empty list.
                        orderBeanList.addAll(orderListBean.getData());

                        // A first page passes a new list, which re-opens load-more after an earlier
                        // end; later pages pass the same list, then redraw after rows are appended.
                        orderAdapter.setNewInstance(orderBeanList);

                        orderAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // A failed load-more puts the adapter in its failed state instead of
                        // ending the list, and steps back so the retry asks for the same page.
                        if (orderAdapter.getLoadMoreModule().isLoading()) {
                            page--;
                            orderAdapter.getLoadMoreModule().loadMoreFail();
                        }

                        // The toast shows on every failure, for a refresh as well as a load-more.
                        ToastyUtil.errorToast(mContext,"请求失败");
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String order_sn){
        // Sends the stored token together with the order number of the row that was tapped.
        SPUtils.getInstance(mContext);
        String token = (String) SPUtils.get("user_token","");
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("order_sn",order_sn);
        RetrofitApi.init().offorder(params).compose(RxAndroidHelp.turn(LoadingWindow.getInstance(),getParentFragmentManager())).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Throwable {

                // Status 1 counts as success and reloads the current tab from page 1 to show the
                // change. Any other status shows the server's result text and leaves the list as
                // it is.
                if (baseBean.getStatus() == 1) {
                    reloadListData();
                }else {
                    ToastyUtil.normalToast(mContext,baseBean.getResult());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastyUtil.errorToast(mContext,"请求失败");
            }
        });
    }


    /**
     * Left empty. This fragment reloads through onResume, the tabs, pull-to-refresh and load-more
     * instead.
     */
    @Override
    protected void refreshData() {

    }
}
