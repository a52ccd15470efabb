/*
 * Builds a home page from three requests keyed by Constant.APP_ID, one each for the banner, the
 * scene kinds and the hot items, and shows them in one four-column grid. getHomeData empties the
 * part lists and starts all three requests. Each success fills its own list, and the one that
 * finds the other two filled calls makeHomeData. makeHomeData joins the parts in a fixed order and
 * tags each entry with a view type that the span lookup turns into a width: banner, kinds at one
 * cell each, a bare header entry, then up to three hot items. Pull-to-refresh and a tap on the
 * base view start a new load, and onDestroyView clears the pending requests.
 */
package com.belvenor.zjzzp.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.base.BaseFragment;
import com.belvenor.zjzzp.bean.BannerBean;
import com.belvenor.zjzzp.bean.HomeHotBean;
import com.belvenor.zjzzp.bean.KindBean;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.example.aphotoprocess.ui.home.AHomeAdapter;
import com.example.aphotoprocess.ui.home.AHomeBaseEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class AHomeFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private AHomeAdapter homeAdapter;
    private ArrayList<AHomeBaseEntity> homeArray = new ArrayList<>(); //最后需要组合的数据.
    private ArrayList<AHomeBaseEntity> bannerBeanArray = new ArrayList<>(); //轮播图数据.
    private ArrayList<AHomeBaseEntity> kindBeanArray = new ArrayList<>(); //所有类型数据
    private ArrayList<AHomeBaseEntity> hotSizeArray = new ArrayList<>(); //热销专区
    // The requests of this view, disposed with it.
    private final CompositeDisposable disposables = new CompositeDisposable();

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.a_home_fragment, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);



        // The refresh spinner is turned off at the start of getHomeData, before any response
        // arrives.
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ff0000"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getHomeData();
            }
        });

        // A tap anywhere on the base view reloads all three parts, the same as pulling to refresh.
        ConstraintLayout baseView = view.findViewById(R.id.layout_base_view);
        baseView.setOnClickListener(view1 -> {
            getHomeData();
        });
        recyclerView = view.findViewById(R.id.ahome_recyclerview);
        GridLayoutManager manager = new GridLayoutManager(baseActivity, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Widths are out of 4 columns. View type 1, the kinds, takes one cell, so four sit on a
        // row; types 0, 2, 3 and any other type take the whole row. Example: seven server kinds
        // plus the added all-scenes entry make eight cells, which fill two rows.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int type = recyclerView.getAdapter().getItemViewType(i);
                if (type == 0) {
                    return 4;
                } else if (type == 1) {
                    return 1;
                }
                return 4;
            }
        });

        homeAdapter = new AHomeAdapter();
        homeAdapter.mContext = mContext;
        recyclerView.setAdapter(homeAdapter);
        // The no-data layout shows until makeHomeData hands the adapter a list, which includes the
        // case where a request fails.
        homeAdapter.setEmptyView(R.layout.view_no_data);

        //下载数据.
        getHomeData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending requests so no callback touches this view after it is gone.
        // It leaves the CompositeDisposable usable for the requests a recreated view adds.
        disposables.clear();
    }

    private void getHomeData() {


        // All four lists are emptied so each readiness check below only passes on data from this
        // load. makeHomeData only appends, so it also needs homeArray to start empty.
        bannerBeanArray.clear();
        kindBeanArray.clear();
        hotSizeArray.clear();
        homeArray.clear();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // The three requests run at the same time and may finish in any order. Each success stores
        // its part, then calls makeHomeData only if the other two are already filled, so whichever
        // arrives last builds the page. If any request fails or returns a status other than 1, the
        // page is not built and a toast says so.
        disposables.add(RetrofitApi.init().banner(Constant.APP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Throwable {

                        // Status 1 is success. The banner response carries a single entity, so on
                        // success the banner part holds exactly one item.
                        if (bannerBean.getStatus() == 1) {
                            bannerBeanArray.clear();
                            bannerBeanArray.add(bannerBean.getData());
                            if (kindBeanArray.size() > 0 && hotSizeArray.size() > 0) {
                                //组合并发送.
                                makeHomeData();
                            }
                        } else {
                            ToastyUtil.normalToast(requireContext(), bannerBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        ToastyUtil.errorToast(mContext, "请求出错了");
                    }
                }));

        // Unlike the banner request, this one and the hot request go through RxAndroidHelp.turn
        // with the LoadingWindow. The hot request passes the activity's fragment manager instead
        // of the parent one.
        disposables.add(RetrofitApi.init().showtypes(Constant.APP_ID).compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), getParentFragmentManager()))
                .subscribe(new Consumer<KindBean>() {
                    @Override
                    public void accept(KindBean kindBean) throws Throwable {

                        if (kindBean.getStatus() == 1) {
                            // Icons are given by position, so the i-th server kind gets the i-th
                            // drawable. The table holds eight, and the added all-scenes entry
                            // reuses the eighth.
                            final int[] resIds = new int[]{R.drawable.home_type_1, R.drawable.home_type_2, R.drawable.home_type_3, R.drawable.home_type_4,
                                    R.drawable.home_type_5, R.drawable.home_type_6, R.drawable.home_type_7, R.drawable.home_type_8};

                            kindBeanArray.clear();

                            for (int i = 0; i < kindBean.getData().size(); i++) {
                                KindBean.Data data = kindBean.getData().get(i);
                                data.setMItemType(1);
                                data.setIconId(resIds[i]);
                                kindBeanArray.add(data);
                            }

                            // The all-scenes entry is added after the server kinds on every
                            // success. So kindBeanArray is non-empty, and counts as ready, even
                            // when the server sends no kinds.
                            KindBean.Data allKindsData = new KindBean.Data();
                            allKindsData.setMItemType(1);
                            allKindsData.setIconId(R.drawable.home_type_8);
                            allKindsData.setType_name("全部场景");
                            kindBeanArray.add(allKindsData);

                            if (bannerBeanArray.size() > 0 && hotSizeArray.size() > 0) {
                                //组合并发送.
                                makeHomeData();
                            }
                        } else {
                            ToastyUtil.normalToast(mContext, kindBean.getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        ToastyUtil.errorToast(mContext, "请求出错了");
                    }
                }));


        disposables.add(RetrofitApi.init().hotTtem(Constant.APP_ID).compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), baseActivity.getSupportFragmentManager())).
                subscribe(new Consumer<HomeHotBean>() {
                    @Override
                    public void accept(HomeHotBean homeHotBean) throws Throwable {

                        if (homeHotBean.getStatus() == 1) {
                            hotSizeArray.clear();
                            // The hot items are copied in whole, though only the first three are
                            // shown. With an empty hot list, hotSizeArray stays empty and the
                            // readiness checks of the other two parts do not pass.
                            hotSizeArray.addAll(homeHotBean.getData());
                            if (kindBeanArray.size() > 0 && bannerBeanArray.size() > 0) {
                                //组合并发送.
                                makeHomeData();
                            }
                        } else {
                            ToastyUtil.normalToast(requireContext(), homeHotBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        ToastyUtil.errorToast(requireContext(), "请求出错了");
                    }
                }));

    }

    /**
     * Runs once the three parts are filled. It appends to homeArray without clearing it, relying
     * on getHomeData to have done so. Example: one banner, eight kind cells, the header and five
     * hot items give 1 + 8 + 1 + 3 = 13 entries.
     */
    private void makeHomeData(){

        for (AHomeBaseEntity homeBaseEntity: bannerBeanArray){
            homeBaseEntity.setMItemType(0);
            homeArray.add(homeBaseEntity);
        }

        for (AHomeBaseEntity homeBaseEntity: kindBeanArray){
            homeBaseEntity.setMItemType(1);
            homeArray.add(homeBaseEntity);
        }

        // A bare entity carrying only view type 2 takes the place between the kinds and the hot
        // items.
        AHomeBaseEntity headEntity = new AHomeBaseEntity();
        headEntity.setMItemType(2);
        homeArray.add(headEntity);

        // The bound on both i and the list size shows at most three hot items and copes with
        // fewer; with two returned, two are added.
        for (int i = 0; i < 3 && i < hotSizeArray.size(); i++) {
            AHomeBaseEntity hotEntity = hotSizeArray.get(i);
            hotEntity.setMItemType(3);
            homeArray.add(hotEntity);
        }

        // The adapter is given a copy, so the next load's clear of homeArray leaves the page
        // shown until a new one is built.
        homeAdapter.setNewInstance(new ArrayList<>(homeArray));

    }


    /**
     * Left empty. Reloading happens through pull-to-refresh and the base-view tap.
     */
    @Override
    protected void refreshData() {

    }



}
