/*
 * Shows the user's certificates fetched from the server, with search by certificate number,
 * pull-to-refresh and an image preview on tap. Every fetch sends the shared param map, so a search
 * or a clear only edits the map and starts a refresh. On success, the list is replaced and a
 * header line shows the total count with the number highlighted.
 */
package com.alvevex.exam.ui.activity.mine;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part2.MyCetBean;
import com.alvevex.exam.databinding.ActivityMyCetBinding;
import com.alvevex.exam.ui.adapter.part2.MyCetAdapter;
import com.alvevex.exam.ui.component.PopCetImageLoader;
import com.alvevex.exam.ui.component.PopupCetPreview;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class MyCetActivity extends BaseActivity<ActivityMyCetBinding> {
    private MyCetAdapter myCetAdapter;
    /**
     * Request parameters reused by every refresh. certificateNum stays in effect until the clean
     * button resets it.
     */
    private Map<String, Object> param = new HashMap<>();


    @Override
    public Builder configToolbar() {
        return new Builder().title("我的证书");
    }

    @Override
    public void initView() {
        myCetAdapter = new MyCetAdapter();
        binding.data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.data.setAdapter(myCetAdapter);
    }

    @Override
    public void initData() {
        param.put("current", 1);
        // Page 1 with a size of 10000 asks for all records in a single request, which is why
        // load-more is turned off in initListener.
        param.put("size", 10000);
        // The tenant id is read from storage each time initData runs and falls back to "1" when
        // nothing is stored.
        param.put("tenantId", getStorage().getString("tenant_id", "1"));

        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            getData();
        });

        binding.searchName.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard's search key submits the keyword.
            if (actionId == 3) {
                String keyword = binding.searchName.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    // An empty keyword only shows a prompt. It leaves any earlier certificateNum
                    // in the map, so the current filter stays.
                    ToastUtils.s(this, "请选择并输入关键字！");
                } else {
                    param.put("certificateNum", keyword);
                    binding.refresh.autoRefresh();
                }
            }
            return true;
        });
        binding.clean.setOnClickListener(v -> {
            binding.searchName.setText("");
            // The key is kept but set to an empty string, so later requests still send
            // certificateNum with no value.
            param.put("certificateNum", "");
            binding.refresh.autoRefresh();
        });

        myCetAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageView imageView = view.findViewById(R.id.image);
            // The popup previews the tapped certificate's URL and uses the row's image view as its
            // source view.
            PopupCetPreview customPopupView = new PopupCetPreview(this)
                    .setSingleSrcView(imageView, myCetAdapter.getItem(position).getCertificateUrl())
                    .setXPopupImageLoader(new PopCetImageLoader());
            new XPopup.Builder(this)
                    .asCustom(customPopupView)
                    .show();
        });
    }

    private void getData() {
        ApiHelper.getMineApi()
                .myCetApi(param)
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<MyCetBean>>() {


                    @Override
                    protected void onError(String e, boolean isNetError) {
                        // Marks the refresh as failed so the layout ends its refreshing state.
                        binding.refresh.finishRefresh(false);
                        ToastUtils.s(MyCetActivity.this, e);
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<MyCetBean> data) {
                        myCetAdapter.setNewInstance(data.getRecords());
                        // A null or empty record list shows the empty placeholder.
                        if (data.getRecords() == null || data.getRecords().size() == 0) {
                            myCetAdapter.setEmptyView(R.layout.empty_layout);
                        }
                        String numStr = "当前共 " + data.getTotal() + " 个证书";
                        SpannableStringBuilder textContent = new SpannableStringBuilder(numStr);
                        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#333333"));
                        // The span starts just after the first space and runs for the length of
                        // the total. For example, with a 3-character prefix the space sits at
                        // index 3 and total "12" gives the range 4 to 6, which colors exactly
                        // "12".
                        textContent.setSpan(color, numStr.indexOf(" ") + 1, numStr.indexOf(" ") + data.getTotal().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        binding.total.setText(textContent);
                        binding.refresh.finishRefresh(true);
                    }
                });

    }
}
