/*
 * Collects an applicant's details and optional image attachments, submits an exam sign-up, then
 * opens a result or payment screen. The order JSON in the "data" extra supplies the task ids, the
 * free and check flags and the tips text. A local UUID serves as the sign-up id until getId
 * replaces it with one from the server. User info from the server pre-fills the form when it has
 * an ID card number. On submit the fields are checked, then attachments are uploaded one at a time
 * under the sign-up id, and the sign-up is sent only after the last upload succeeds.
 */
package com.alvevex.exam.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.allen.library.interceptor.Transformer;
import com.github.gzuliyujiang.wheelpicker.SexPicker;
import com.github.gzuliyujiang.wheelpicker.entity.SexEntity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.UserInfo;
import com.alvevex.exam.bean.part3.ExaminationParam;
import com.alvevex.exam.databinding.ActivityExaminationInBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.activity.pay.OrderInfoBean;
import com.alvevex.exam.ui.activity.pay.PayActivity;
import com.alvevex.exam.ui.adapter.part3.ExaminationFileAddAdapter;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.util.GlideEngine;
import com.alvevex.exam.util.ObsUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 提交报名
 */
public class ExaminationInActivity extends BaseActivity<ActivityExaminationInBinding> {

    private ExaminationFileAddAdapter examinationFileAdapter;
    /**
     * Selected images. This stays null until the picker returns, and the adapter, the delete
     * handler and uploadFile all work on this one list.
     */
    private List<LocalMedia> localPicList;
    private ExaminationParam param = new ExaminationParam();
    /**
     * Collects the uploaded URLs as one comma-separated string; a new builder is made for each
     * submit.
     */
    private StringBuilder stringBuilder;
    private String orderInfo;
    /**
     * Index of the attachment being uploaded. It is reset to 0 before each upload chain.
     */
    private int tempPosition = 0;
    /**
     * isFree and isCheck come from the order info and decide which screen opens after a successful
     * submit.
     */
    private boolean isFree = false;
    private boolean isCheck = false;
    private SexPicker sexPicker;

    @Override
    public Builder configToolbar() {
        return new Builder().title("提交报名");
    }

    @Override
    public void initView() {
        orderInfo = getIntent().getStringExtra("data");
        // Gives the sign-up an id straight away, so uploads still have one if getId fails.
        param.setId(ExamUtil.getUUID());
        // Without order JSON the task ids, flags, tips and user id stay unset.
        if (!TextUtils.isEmpty(orderInfo)) {
            OrderInfoBean orderInfoBean = new Gson().fromJson(orderInfo, OrderInfoBean.class);
            if (null != orderInfoBean) {
                param.setExamTaskId(orderInfoBean.getGoodsid());
                param.setExamTaskRuleId(orderInfoBean.getClassid());
                isFree = orderInfoBean.isFree();
                isCheck = orderInfoBean.isCheck();
                binding.tips.setText(orderInfoBean.getTips());
                // Stored user id, or "0" when none is saved.
                param.setUserId(getStorage().getString("user_id", "0"));
            }
        }
        examinationFileAdapter = new ExaminationFileAddAdapter();
        binding.data.setAdapter(examinationFileAdapter);

        initGenderPicker();
    }

