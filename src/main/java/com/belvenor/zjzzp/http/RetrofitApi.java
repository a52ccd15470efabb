/*
 * Builds and caches one Retrofit client for the backend and hands out ApiService proxies from it.
 * On each retrofit() call the base URL is resolved from the system property, falling back to the
 * BASE_URL field, and made to end in '/'. When that URL differs from the one the cached client was
 * built with, a new OkHttp client and Retrofit are built and cached. Every ApiService method
 * returns an RxJava Observable whose JSON body Gson parses into a bean, and no request is sent
 * until something subscribes.
 */
package com.belvenor.zjzzp.http;

import com.belvenor.zjzzp.bean.BannerBean;
import com.belvenor.zjzzp.bean.BaseBean;
import com.belvenor.zjzzp.bean.CaseBean;
import com.belvenor.zjzzp.bean.GoodsListBean;
import com.belvenor.zjzzp.bean.HomeHotBean;
import com.belvenor.zjzzp.bean.HomeListBean;
import com.belvenor.zjzzp.bean.KindBean;
import com.belvenor.zjzzp.bean.MoreSizeBean;
import com.belvenor.zjzzp.bean.OrderDetailBean;
import com.belvenor.zjzzp.bean.OrderListBean;
import com.belvenor.zjzzp.bean.OrderSendBean;
import com.belvenor.zjzzp.bean.PayBean;
import com.belvenor.zjzzp.bean.PayConfigBean;
import com.belvenor.zjzzp.bean.PayGoodsBean;
import com.belvenor.zjzzp.bean.PreOrderBean;
import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.http.response.RpFaceAuth;
import com.belvenor.zjzzp.http.response.RpHuanZhuang;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app's backend. The address is a setting: system property "zjzzp.base_url" (read on every
 * init(), so a test may set it late), else BASE_URL.
 */
public class RetrofitApi {

    public static final String BASE_URL_PROPERTY = "zjzzp.base_url";
    /**
     * Public and mutable: set at class load from the property with a localhost default, then
     * consulted by baseUrl only while the property is unset, so assigning it changes the URL of
     * later retrofit() calls.
     */
    public static String BASE_URL = System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/");

    /**
     * Cache pair guarded by the class lock of retrofit(); retrofitUrl records the URL the cached
     * instance was built with.
     */
    private static Retrofit retrofit;
    private static String retrofitUrl;

    /** Current base URL, always ending with "/". */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Shared Retrofit for the current base URL (rebuilt when the URL changes). */
    static synchronized Retrofit retrofit() {
        String url = baseUrl();
        if (retrofit == null || !url.equals(retrofitUrl)) {
            // A rebuild also creates a fresh OkHttpClient; nothing here keeps the previous one.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // The RxJava3 adapter is what lets ApiService methods return Observable, and the Gson
            // converter maps response bodies onto the bean classes.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Recorded only after build succeeds, so a malformed URL that makes baseUrl throw
            // leaves the previous client and URL cached.
            retrofitUrl = url;
        }
        return retrofit;
    }

    /**
     * Each call returns a new proxy bound to whichever Retrofit is current, so a URL change
     * reaches callers that call init again, not proxies they already hold.
     */
    public static ApiService init() {
        return retrofit().create(ApiService.class);
    }

    /** Every call is a POST under "api/". Status 1 = success unless noted. */
    public interface ApiService {

        // ---- catalogue ----
        @FormUrlEncoded
        @POST("api/banner")
        Observable<BannerBean> banner(@Field("app_id") String appId);

        @FormUrlEncoded
        @POST("api/showtypes")
        Observable<KindBean> showtypes(@Field("app_id") String appId);

        @FormUrlEncoded
        @POST("api/hotTtem")
        Observable<HomeHotBean> hotTtem(@Field("app_id") String appId);

        @FormUrlEncoded
        @POST("api/index")
        Observable<HomeListBean> index(@Field("app_id") String appId);

        @FormUrlEncoded
        @POST("api/showsoods")
        Observable<GoodsListBean> showsoods(@Field("type_id") String typeId);

        @FormUrlEncoded
        @POST("api/casebanner")
        Observable<CaseBean> casebanner(@Field("app_id") String appId);

        @FormUrlEncoded
        @POST("api/allgoods")
        Observable<GoodsListBean> allgoods(@Field("token") String token);

