/*
 * Shows the account screen. It builds the fixed rows once for MineAdapter, then fetches the user
 * on every resume and whenever MyObservable announces "TOKEN". Without a stored token, no request
 * is sent and a login prompt appears instead. The fragment registers as an observer when its view
 * is set up and unregisters when the view is destroyed, so the singleton stops notifying a view
 * that no longer exists. It also gives the adapter the logout action, which calls
 * AppGlobals.exitUserAccount and blanks the rows.
 */
package com.belvenor.zjzzp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.MainActivity;
import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseFragment;
import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.MineAdapter;
import com.belvenor.zjzzp.ui.view.LogoutAlertDialog;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.MyObservable;
import com.belvenor.zjzzp.utils.ToastyUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MineFragment extends BaseFragment implements Observer {

    RecyclerView recyclerView;
    MineAdapter mineAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container,false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        MyObservable.getInstance().addObserver(this);

        recyclerView = view.findViewById(R.id.order_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mineAdapter = new MineAdapter(getActivity());
        recyclerView.setAdapter(mineAdapter);
        // Logging out clears the account, sends MainActivity back to the first (home) tab, then
        // passes a fresh UserBean.
        // setUserBean ignores null, so this is how the rows are blanked.
        mineAdapter.setLogoutBlock(() -> {
            AppGlobals.exitUserAccount();
            // The cast assumes the host is MainActivity. Any other host would throw
            // ClassCastException here.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.reloadPageIndex("mine");

            UserBean bean = new UserBean();
            mineAdapter.setUserBean(bean);
        });
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the user data stays current. With no token, it
        // shows the login prompt again each time.
        getUserData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyObservable.getInstance().deleteObserver(this);
    }

    private void initData() {
        ArrayList<Map<String,Object>> arrayList = new ArrayList<>();

        Map<String,Object> header = new HashMap<>();
        header.put("type", MineAdapter.TYPE_HEADER);
        arrayList.add(header);

        Map<String,Object> vip = new HashMap<>();
        vip.put("type", MineAdapter.TYPE_VIP);
        arrayList.add(vip);

        // Order matters: MineAdapter picks each row's click action by position and treats position
        // 2 as the phone row.
        String[] titles = {"绑定手机号", "客服售后", "隐私协议", "用户协议", "退出ID"};

        // The five titles land at positions 2 to 6, matching the adapter's click cases 2 (phone)
        // through 6 (log out).
        for (int i = 0; i < titles.length; i++) {
            Map<String,Object> map = new HashMap<>();
            map.put("type", MineAdapter.TYPE_ITEM);
            map.put("title", titles[i]);
            arrayList.add(map);
        }

        // The user data is loaded by onResume, which follows.
        mineAdapter.addDataWithArray(arrayList);
    }

    private void getUserData() {
        String userToken = AppGlobals.getUserToken();
        if (TextUtils.isEmpty(userToken)) {
            // Returns before any request, so the adapter keeps whatever user it had.
            new LogoutAlertDialog(mContext).builder()
                    .setTitle("未登录")
                    .setMsg("是否重新登录")
                    .setLeftButton("确定", (view) -> {
                        AppGlobals.loginUserAccount("确定登录");
                    }).setRightButton("取消", (view2) -> {

                    }).show();
            return;
        }
        // Subscribes on an IO thread and delivers on the main thread, where the adapter is
        // updated.
        RetrofitApi.init().userInfo(userToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserBean>() {
            @Override
            public void accept(UserBean userBean) throws Throwable {
                    if (userBean.getStatus() == 1) {
                        // The adapter only refreshes on status 1. A failed request leaves whatever
                        // user data was shown before and says so.
                        mineAdapter.setUserBean(userBean);
                    } else {
                        ToastyUtil.errorToast(requireContext(), userBean.getMsg());
                    }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Network errors only show a toast. The rows keep their previous values.
                ToastyUtil.errorToast(mContext, "请求失败");
            }
        });
    }

    @Override
    public void update(Observable observable, Object o) {
        // Expects a non-null argument, since its text is read. Empty text is ignored, and only the
        // exact text "TOKEN" reloads the user.
        if (TextUtils.isEmpty(o.toString())) {
            return;
        }
        if (o.toString().equals("TOKEN")) {
            getUserData();
        }
    }

    @Override
    protected void refreshData() {
    }
}
