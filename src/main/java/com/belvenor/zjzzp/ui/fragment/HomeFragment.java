/*
 * Shows the home list. Each load fires three independent requests, for the banner, the hot items
 * and the main index list, and hands each result to HomeAdapter. Loads start on every resume, on
 * pull-to-refresh, and on taps on the base view or the empty placeholder. The list stays hidden
 * behind the placeholder until a banner response with status 1 arrives, and a failed banner
 * request puts the placeholder back. All subscriptions share one CompositeDisposable that is
 * cleared when the view is destroyed.
 */
package com.belvenor.zjzzp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.base.BaseFragment;
import com.belvenor.zjzzp.bean.BannerBean;
import com.belvenor.zjzzp.bean.CategoryBean;
import com.belvenor.zjzzp.bean.HomeHotBean;
import com.belvenor.zjzzp.bean.HomeListBean;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.HomeAdapter;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

    SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout layout_empty;
    private RecyclerView recyclerView;
    private HomeAdapter homeAdapter;
    private ArrayList<CategoryBean> selectSizeList = new ArrayList<>();
    // The requests of this view, disposed with it.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        layout_empty = view.findViewById(R.id.layout_empty);
        swipeRefreshLayout  = view.findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ff0000"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }
        });

        ConstraintLayout baseView = view.findViewById(R.id.layout_base_view);
        baseView.setOnClickListener((view1) -> {
            getHomeData();
        });

        recyclerView = view.findViewById(R.id.home_recyclerview);

        // Since every span size equals the span count, the grid lays out as a single column.
        // Returning 3 for some positions would put two of them side by side in a row.
        int count = 6;
        GridLayoutManager gridLayoutManager =  new GridLayoutManager(baseActivity, count, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // every item takes the full row
                return count;
            }
        });

        homeAdapter = new HomeAdapter(getActivity());
        recyclerView.setAdapter(homeAdapter);
        // Starts with the placeholder showing. Only a successful banner response swaps the two.
        recyclerView.setVisibility(View.INVISIBLE);
        layout_empty.setVisibility(View.VISIBLE);
        layout_empty.setOnClickListener((viewClick) -> {
            getHomeData();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        getHomeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear is used rather than dispose. clear cancels pending requests but leaves the
        // container usable, so a recreated view can add new ones. A disposed container would
        // dispose anything added later at once.
        disposables.clear();
    }

    private void getHomeData() {
        // The spinner is stopped before the requests are sent, not when they finish, so a pull
        // shows it only briefly.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Subscribes on an IO thread and delivers on the main thread, where the views are touched.
        disposables.add(RetrofitApi.init().banner(Constant.APP_ID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BannerBean>() {
            @Override
            public void accept(BannerBean bannerBean) throws Throwable {
                if (bannerBean.getStatus() == 1) {
                    // The banner response carries a single DataBean, which is wrapped in a
                    // one-element list for the adapter.
                    ArrayList<BannerBean.DataBean> data = new ArrayList<>();
                    data.add(bannerBean.getData());
                    recyclerView.setVisibility(View.VISIBLE);
                    layout_empty.setVisibility(View.INVISIBLE);
                    homeAdapter.setBannerData(data);
                } else {
                    // A status other than 1 shows the server message but leaves list and
                    // placeholder visibility as they were.
                    ToastyUtil.errorToast(requireContext(), bannerBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                recyclerView.setVisibility(View.INVISIBLE);
                layout_empty.setVisibility(View.VISIBLE);
            }
        }));

        // Failures of the hot item request only show a toast. They never change list visibility.
        disposables.add(RetrofitApi.init().hotTtem(Constant.APP_ID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomeHotBean>() {
            @Override
            public void accept(HomeHotBean hotBean) throws Throwable {
                if (hotBean.getStatus() == 1) {
                    homeAdapter.setHotSizeData(hotBean.getData());
                } else {
                    ToastyUtil.errorToast(requireContext(), hotBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastyUtil.errorToast(requireContext(), "请求出错了");
            }
        }));

        // Unlike the other two requests, this one goes through RxAndroidHelp.turn with the shared
        // LoadingWindow and the parent fragment manager, instead of setting schedulers itself.
        disposables.add(RetrofitApi.init().index(Constant.APP_ID).compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), getParentFragmentManager())).subscribe(new Consumer<HomeListBean>() {
            @Override
            public void accept(HomeListBean listBean) throws Throwable {
                if (listBean.getStatus() == 1) {
                    homeAdapter.addDefaultSelectSizeItems(listBean.getData());
                } else {
                    ToastyUtil.errorToast(requireContext(), "请求出错了");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastyUtil.errorToast(requireContext(), "请求出错了");
            }
        }));

    }

    @Override
    protected void refreshData() {
    }
}