        /**
         * Keyed by order_sn, not app_id or token like the catalogue calls around it.
         */
        @FormUrlEncoded
        @POST("api/alltype")
        Observable<MoreSizeBean> alltype(@Field("order_sn") String orderSn);

        // ---- user ----
        /** Device login: a new device gets a new user; UserBean.data.token. */
        @FormUrlEncoded
        @POST("api/login")
        Observable<UserBean> login(@Field("device_id") String deviceId, @Field("app_id") String appId);

        @FormUrlEncoded
        @POST("api/userInfo")
        Observable<UserBean> userInfo(@Field("token") String token);

        /** Parts: token, and name | mobile+msg_id+code | id_code+mobile+msg_id+code, avatar file. */
        @Multipart
        @POST("api/userUpdate")
        Observable<UserBean> userUpdate(@Part List<MultipartBody.Part> parts);

        /** BaseBean.result = msg_id. */
        @FormUrlEncoded
        @POST("api/smsCode")
        Observable<BaseBean> smsCode(@Field("mobile") String mobile);

        /** Tracking event: token, type, ontype. */
        @FormUrlEncoded
        @POST("api/maiDian")
        Observable<BaseBean> maiDian(@FieldMap Map<String, String> map);

        // ---- orders ----
        /** token, is_offline 0|1, goods_id, start_color, the photo: prev_url (URL or Base64), previ_makurl, previ_prturl, download_url, down_prturl. */
        @FormUrlEncoded
        @POST("api/createOrder")
        Observable<PreOrderBean> createOrder(@FieldMap Map<String, String> map);

        /** token, order_sn, goods_ids ("3,7,12"). */
        @FormUrlEncoded
        @POST("api/addSize")
        Observable<PreOrderBean> addSize(@FieldMap Map<String, String> map);

        /** token, order_sn, goods_id, num. */
        @FormUrlEncoded
        @POST("api/changeNum")
        Observable<PreOrderBean> changeNum(@FieldMap Map<String, String> map);

        /** token, order_sn, address (AddressEntity JSON). */
        @FormUrlEncoded
        @POST("api/saveAddress")
        Observable<BaseBean> saveAddress(@FieldMap Map<String, String> map);

        /** token, order_sn, send_type (1-based). */
        @FormUrlEncoded
        @POST("api/setLogistics")
        Observable<PreOrderBean> setLogistics(@FieldMap Map<String, String> map);

        /** token, is_offline, page (1-based). */
        @FormUrlEncoded
        @POST("api/orderList")
        Observable<OrderListBean> orderList(@FieldMap Map<String, String> map);

        /** token, order_sn: cancels a waiting order. */
        @FormUrlEncoded
        @POST("api/offorder")
        Observable<BaseBean> offorder(@FieldMap Map<String, String> map);

        /** token, order_sn. */
        @FormUrlEncoded
        @POST("api/orderinfo")
        Observable<OrderDetailBean> orderinfo(@FieldMap Map<String, String> map);

        /**
         * Takes only order_sn, with no token, unlike the other order calls above.
         */
        @FormUrlEncoded
        @POST("api/send")
        Observable<OrderSendBean> send(@Field("order_sn") String orderSn);

        // ---- payment ----
        @FormUrlEncoded
        @POST("api/payset")
        Observable<PayConfigBean> payset(@Field("app_id") String appId);

        /** Parts: token, order_sn, pay_type, money, address (print orders). */
        @Multipart
        @POST("api/pay_goods")
        Observable<PayGoodsBean> pay_goods(@Part List<MultipartBody.Part> parts);

        /** channel, goods_id, token, merchant_type, pay_type. */
        @FormUrlEncoded
        @POST("api/payOrder")
        Observable<PayBean> payOrder(@FieldMap Map<String, Object> map);

        // ---- image services ----
        @FormUrlEncoded
        @POST("api/facedetection")
        Observable<RpFaceAuth> facedetection(@Field("image") String base64);

        /**
         * Three form fields: the image as Base64 plus clothes and color values.
         */
        @FormUrlEncoded
        @POST("api/huanZhuanng")
        Observable<RpHuanZhuang> huanZhuanng(@Field("image") String base64, @Field("clothes") String clothes,
                                             @Field("color") String color);
    }
}
