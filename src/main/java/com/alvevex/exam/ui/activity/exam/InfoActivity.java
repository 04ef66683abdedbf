/*
 * Lets the user review and complete profile details: company, position, region, college and email.
 * Fields are prefilled from the fetched user profile. A three-level region picker built from the
 * city.json asset updates the location text and the shared AreaBean on every wheel change. Submit
 * checks the fields in order and sends them with that AreaBean. Success posts event 5267 and a
 * LiveEventBus MessageEvent, then finishes.
 */
package com.alvevex.exam.ui.activity.exam;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.Area;
import com.alvevex.exam.bean.AreaBean;
import com.alvevex.exam.bean.CompleteInfoParam;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.UserInfo;
import com.alvevex.exam.databinding.ActivityInfoBinding;
import com.alvevex.exam.ext.VEvent;

import org.greenrobot.eventbus.Subscribe;

public class InfoActivity extends BaseActivity<ActivityInfoBinding> {


    /**
     * One bean filled first from the server profile and then overwritten by picker selections. It
     * is the object sent on submit, so its ids are the ones that reach the server, whatever the
     * location text says.
     */
    private AreaBean area;
    /**
     * Created in initAreaPickView; clicking the location field shows it.
     */
    private AddressPicker addressPicker;

    @Override
    public Builder configToolbar() {
        return new Builder().title("完善资料");

    }

    @Override
    public void initView() {
        // Starts empty; goCompleteInfo and the picker listener fill it field by field.
        area = new AreaBean();

    }


    @Override
    public void initData() {
        getCompleteInfoMethod();
        initAreaPickView(this);
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(v -> {
            submitMethod();

        });
        binding.location.setOnClickListener(v -> {
            addressPicker.show();

        });
    }


    /**
     * Checks the fields in order and shows only the first missing one; for example, an empty
     * company and email shows just the company prompt. Location is checked as text, while the
     * region ids sent come from area.
     */
    private void submitMethod() {
        String company = binding.company.getText().toString();
        String position = binding.position.getText().toString();
        String location = binding.location.getText().toString();
        String college = binding.college.getText().toString();
        String email = binding.email.getText().toString();

        if (TextUtils.isEmpty(company)) {
            ToastUtils.showToast("请输入您的单位名称");
        } else if (TextUtils.isEmpty(position)) {
            ToastUtils.showToast("请输入您的职位");
        } else if (TextUtils.isEmpty(location)) {
            ToastUtils.showToast("请选择您的地区");
        } else if (TextUtils.isEmpty(college)) {
            ToastUtils.showToast("请输入您的毕业院校");
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast("请输入您的邮箱");
        } else {
            CompleteInfoParam param = new CompleteInfoParam();
            param.setColleges(college);
            param.setEmail(email);
            param.setJobName(position);
            param.setWorkName(company);
            param.setArea(area);

            completeInfoMethod(param);
        }
    }

    /**
     * A network error sends the user to login. Any other error shows the server message with "！"
     * appended and closes the screen.
     */
    private void completeInfoMethod(CompleteInfoParam param) {
        showLoading();
        ApiHelper.getExamApi().completelyInfoApi(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<Object>() {
                    @Override
                    protected void onError(String message, boolean isNetError) {
                        hideLoading();
                        if (isNetError) {
                            jump2Login();
                        } else {
                            com.luck.picture.lib.tools.ToastUtils.s(InfoActivity.this, message + "！");
                            InfoActivity.this.finish();
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        hideLoading();
                        com.luck.picture.lib.tools.ToastUtils.s(InfoActivity.this, "操作成功！");
                        VEvent.INSTANCE.postEvent(5267, "完善资料");

                        LiveEventBus.get(MessageEvent.class).post(new MessageEvent("完善资料成功", 41));
                        InfoActivity.this.finish();
                    }
                });


    }


    /**
     * Uses the same error split as completeInfoMethod, except that the screen stays open after a
     * non-network error.
     */
    private void getCompleteInfoMethod() {
        showLoading();
        ApiHelper.getLoginApi().userInfoApi()
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<UserInfo>() {
                    @Override
                    protected void onError(String message, boolean isNetError) {
                        hideLoading();
                        if (isNetError) {
                            jump2Login();
                        } else {
                            com.luck.picture.lib.tools.ToastUtils.s(InfoActivity.this, message);
                        }
                    }

                    @Override
                    protected void onSuccess(UserInfo result) {
                        hideLoading();
                        goCompleteInfo(result);
                    }
                });
    }

