/*
 * Fills four address fields, checks them in a fixed order and posts them with the user token and
 * the order number. initData writes into the binding, so the binding built in initView must exist
 * before initData runs. saveAddress gathers the trimmed text, stops at the first failed check, and
 * on success returns the posted JSON to the caller.
 */
package com.belvenor.zjzzp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.BaseBean;
import com.belvenor.zjzzp.databinding.AcEditAddressBinding;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.entity.AddressEntity;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits the delivery address of the order in "order_sn". Save stores the AddressEntity JSON on the
 * order and returns RESULT_OK with the same JSON under "address". An optional "address" extra
 * fills the fields.
 */
public class AcEditAddressActivity extends BaseActivity {

    AcEditAddressBinding binding;
    /**
     * Read once in initData; a null or empty value blocks the save with a toast, checked only
     * after every field and the token have passed.
     */
    private String order_sn;

    @Override
    protected void initView() {
        binding = AcEditAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        order_sn = getIntent().getStringExtra("order_sn");
        String json = getIntent().getStringExtra("address");
        // An empty or absent extra skips parsing, so the fields start blank.
        if (!TextUtils.isEmpty(json)) {
            try {
                // Malformed JSON is caught below; the JSON literal null makes Gson return null,
                // which is why the result is checked before use.
                AddressEntity entity = new Gson().fromJson(json, AddressEntity.class);
                if (entity != null) {
                    binding.deliveryName.setText(entity.getName());
                    binding.deliveryPhone.setText(entity.getPhone());
                    binding.deliveryRegion.setText(entity.getRegion());
                    binding.deliveryDetailAddress.setText(entity.getDetail());
                }
            } catch (JsonSyntaxException e) {
                // not an address: start with empty fields
            }
        }
    }

    @Override
    protected void initClick() {
        binding.tvToolbar.setNavigationOnClickListener(view -> finish());
        binding.saveBtn.setOnClickListener(view -> saveAddress());
    }

    /**
     * Trimming makes a field of only spaces count as empty, and a null Editable gives the empty
     * string instead of throwing.
     */
    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Every field is required; the first empty one is named in a toast and nothing is sent.
     */
    private void saveAddress() {
        // Example: a name of two spaces trims to "" and the first check shows its toast, so
        // nothing is sent.
        String name = text(binding.deliveryName);
        String phone = text(binding.deliveryPhone);
        String region = text(binding.deliveryRegion);
        String detail = text(binding.deliveryDetailAddress);
        if (TextUtils.isEmpty(name)) {
            ToastyUtil.normalToast(this, "请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastyUtil.normalToast(this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            ToastyUtil.normalToast(this, "请输入所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastyUtil.normalToast(this, "请输入详细地址");
            return;
        }
        // The token is checked after the fields, so a logged-out user still sees field errors
        // first.
        String token = AppGlobals.getUserToken();
        if (TextUtils.isEmpty(token)) {
            ToastyUtil.normalToast(this, "未登录");
            return;
        }
        if (TextUtils.isEmpty(order_sn)) {
            ToastyUtil.normalToast(this, "订单号不合法");
            return;
        }
        // Closes the keyboard before the request starts.
        closeKeyboardInput();
        // The JSON is built once and used twice, as the posted "address" field and as the result
        // extra, so the caller gets exactly the text that was sent.
        String json = new Gson().toJson(new AddressEntity(name, phone, region, detail));
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("order_sn", order_sn);
        map.put("address", json);
        RetrofitApi.init().saveAddress(map)
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance(), getSupportFragmentManager()))
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Throwable {
                        // Only status 1 counts as success; the activity then ends with RESULT_OK,
                        // and ChongyinOrderActivity reads the JSON back under the same "address"
                        // key.
                        if (bean.getStatus() == 1) {
                            Intent data = new Intent();
                            data.putExtra("address", json);
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            // Any other status shows the backend message and keeps the screen
                            // open, with the typed fields intact, for another try.
                            ToastyUtil.errorToast(AcEditAddressActivity.this, bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A network or parse failure shows a fixed message; the fields stay as
                        // typed.
                        ToastyUtil.errorToast(AcEditAddressActivity.this, "请求失败");
                    }
                });
    }
}
