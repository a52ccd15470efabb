/*
 * Shows the user's avatar, name, ID code and mobile from the UserBean passed in the intent, and
 * lets each be edited. The name, ID and mobile rows each open an EditAlertDialog whose input
 * listeners fill the shared postMap, and its save button checks those entries before calling
 * clickSaveRequest. Picking an avatar goes through PictureSelector with Luban compression, stores
 * the compressed path in filePath and saves at once. clickSaveRequest adds the stored token,
 * builds multipart parts from filePath and postMap, posts them through RetrofitApi, and on status
 * 1 redraws the views from the returned bean.
 */
package com.belvenor.zjzzp.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.belvenor.zjzzp.app.GlideEngine;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.databinding.ActivityUserinfoBinding;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.view.EditAlertDialog;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class UserInfoActivity extends BaseActivity {
    ActivityUserinfoBinding binding;
    /**
     * Replaced by an empty Data when setUserData gets a null bean; the name and mobile dialogs
     * compare new input against it.
     */
    UserBean.Data userData;
    /**
     * Form fields for the next request, filled by dialog listeners and read by clickSaveRequest.
     * Each row click clears it first, so values typed in one dialog never reach another dialog's
     * request.
     */
    Map<String,String> postMap = new HashMap<>();
    @Override
    protected void initView() {
        binding = ActivityUserinfoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Null when the extra is missing; setUserData handles that case.
        UserBean bean = (UserBean) getIntent().getSerializableExtra("userBean");
        setUserData(bean);
    }

    /**
     * Used both at start and after a successful update with the server's returned bean. A null
     * bean leaves the views as they are and only installs an empty Data.
     */
    private void setUserData(UserBean bean){
        if(bean!=null){
            userData = bean.getData();
            Glide.with(mContext).load(userData.getAvatar()).into(binding.userIcon);
            binding.userName.setText(userData.getName());
            binding.userId.setText(userData.getId_code());
            binding.userMobile.setText(userData.getMobile());
        }else{
            userData = new UserBean.Data();
        }

    }

    @Override
    protected void initClick() {
        binding.tvToolbar.setNavigationOnClickListener((v) -> finish());
        //头像点击
        binding.userIcon.setOnClickListener((v) -> SelectPicture());
        //用户昵称
        binding.layoutUserName.setOnClickListener((v) -> {

            postMap.clear();
            new EditAlertDialog(mContext).builder().setTitle("用户昵称修改")
                    .setUserIdTitle("昵称:","请输入昵称")
                    .setUserIdInputListenter((name) -> {
                        postMap.put("name",name);
                    })
                    .setSaveButton("保存", (dialog) -> {

                        // The listener keeps the latest input, so an empty or never-typed name
                        // shows a toast and keeps the dialog open.
                        if(TextUtils.isEmpty(postMap.get("name"))){
                            ToastyUtil.normalToast(this,"昵称不能为空");
                            return;
                        }

                        // The dialog closes before the duplicate check, so an unchanged name still
                        // closes it but sends nothing.
                        dialog.clickDismiss();

                        if(userData != null){
                            String newName =postMap.get("name");
                            // Example: current name "Tom" and typed "Tom" gives the toast and no
                            // request; typed "Tomas" goes on to save.
                            if(!TextUtils.isEmpty(newName) && !TextUtils.isEmpty(userData.getName()) &&
                                    newName.equals(userData.getName())){
                                ToastyUtil.normalToast(mContext,"新旧昵称重复");
                                return;
                            }
                        }

                        clickSaveRequest();
                    })
                    .show();
        });
        //用户ID
        binding.layoutUserId.setOnClickListener((v) -> {
            postMap.clear();
            //编辑框
            new EditAlertDialog(mContext).builder().setTitle("用户ID修改")
                    .setUserIdTitle("ID 输入","请输入以前设备的ID绑定")
                    .setUserIdInputListenter((idCode) -> {
                        //ID的输入
                        postMap.put("id_code",idCode);
                    })
                    .setUserMobileTitle("手机号码:","请输入绑定的手机号码")
                    .setMobileInputListenter((mobile,msgId) -> {
                        //手机号码
                        postMap.put("mobile",mobile);
                        // The message id arrives together with the number; the save checks below
                        // refuse to send while it is empty.
                        postMap.put("msg_id",msgId);
                    })
                    .setVCodeTitle("验证码:","请输入验证码")
                    .setvCodeInputListenter((code) -> {
                        //验证码的输入
                        postMap.put("code",code);
                    })
                    .setVCodeBtnTitle("获取验证码")
                    .setDes("提示:该手机号码为您在以前设备中app-我的页面: 绑定手机号码窗口创建")
                    .setSaveButton("保存", (dialog) -> {

                        // Checks run in the order id_code, mobile, msg_id, code; the first empty
                        // one shows its toast and the dialog stays open.
                        if(TextUtils.isEmpty(postMap.get("id_code"))){
                            ToastyUtil.normalToast(this,"ID不能为空");
                            return;
                        }

                        if(TextUtils.isEmpty(postMap.get("mobile"))){
                            ToastyUtil.normalToast(this,"手机号不能为空");
                            return;
                        }
                        if(TextUtils.isEmpty(postMap.get("msg_id"))){
                            ToastyUtil.normalToast(this,"请先获取验证码");
                            return;
                        }
                        if(TextUtils.isEmpty(postMap.get("code"))){
                            ToastyUtil.normalToast(this,"验证码不能为空");
                            return;
                        }

                        // Unlike the name and mobile dialogs, nothing is compared with the current
                        // values before sending.
                        dialog.clickDismiss();
                        clickSaveRequest();
                    })
                    .show();

        });
        //绑定手机号
        binding.layoutUserMobile.setOnClickListener((v) -> {

            postMap.clear();
            new EditAlertDialog(mContext).builder().setTitle("绑定手机号码")
                    .setDes("提示:绑定手机号可以用于更改您的用户ID,请谨慎修改您的手机号码!")
                    .setUserMobileTitle("手机号码:","请输入绑定的手机号码")
                    .setMobileInputListenter((mobile,msgId) -> {
                        //手机号码
                        postMap.put("mobile",mobile);
                        postMap.put("msg_id",msgId);
                    })
                    .setVCodeTitle("验证码:","请输入验证码")
                    .setvCodeInputListenter((code) -> {
                        //验证码的输入
                        postMap.put("code",code);
                    })
                    .setVCodeBtnTitle("获取验证码")
                    .setSaveButton("保存", (dialog) -> {

                        // Same checks as the ID dialog, without id_code.
                        if(TextUtils.isEmpty(postMap.get("mobile"))){
                            ToastyUtil.normalToast(this,"手机号不能为空");
                            return;
                        }
                        if(TextUtils.isEmpty(postMap.get("msg_id"))){
                            ToastyUtil.normalToast(this,"请先获取验证码");
                            return;
                        }
                        if(TextUtils.isEmpty(postMap.get("code"))){
                            ToastyUtil.normalToast(this,"验证码不能为空");
                            return;
                        }

                        dialog.clickDismiss();

                        String newMobile = postMap.get("mobile");
                        if(userData != null){
                            // A number equal to the one already bound gives a toast and sends
                            // nothing.
                            if( !TextUtils.isEmpty(newMobile) && !TextUtils.isEmpty(userData.getMobile()) &&
                                    newMobile.equals(userData.getMobile())){
                                ToastyUtil.normalToast(mContext,"此手机号已绑定");
                                return;
                            }
                        }

                        clickSaveRequest();
                    })
                    .show();
        });
    }

    /**
     * 保存数据
     */
    public void clickSaveRequest(){
        // Without a token the method returns silently: no request and no toast.
        String token = AppGlobals.getUserToken();
        if(TextUtils.isEmpty(token)){
            return;
        }
        // The token is sent as an ordinary form field alongside the dialog's entries.
        postMap.put("token",token);
        //拼装请求参数
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // filePath stays set after a successful pick, so every later save, name and mobile edits
        // included, uploads that image again as avatar.
        if(!TextUtils.isEmpty(filePath)){
            //有头像时候
            File file = new File(filePath);
            RequestBody imageBody = RequestBody.create(file,MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("avatar",file.getName(),imageBody);
        }
        //文字
        for (Map.Entry<String, String> entry : postMap.entrySet()) {
            // 获取键
            String key = entry.getKey();
            // 获取值
            String value = entry.getValue();

            // Each postMap entry becomes a plain text form part; HashMap iteration order is
            // unspecified, so the part order may vary.
            builder.addPart(MultipartBody.Part.createFormData(key,value));
        }

        //直接提交
        RetrofitApi.init().userUpdate(builder.build().parts())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Throwable {
                        // The request runs on the io scheduler and results arrive on the main
                        // thread, so views can be touched here. Any status other than 1 shows the
                        // server's result text as the toast.
                        if(userBean.getStatus()==1){
                            ToastyUtil.normalToast(mContext,"修改成功");
                            // Redrawing from the returned bean also refreshes userData, which the
                            // next duplicate checks compare against.
                            setUserData(userBean);
                        }else {
                            ToastyUtil.normalToast(mContext,userBean.getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Network and parsing errors end here with a generic failure toast;
                        // userData and the views are left unchanged.
                        ToastyUtil.errorToast(mContext,"修改失败");
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * Path of the last compressed avatar image, set by the picker result and read by
     * clickSaveRequest.
     */
    private String filePath;
    /**
     * 选择图片
     */
    protected void SelectPicture() {
        // Opens the gallery for a single image; the chosen file passes through Luban before the
        // result callback runs.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                    // Luban reports back through call: the compressed file's absolute path on
                    // success, or null on error.
                    Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (call != null) {
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();
                })
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Assigned before the check, so a failed pick also clears any earlier path
                        // and later saves stop sending the old avatar.
                        filePath = result.get(0).getCompressPath();
                        // A failed compression leaves no path: nothing is shown or sent.
                        if (TextUtils.isEmpty(filePath)) {
                            ToastyUtil.errorToast(mContext, "图片处理失败");
                            return;
                        }
                        Glide.with(mContext).load(new File(filePath)).into(binding.userIcon);
                        // Picking an image saves immediately, without the fields the last
                        // dialog left in postMap.
                        postMap.clear();
                        clickSaveRequest();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 过滤输入的表情字符,只保留字母、数字和汉字
     */
    public static String stringFilter(String content) throws PatternSyntaxException{
        // Removes every character except ASCII letters, digits and the CJK range U+4E00 to U+9FA5,
        // spaces and punctuation included; for example "Hi 你好!" becomes "Hi你好".
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        return m.replaceAll("").trim();
    }
}