    /**
     * A null result leaves every field as it was. All six area values are copied even if empty.
     * The location text is built only when a province name exists, adding city and county with "/"
     * when present; for example, province "A", city "B" and an empty county give "A/B".
     */
    private void goCompleteInfo(UserInfo result) {
        if (result != null) {
            binding.company.setText(result.getWorkName());
            binding.position.setText(result.getJobName());

            Area a = result.getArea();
            if (a != null) {
                area.setPn(a.getPn());
                area.setPid(a.getPid());
                area.setCn(a.getCn());
                area.setCid(a.getCid());
                area.setAn(a.getAn());
                area.setAid(a.getAid());

                if (!TextUtils.isEmpty(a.getPn())) {
                    String l = a.getPn();
                    if (!TextUtils.isEmpty(a.getCn())) {
                        l = l + "/" + a.getCn();
                    }
                    if (!TextUtils.isEmpty(a.getAn())) {
                        l += "/" + a.getAn();
                    }

                    binding.location.setText(l);
                }
            }
            binding.college.setText(result.getColleges());
            binding.email.setText(result.getEmail());
        }
    }

    /**
     * city.json is parsed with "adCode", "name" and "children" at the province and city levels;
     * the county level has no child field.
     */
    private void initAreaPickView(Activity activity) {
        addressPicker = new AddressPicker(activity);
        addressPicker.setAddressMode("city.json", 0, new AddressJsonParser.Builder()
                .provinceCodeField("adCode")
                .provinceNameField("name")
                .provinceChildField("children")
                .cityCodeField("adCode")
                .cityNameField("name")
                .cityChildField("children")
                .countyCodeField("adCode")
                .countyNameField("name")
                .build());

        // Left empty; the linkage listener below fires on every wheel change, so area and the text
        // update before OK is pressed.
        addressPicker.setOnAddressPickedListener((province, city, county) -> {

        });
        addressPicker.getWheelLayout().setOnLinkageSelectedListener((index1, index2, index3) -> {
            // Uses the same "/" separator as goCompleteInfo, so prefilled and picked text look
            // alike.
            binding.location.setText(
                    addressPicker.getFirstWheelView().formatItem(index1) + "/" +
                            addressPicker.getSecondWheelView().formatItem(index2) + "/" +
                            addressPicker.getThirdWheelView().formatItem(index3)
            );

            ProvinceEntity plovinceEntity = (ProvinceEntity) addressPicker.getFirstWheelView().getCurrentItem();
            CityEntity cityEntity = (CityEntity) addressPicker.getSecondWheelView().getCurrentItem();
            CountyEntity countyEntity = (CountyEntity) addressPicker.getThirdWheelView().getCurrentItem();

            Log.e("<<<<<<<<", plovinceEntity.getName());

            // A missing county clears its id and name so stale values are not sent. A missing city
            // or province keeps its previous values.
            if (countyEntity != null) {
                area.setAid(countyEntity.getCode());
                area.setAn(countyEntity.getName());
            } else {
                area.setAid(null);
                area.setAn(null);
            }
            if (cityEntity != null) {
                area.setCid(cityEntity.getCode());
                area.setCn(cityEntity.getName());
            }
            if (plovinceEntity != null) {
                area.setPid(plovinceEntity.getCode());
                area.setPn(plovinceEntity.getName());
            }
        });
        // The OK button and selected wheel text share one accent color, and the content view gets
        // a rounded white background.
        TextView okView = addressPicker.getOkView();
        okView.setTextColor(Color.parseColor("#4364F8"));
        addressPicker.getWheelLayout().setSelectedTextColor(Color.parseColor("#4364F8"));
        addressPicker.getContentView().setBackground(getDrawable(R.drawable.shape_white_6dp));

    }

    @Subscribe
    public void onEvent(VEvent.Payload<String> event) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
