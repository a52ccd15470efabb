/*
 * Shows the amount of an existing order, lets the user pick WeChat or Alipay, and sends the order
 * to the server, which answers with a URL that the activity opens through an ACTION_VIEW Intent.
 * initData reads order_sn, money, is_offline and address from the launching Intent, then asks the
 * server which pay methods are allowed; that reply sets the visible options and payType. A tap on
 * the pay button checks the token, order number, amount and, for offline goods, the address, then
 * posts a multipart form. Once the server accepts the order, isPayRequest is set, and the next
 * onResume posts "PrePayActivity" to MyObservable and opens MainActivity.
 */
package com.belvenor.zjzzp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.belvenor.zjzzp.MainActivity;
import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.base.BaseApplication;
import com.belvenor.zjzzp.bean.PayBean;
import com.belvenor.zjzzp.bean.PayConfigBean;
import com.belvenor.zjzzp.bean.PayGoodsBean;
import com.belvenor.zjzzp.bean.PayResult;
import com.belvenor.zjzzp.bean.WeChatBean;
import com.belvenor.zjzzp.databinding.ActivityPrepayBinding;
import com.belvenor.zjzzp.enums.GoodsType;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.ui.view.LogoutAlertDialog;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.MyObservable;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.SPUtils;
import com.belvenor.zjzzp.utils.ToastyUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class PrePayActivity extends BaseActivity {

    ActivityPrepayBinding binding;
    /**
     * Values for Message.what; mHandler acts only on SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    //支付方式：1-微信 2-支付宝
    int payType = WexinPay;
    /**
     * These are the values payType holds and sends as pay_type. payType starts at WexinPay and
     * changes only through selectPayType.
     */
    public final static int WexinPay = 1;
    public final static int AliPay = 2;
    /**
     * Empty until pay_goods returns status 1; any non-empty value makes onResume redirect. Nothing
     * here clears it, so every later onResume repeats the redirect.
     */
    String isPayRequest = "";
    private String order_sn;
    private String money;
    /**
     * Is -1 when the Intent lacks the extra. It is compared with GoodsType.OFFLINE's value to
     * decide whether an address is required.
     */
    private int is_offline;//是否为线下冲印商品
    /**
     * Sent unchanged as the address form field, and only for offline goods.
     */
    private String addressJson;

    @Override
    protected void initView() {
        binding = ActivityPrepayBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation sees an empty flag and does nothing. Only a resume after
        // a successful pay_goods call, such as returning from the opened URL, leaves for
        // MainActivity.
        if (!TextUtils.isEmpty(isPayRequest)){
            MyObservable.getInstance().postMessage("PrePayActivity");
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void initData() {
        // Missing extras come back as null (or -1 for is_offline). They are not checked here but
        // later, in postPayRequestByType.
        order_sn = getIntent().getStringExtra("order_sn");
        is_offline = getIntent().getIntExtra("is_offline", -1);
        addressJson = getIntent().getStringExtra("address");
        money = getIntent().getStringExtra("money");
        // When money is empty, the label keeps its layout text.
        if (!TextUtils.isEmpty(money)){
            binding.orderPaymoney.setText(money);
        }

        //获取支付方式
        RetrofitApi.init().payset(Constant.APP_ID)
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(),getSupportFragmentManager()))
                .subscribe(new Consumer<PayConfigBean>() {
                    @Override
                    public void accept(PayConfigBean bean) throws Throwable {
                        // Any status other than 1 shows the server message. A network error is
                        // only logged, so the layout defaults and payType 1 stay in place.
                        if (bean.getStatus() == 1){
                            /**
                             * 支付方式;1-微信;2-支付宝;3-微信和支付宝
                             */
                            switch (bean.getData()){
                                // Example: data 2 shows only the Alipay row and sets payType to 2.
                                // Data 3 shows both rows with WeChat preselected. Any other code
                                // leaves the layout and payType as they were.
                                case 1://微信
                                    binding.layoutWeiixn.setVisibility(View.VISIBLE);
                                    // INVISIBLE rather than GONE keeps the hidden row's space in
                                    // the layout.
                                    binding.layoutAlipay.setVisibility(View.INVISIBLE);
                                    binding.wechatBtn.setImageResource(R.drawable.btn_radio_on);
                                    binding.alipayBtn.setImageResource(R.drawable.btn_radio_off);
                                    selectPayType(WexinPay);
                                    break;
                                case 2://支付宝
                                    binding.layoutWeiixn.setVisibility(View.INVISIBLE);
                                    binding.layoutAlipay.setVisibility(View.VISIBLE);
                                    binding.wechatBtn.setImageResource(R.drawable.btn_radio_off);
                                    binding.alipayBtn.setImageResource(R.drawable.btn_radio_on);
                                    selectPayType(AliPay);
                                    break;
                                case 3://微信 支付宝
                                    binding.layoutWeiixn.setVisibility(View.VISIBLE);
                                    binding.layoutAlipay.setVisibility(View.VISIBLE);
                                    binding.wechatBtn.setImageResource(R.drawable.btn_radio_on);
                                    binding.alipayBtn.setImageResource(R.drawable.btn_radio_off);
                                    selectPayType(WexinPay);
                                    break;
                                default:
                                    break;
                            }
                        }else {
                            ToastyUtil.errorToast(PrePayActivity.this,bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        Log.e("PayConfigBean==","失败");
                    }
                });
    }

    @Override
    protected void initClick() {
        binding.tvToolbar.setNavigationOnClickListener(view -> finish());

        // Tapping a row only changes payType and the radio images; nothing is sent until payBtn is
        // tapped.
        binding.layoutWeiixn.setOnClickListener(view -> selectPayType(WexinPay));
        binding.layoutAlipay.setOnClickListener(view -> selectPayType(AliPay));

        binding.payBtn.setOnClickListener(view -> {
            postPayRequestByType();//请求生成订单
        });
    }

    /**
     * Stores index in payType and swaps the two radio images. A value other than WexinPay or
     * AliPay is still stored but leaves the images unchanged.
     */
    private void selectPayType(int index) {
        payType = index;
        switch (index) {
            case WexinPay://微信
                binding.wechatBtn.setImageResource(R.drawable.btn_radio_on);
                binding.alipayBtn.setImageResource(R.drawable.btn_radio_off);
                break;
            case AliPay://支付宝
                binding.wechatBtn.setImageResource(R.drawable.btn_radio_off);
                binding.alipayBtn.setImageResource(R.drawable.btn_radio_on);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast or dialog: token,
     * order number, amount, then the address for offline goods. Only after all of them pass are
     * the form fields built.
     */
    private void postPayRequestByType(){
        String token = AppGlobals.getUserToken();
        if (TextUtils.isEmpty(token)){
            // The confirm button starts login and cancel just closes the dialog. No request is
            // sent either way.
            new LogoutAlertDialog(mContext).builder().setTitle("未登录")
                    .setMsg("是否重新登录")
                    .setLeftButton("确定", v -> {
                        AppGlobals.loginUserAccount("确定登录");
                    })
                    .setRightButton("取消", v -> {

                    }).show();
            return;
        }
        if (TextUtils.isEmpty(order_sn)){
            ToastyUtil.normalToast(this,"订单号不合法");
            return;
        }
        // Only emptiness is checked; the string is passed on without being parsed.
        if (TextUtils.isEmpty(money)){
            ToastyUtil.normalToast(this,"订单金额不能小于0");
            return;
        }
        Map<String,String> map = new HashMap<>();
        // Example: if is_offline equals OFFLINE's value and the address is non-empty, the address
        // field is added. OFFLINE with an empty address stops here with a toast. Any other
        // is_offline skips the address entirely.
        if (is_offline == GoodsType.OFFLINE.getValue() && !TextUtils.isEmpty(addressJson)){//实物商品
            map.put("address",addressJson);
        }else if (is_offline == GoodsType.OFFLINE.getValue() && TextUtils.isEmpty(addressJson)){
            ToastyUtil.normalToast(this,"冲印地址不能为空");
            return;
        }
        map.put("token",token);
        map.put("order_sn",order_sn);
        // Sends whatever selectPayType last stored, 1 by default.
        map.put("pay_type",String.valueOf(payType));
        map.put("money",money);
        startOrderRequest(map);
    }

    /**
     * Turns each map entry into a multipart form part and posts the parts to pay_goods with the
     * loading window shown. On status 1 it opens the returned code_url.
     */
    private void startOrderRequest(Map<String,String> map){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The fields follow HashMap iteration order, not the order in which they were put.
        for (Map.Entry<String,String> entry : map.entrySet()){
            builder.addPart(MultipartBody.Part.createFormData(entry.getKey(),entry.getValue()));
        }
        RetrofitApi.init().pay_goods(builder.build().parts())
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(),getSupportFragmentManager()))
                .subscribe(new Consumer<PayGoodsBean>() {
                    @Override
                    public void accept(PayGoodsBean payGoodsBean) throws Throwable {
                        Log.e("PayGoodsBean==",payGoodsBean.getResult());
                        if (payGoodsBean.getStatus() == 1){
                            // Set before leaving, so that the next onResume sends the user to
                            // MainActivity.
                            isPayRequest = "true";
                            // ACTION_VIEW with CATEGORY_BROWSABLE hands code_url to any app that
                            // can open that URI.
                            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                            intentUrl.addCategory(Intent.CATEGORY_BROWSABLE);
                            intentUrl.setData(Uri.parse(payGoodsBean.getData().getCode_url()));
                            startActivity(intentUrl);
                        }else {
                            ToastyUtil.errorToast(PrePayActivity.this,payGoodsBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        Log.e("PayGoodsBean==","失败");
                        // A transport failure gets a fixed message, while a non-1 status above
                        // shows the server's msg.
                        ToastyUtil.errorToast(PrePayActivity.this,"请求失败");
                    }
                });
    }

    /**
     * Reads the token from SPUtils rather than AppGlobals, then posts the app channel, a fixed
     * goods_id of "1", merchant type sandH5 and payType to payOrder on the io scheduler, and opens
     * the returned code_url on the main thread. Unlike startOrderRequest, it shows no loading
     * window, checks no status and does not set isPayRequest.
     */
    public void startSandePay() {
        SPUtils.getInstance(mContext);
        String token = (String) SPUtils.get("user_token", "");
        if (TextUtils.isEmpty(token)) {
            new LogoutAlertDialog(mContext).builder().setTitle("未登录")
                    .setMsg("是否重新登录")
                    .setLeftButton("确定", v -> {
                        AppGlobals.loginUserAccount("确定登录");
                    })
                    .setRightButton("取消", v -> {

                    }).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channel", BaseApplication.CHANNEL);
        map.put("goods_id", "1");
        map.put("token", token);

        //支付商户类型
        map.put("merchant_type", "sandH5");
        //支付方式：1-微信 2-支付宝
        map.put("pay_type", payType);

        RetrofitApi.init().payOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayBean>() {
                    @Override
                    public void accept(PayBean payBean) throws Throwable {
                        Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                        intentUrl.addCategory(Intent.CATEGORY_BROWSABLE);
                        intentUrl.setData(Uri.parse(payBean.getData().getCode_url()));
                        startActivity(intentUrl);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // Failures are only logged; the user sees no message.
                        Log.e("PrePayActivity","pay_goods");
                    }
                });
    }

    public void startAlipayPay() {

    }

    private static final String orderInfo = "alipay_root_cert_sn=687b59193f3f462dd5336e5abf83c5d8_02941eef3187dddf3d3b83462e1dfcf6&alipay_sdk=alipay-sdk-php-2020-04-15&app_cert_sn=91f695bfa780dc9f7446664b55a3971c&app_id=YOUR_APP_ID&biz_content=%7B%22out_trade_no%22%3A%221631678278%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22total_amount%22%3A%220.01%22%2C%22subject%22%3A%22%E8%AE%A2%E5%8D%95%E6%A0%87%E9%A2%98%22%2C%22body%22%3A%22%E8%AE%A2%E5%8D%95%E6%8F%8F%E8%BF%B0%22%7D&charset=UTF-8&format=json&method=alipay.trade.app.pay&notify_url=https%3A%2F%2Fpay-notify.example%2Fdemo1&sign_type=RSA2&timestamp=2021-09-15+11%3A57%3A58&version=1.0&sign=hZ5rM1S5XuUto%2F89ViJMeJNQTllD7AFvF0EPfAq6v7tLCLytdJ7bbycDK%2F3OEmlavhb1VB8vrHwoUaPf%2B3cGmhU3U%2BK%2FDQ8Idf3xUuT%2BKIi03XSHikUyfBJmVZj5yN%2FOga4FWOVQ8X8TCbOsbkRTbeeO4nnxJcQih%2FsAA4LEnNXjTrCiBv6BGxzQ7ySmsaL8mBTZhAjkXqIHopSDvUtNpmCw4zzGXQdzl%2Feur5%2B8C%2FnPOA2eV0EEl0JECDxe0Sq2qaOypD4nsWJjdmr22x%2BgWunRUzrN2j1vsmi1Vhzq3Za6mMflk1OxYKV1EVedhLQPAWCikFH%2FlK%2FiOSZSVs6t7Q%3D%3D";

    public void startWeChatPay(WeChatBean bean) {

    }

    /**
     * Handles messages on the main looper. For SDK_PAY_FLAG it casts msg.obj to Map<String,
     * String>, so any other object type throws. Messages with other what values are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastyUtil.normalToast(mContext,"支付成功");
                } else {
                    ToastyUtil.normalToast(mContext,"支付失败");
                }
            }
        }
    };
}
