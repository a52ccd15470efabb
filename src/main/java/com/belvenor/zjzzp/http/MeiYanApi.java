package com.belvenor.zjzzp.http;

import com.belvenor.zjzzp.bean.photomakeutil.MeiYanProperty;
import com.belvenor.zjzzp.http.response.RpAliPhotoBg;
import com.belvenor.zjzzp.http.response.RpMeiYan;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The image services (beauty, background change). They live on the same server as RetrofitApi
 * (same base URL setting).
 */
public class MeiYanApi {

    interface MeiYanService {
        /** image + whitening, smoothing, thinface, shrink_face, enlarge_eye, remove_eyebrow, filter_type. */
        @FormUrlEncoded
        @POST("api/meiYan")
        Observable<RpMeiYan> meiYan(@FieldMap Map<String, String> map);

        /** One effect: image, type (a MeiyanType name), value. */
        @FormUrlEncoded
        @POST("api/meiYan2")
        Observable<RpMeiYan> meiYan2(@Field("image") String base64, @Field("type") String type,
                                     @Field("value") String value);

        /** Status 0 = done, data.result = URL of the new image. */
        @FormUrlEncoded
        @POST("api/photoBg")
        Observable<RpAliPhotoBg> photoBg(@Field("image") String base64, @Field("color") String color);
    }

    private MeiYanService service() {
        return RetrofitApi.retrofit().create(MeiYanService.class);
    }

    /** Status 1 = done, data.result = the new image as Base64 JPEG. */
    public Observable<RpMeiYan> meiYan(String base64, MeiYanProperty property) {
        Map<String, String> map = new HashMap<>();
        map.put("image", base64);
        map.put("whitening", String.valueOf(property.getWhitening()));
        map.put("smoothing", String.valueOf(property.getSmoothing()));
        map.put("thinface", String.valueOf(property.getThinface()));
        map.put("shrink_face", String.valueOf(property.getShrink_face()));
        map.put("enlarge_eye", String.valueOf(property.getEnlarge_eye()));
        map.put("remove_eyebrow", String.valueOf(property.getRemove_eyebrow()));
        map.put("filter_type", String.valueOf(property.getFilter_type()));
        return service().meiYan(map);
    }

    /** The data part of the answer; a failed call ends in an error. */
    public Observable<RpMeiYan.DataBean> meiYan2(String base64, String type, String value) {
        return service().meiYan2(base64, type, value).map(rp -> {
            if (rp.getStatus() != 1 || rp.getData() == null) {
                throw new IllegalStateException("meiYan2 failed: " + rp.getMsg());
            }
            return rp.getData();
        });
    }

    public Observable<RpAliPhotoBg> photoBg(String base64, String color) {
        return service().photoBg(base64, color);
    }
}
