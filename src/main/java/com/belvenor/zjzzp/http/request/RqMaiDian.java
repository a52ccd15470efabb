package com.belvenor.zjzzp.http.request;

import com.belvenor.zjzzp.http.RetrofitApi;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Tracking event ("埋点"): which screen or goods the user reached. The answer is ignored.
 */
public class RqMaiDian {

    /** type: a goods was opened (ontype = goods name); punch: print order; elect: electronic order. */
    public enum MaiDianType {
        type, punch, elect
    }

    private final MaiDianType type;
    private String ontype = "";

    private RqMaiDian(MaiDianType type) {
        this.type = type;
    }

    public static RqMaiDian getInstance(MaiDianType type) {
        return new RqMaiDian(type);
    }

    public RqMaiDian setOntype(String ontype) {
        this.ontype = ontype == null ? "" : ontype;
        return this;
    }

    /** Sends the event in the background; errors and answers are ignored. */
    public void maiDian(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token == null ? "" : token);
        map.put("type", type.name());
        map.put("ontype", ontype);
        RetrofitApi.init().maiDian(map)
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> {
                }, throwable -> {
                });
    }
}
