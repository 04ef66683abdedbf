/*
 * Shows a bottom sheet form for completing a user profile with company, position, area, college
 * and email, prefilled from the given UserInfo when one is supplied. The constructor builds the
 * address picker first, and onCreate then wires the views to it. Each wheel change in the picker
 * rewrites the location text and the shared AreaBean. Submit checks the fields in order and hands
 * a CompleteInfoParam to the callback with true, while the close icon reports null with false.
 */
package com.alvevex.exam.ui.component;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.utils.ToastUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.lxj.xpopup.core.BottomPopupView;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.Area;
import com.alvevex.exam.bean.AreaBean;
import com.alvevex.exam.bean.CompleteInfoParam;
import com.alvevex.exam.bean.UserInfo;

public class PopCompleteInfo extends BottomPopupView {
    /**
     * Invoked with (null, false) on close and (filled param, true) on a valid submit; when it is
     * null, both buttons do nothing beyond their checks.
     */
    private CompleteInfoCallback callback;
    private UserInfo userInfo;
    private EditText locationView;
    /**
     * Province, city and county ids and names for the submission, first seeded from userInfo and
     * then overwritten by every picker wheel change.
     */
    private AreaBean area;
    private AddressPicker addressPicker;


    /**
     * The picker needs the Activity and is built before the other fields are set, and area is
     * created here so that onCreate has an object to copy the stored area into.
     */
    public PopCompleteInfo(Activity context, UserInfo userInfo, CompleteInfoCallback callback) {
        super(context);
        initAreaPickView(context);
        this.callback = callback;
        this.userInfo = userInfo;
        area = new AreaBean();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView closeView = findViewById(R.id.close);
        EditText companyView = findViewById(R.id.company);
        EditText positionView = findViewById(R.id.position);
        locationView = findViewById(R.id.location);
        EditText collegeView = findViewById(R.id.college);
        EditText emailView = findViewById(R.id.email);
        TextView submitView = findViewById(R.id.submit);

        // Without userInfo every field starts blank and area stays empty until the user picks a
        // location.
        if (userInfo != null) {
            companyView.setText(userInfo.getWorkName());
            positionView.setText(userInfo.getJobName());
            Area area = this.userInfo.getArea();
            // Copying into this popup's own AreaBean means a submit without touching the picker
            // still sends the stored area, shown as names joined by slashes, e.g. "P/C/A".
            if (area != null) {
                this.area.setPn(area.getPn());
                this.area.setPid(area.getPid());
                this.area.setCn(area.getCn());
                this.area.setCid(area.getCid());
                this.area.setAn(area.getAn());
                this.area.setAid(area.getAid());
                locationView.setText(area.getPn() + "/" + area.getCn() + "/" + area.getAn());
            }
            collegeView.setText(userInfo.getColleges());
            emailView.setText(userInfo.getEmail());
        }
        closeView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onInfoCall(null, false);
            }
        });
        // The location field opens the picker, which fills it through the linkage listener.
        locationView.setOnClickListener(v -> {
            addressPicker.show();
        });
        // Fields are checked top to bottom, and only the first empty one gets a toast.
        // TextUtils.isEmpty is true only for null or zero length, so text that is only spaces
        // passes.
        submitView.setOnClickListener(v -> {
            String company = companyView.getText().toString();
            String position = positionView.getText().toString();
            String location = locationView.getText().toString();
            String college = collegeView.getText().toString();
            String email = emailView.getText().toString();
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
                if (callback != null) {
                    CompleteInfoParam parmas = new CompleteInfoParam();
                    parmas.setColleges(college);
                    parmas.setEmail(email);
                    // The position text is sent as the job level.
                    parmas.setJobLevel(position);
                    parmas.setWorkName(company);
                    // This is the same AreaBean instance that the picker listener keeps updating,
                    // so it carries the last wheel selection.
                    parmas.setArea(area);
                    callback.onInfoCall(parmas, true);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_complete_info;
    }


    /**
     * Configures the picker to read the city.json data, where each level names its code "id" and
     * its label "name", and provinces and cities list their children under "children".
     */
    private void initAreaPickView(Activity context) {
        addressPicker = new AddressPicker(context);
        AddressJsonParser parser = new AddressJsonParser.Builder()
                .provinceCodeField("id")
                .provinceNameField("name")
                .provinceChildField("children")
                .cityCodeField("id")
                .cityNameField("name")
                .cityChildField("children")
                .countyCodeField("id")
                .countyNameField("name")
                .build();
        addressPicker.setAddressMode("city.json", 0, parser);
        // The confirm listener is empty, so the chosen area is recorded only by the linkage
        // listener below on each wheel change.
        addressPicker.setOnAddressPickedListener((province, city, county) -> {

        });
        // Unlike the prefilled slash format, the names here are concatenated with no separator.
        addressPicker.getWheelLayout().setOnLinkageSelectedListener((first, second, third) -> {
            // 回显到TextView
            locationView.setText(addressPicker.getFirstWheelView().formatItem(first)
                    + addressPicker.getSecondWheelView().formatItem(second) +
                    addressPicker.getThirdWheelView().formatItem(third));
            // The casts depend on the parser above producing province, city and county entities
            // for the three wheels.
            ProvinceEntity p = (ProvinceEntity) addressPicker.getFirstWheelView().getCurrentItem();
            CityEntity c = (CityEntity) addressPicker.getSecondWheelView().getCurrentItem();
            CountyEntity a = (CountyEntity) addressPicker.getThirdWheelView().getCurrentItem();
            Log.e("<<<<<<<<", p.getName());
            // A null county clears the earlier one; another null level leaves its earlier id and
            // name in area unchanged.
            if (a != null) {
                area.setAid(a.getCode());
                area.setAn(a.getName());
            } else {
                area.setAid(null);
                area.setAn(null);
            }
            if (c != null) {
                area.setCid(c.getCode());
                area.setCn(c.getName());
            }
            if (p != null) {
                area.setPid(p.getCode());
                area.setPn(p.getName());
            }
        });
        // Tints the confirm text and the selected wheel text, and gives the picker content a white
        // drawable background.
        addressPicker.getOkView().setTextColor(Color.parseColor("#4364F8"));
        addressPicker.getWheelLayout().setSelectedTextColor(Color.parseColor("#4364F8"));
        addressPicker.getContentView().setBackground(ResourceUtils.getDrawable(R.drawable.shape_white_6dp));
    }

    public interface CompleteInfoCallback {
        void onInfoCall(CompleteInfoParam parmas, boolean sucess);
    }
}