    @Override
    public void initData() {
        // Runs alongside the user-info request; its reply replaces the local id only when it is
        // non-empty.
        getId();
        showLoading();
        ApiHelper.getLoginApi()
                .userInfoApi()
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<UserInfo>() {
                    @Override
                    protected void onError(String msg, boolean login) {
                        hideLoading();
                        if (login) {
                            jump2Login();
                        } else
                            ToastUtils.s(ExaminationInActivity.this, msg);
                    }

                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        hideLoading();
                        // The form is pre-filled only when an ID card number is on file; otherwise
                        // every field is left for the user to type.
                        if (!TextUtils.isEmpty(userInfo.getMaterialIdCard())) {
                            binding.name.setText(userInfo.getMaterialName());
                            binding.identify.setText(userInfo.getMaterialIdCard());
                            binding.phone.setText(userInfo.getMaterialPhone());
                            binding.sex.setText(userInfo.getSexStr());
                        }
                    }
                });
    }

    @Override
    public void initListener() {

        binding.c4.setOnClickListener(v -> {
            sexPicker.show();
        });


        binding.addFile.setOnClickListener(v -> select());

        examinationFileAdapter.addChildClickViewIds(R.id.delete);
        examinationFileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes the picture from the list the adapter shows, so the adapter's position
            // matches this list.
            localPicList.remove(position);
            examinationFileAdapter.notifyDataSetChanged();
        });


        binding.submit.setOnClickListener(v -> {

            // The fields are checked in the order name, ID number, phone, sex; the first empty one
            // shows a toast and stops the submit.
            String nname = binding.name.getText().toString();
            String identify = binding.identify.getText().toString();
            String phone = binding.phone.getText().toString();
            String sex = binding.sex.getText().toString();

            if (TextUtils.isEmpty(nname)) {
                ToastUtils.s(this, "请输入姓名！");
                return;
            }
            if (TextUtils.isEmpty(identify)) {
                ToastUtils.s(this, "请输入身份证号！");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.s(this, "请输入手机号！");
                return;
            }

            if (TextUtils.isEmpty(sex)) {
                ToastUtils.s(this, "请选择性别！");
                return;
            }
            // The sign-up carries the applicant's details; sex as the records read it (0 男, 1 女, 2 未知).
            param.setUserName(nname);
            param.setUserCard(identify);
            param.setUserPhone(phone);
            param.setUserSex("男".equals(sex) ? 0 : "女".equals(sex) ? 1 : 2);

            // With no attachments the sign-up is sent at once; otherwise the upload chain runs
            // first and submits when it ends.
            if (null != localPicList && localPicList.size() > 0) {
                stringBuilder = new StringBuilder();
                tempPosition = 0;
                uploadFile();
            } else {
                submitMethod();
            }
        });


    }

    /**
     * 获取报名ID
     */
    private void getId() {
        ApiHelper.getHomeApi().getIdApi().compose(Transformer.switchSchedulers()).subscribe(new MyDataObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                // An empty reply keeps the local UUID.
                if (!TextUtils.isEmpty(s))
                    param.setId(s);
            }

            // Errors are ignored, so the local UUID stays as the sign-up id.
            @Override
            protected void onError(String msg, boolean login) {

            }
        });
    }



    /**
     * 初始化性别
     */
    private void initGenderPicker() {
        sexPicker = new SexPicker(this);
        sexPicker.setBodyWidth(140);
        // Only the two named sexes are offered, so a picked value always maps to 0 or 1 on submit.
        sexPicker.setIncludeSecrecy(false);
        sexPicker.setDefaultValue("男");
        sexPicker.setOnOptionPickedListener((position, item) -> {
            SexEntity male = (SexEntity) item;
            binding.sex.setText(male.getName());
        });
        // While the wheel scrolls, the picker title shows the item currently under the selector.
        sexPicker.getWheelLayout().setOnOptionSelectedListener((position, item) ->
                sexPicker.getTitleView().setText(sexPicker.getWheelView().formatItem(position)));
        sexPicker.getOkView().setTextColor(Color.parseColor("#4364F8"));
        sexPicker.getWheelLayout().setSelectedTextColor(Color.parseColor("#4364F8"));
        sexPicker.getContentView().setBackground(getDrawable(R.drawable.shape_white_6dp));
    }



    /***
     * 选择附件
     */
    private void select() {
        PictureSelector.create(this)
                .openGallery(1)//图片
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .selectionData(localPicList)
                .maxSelectNum(9)
                .filterMaxFileSize(512000)
                .isCompress(true)
                .synOrAsy(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null result keeps the previous selection.
                        if (result != null) {
                            localPicList = result;
                            examinationFileAdapter.setNewInstance(localPicList);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 上传文件
     */
    private void uploadFile() {
        ObsUtil.upload(localPicList.get(tempPosition), param.getId(), "EXAM_PC_FILE", new ObsUtil.UploadCallBack() {
            @Override
            public void onSuccess(String url) {
                // The first URL goes in without a separator and each later one gets a leading
                // comma; for example, three uploads give "u1,u2,u3".
                if (tempPosition == 0)
                    stringBuilder.append(url);
                else
                    stringBuilder.append("," + url);
                // Each success either submits, when the last index has been reached, or moves on
                // to the next file, so the uploads run strictly one after another.
                if (tempPosition == localPicList.size() - 1) {//所有文件上传完毕
                    submitMethod();
                } else {
                    ++tempPosition;
                    uploadFile();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed upload ends the chain: no later file is uploaded and the sign-up is not
                // sent. The next submit starts again from the first file.
                ToastUtils.s(ExaminationInActivity.this, msg);
            }
        });
    }


    /**
     * 提交报名
     */
    private void submitMethod() {
        // The remark is read when the request is sent, not during validation.
        param.setRemark(binding.remark.getText().toString());
        ApiHelper.getExaminationApi().exHandInApi(param).compose(Transformer.switchSchedulers()).subscribe(new MyDataObserver<Object>() {
            @Override
            protected void onError(String msg, boolean login) {
                if (login) {
                    jump2Login();
                } else
                    ToastUtils.s(ExaminationInActivity.this, "" + msg);
            }

            @Override
            protected void onSuccess(Object o) {
                Intent intent;
                // isCheck takes priority. Checked sign-ups go to the result screen with the free
                // flag, unchecked free ones go there marked as a success, and unchecked paid ones
                // go to payment with the original order JSON.
                if (isCheck) {
                    intent = new Intent(ExaminationInActivity.this, ExaminationResultActivity.class);
                    intent.putExtra("free", isFree);
                } else {
                    if (isFree) {
                        intent = new Intent(ExaminationInActivity.this, ExaminationResultActivity.class);
                        intent.putExtra("success", true);
                    } else {
                        intent = new Intent(ExaminationInActivity.this, PayActivity.class);
                        intent.putExtra("data", orderInfo);//订单信息
                    }
                }
                startActivity(intent);
                // Closing this screen keeps the back key from returning to a form that has already
                // been submitted.
                finish();
            }
        });
    }

    @Override
    public boolean useEventBus() {
        // Turns on event-bus delivery so onEvent below receives events.
        return true;
    }

    @Subscribe
    public void onEvent(VEvent.Payload event) {
        // Closes this screen when an event arrives with this code.
        if (event.getCode() == 3010) {
            finish();
        }
    }

}
