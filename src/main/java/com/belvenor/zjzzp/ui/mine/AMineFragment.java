/*
 * Hosts the profile list. It builds the fixed row maps for AMineAdapter, loads the signed-in user
 * from the server and pushes that user into the adapter's header. The user is fetched on every
 * resume, and again whenever the shared MyObservable sends "TOKEN". To receive that, the fragment
 * registers as an observer in initView and unregisters in onDestroyView. Without a token, the
 * fetch is replaced by a dialog that offers login. Logout goes through the adapter's LogoutBlock,
 * which clears the account, asks MainActivity to reload the mine page and resets the header with
 * an empty user.
 */
package com.belvenor.zjzzp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.MainActivity;
import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseFragment;
import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.http.RetrofitApi;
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

public class AMineFragment extends BaseFragment implements Observer {
    RecyclerView recyclerView;
    AMineAdapter mineAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.a_mine_fragment, container, false);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Registered here and removed in onDestroyView, so a token change triggers a fetch only
        // while the view exists.
        MyObservable.getInstance().addObserver(this);

        recyclerView = rootView.findViewById(R.id.order_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the activity as its context and uses it to start activities and show
        // dialogs.
        mineAdapter = new AMineAdapter(getActivity());
        recyclerView.setAdapter(mineAdapter);

        // Runs after the user confirms logout in the adapter's dialog. The empty bean passes
        // setUserBean's null check, so the header is redrawn from that bean.
        mineAdapter.setLogoutBlock(() -> {
            AppGlobals.exitUserAccount();
            ((MainActivity) getActivity()).reloadPageIndex("mine");
            UserBean userBean = new UserBean();
            mineAdapter.setUserBean(userBean);
        });

        // Rows are added once per view creation. Any further call would duplicate them, because
        // addDataWithArray appends.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from another screen refreshes the header. With
        // no token, this shows the login dialog on each resume.
        getUserData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyObservable.getInstance().deleteObserver(this);
    }

    private void initData(){
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> info = new HashMap<String, Object>();
        // The header map holds only its type; its content comes from the adapter's user bean.
        info.put("type", AMineAdapter.TYPE_INFO);
        list.add(info);
        Map<String, Object> order = new HashMap<String, Object>();
        order.put("type", AMineAdapter.TYPE_ORDER);
        list.add(order);
        // img needs one entry per title, in the same order. Their order becomes click cases 2
        // to 6, so reordering them changes what each tap does.
        String[] titleArray = {"绑定手机号","客服售后","隐私协议","用户协议","退出ID"};
        int[] img = {R.drawable.mine_list_1,R.drawable.mine_list_2,R.drawable.mine_list_3,R.drawable.mine_list_4,R.drawable.mine_list6};

        for(int idx = 0;idx < titleArray.length;idx++){
            Map<String, Object> kind = new HashMap<String, Object>();
            kind.put("iconId", img[idx]);
            kind.put("type", AMineAdapter.TYPE_LIST);
            kind.put("title", titleArray[idx]);
            list.add(kind);
        }
        // The user data is loaded by onResume, which follows.
        mineAdapter.addDataWithArray(list);
    }

    private void getUserData(){
        String token = AppGlobals.getUserToken();
        if(!TextUtils.isEmpty(token)){
            // The request runs on the io scheduler, and its result is handled on the main thread,
            // where touching the adapter is allowed.
            RetrofitApi.init().userInfo(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserBean>() {
                        @Override
                        public void accept(UserBean userBean) throws Throwable {
                            // A status of 1 counts as success. Any other status shows the server's
                            // message, and the header keeps its current user.
                            if(userBean.getStatus() == 1){
                                mineAdapter.setUserBean(userBean);
                            }else{
                                ToastyUtil.errorToast(requireContext(), userBean.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // Any failure of the request shows a generic error toast and leaves
                            // the header unchanged.
                            ToastyUtil.errorToast(mContext, "请求失败");
                        }
                    });
        }else {
            new LogoutAlertDialog(mContext)
                    .builder()
                    .setTitle("未登录")
                    .setMsg("是否重新登录")
                    .setLeftButton("确定",(sender) -> {
                        AppGlobals.loginUserAccount("确定登录");
                    })
                    .setRightButton("取消", (view -> {

                    }))
                    .show();
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the "TOKEN" notification triggers a refetch; other arguments are ignored.
        if(!TextUtils.isEmpty(arg.toString()) && arg.toString().equals("TOKEN")){
            getUserData();
        }
    }
}
