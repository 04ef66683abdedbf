/*
 * Shows one exam plan, taken from the "id" extra, and lets the user pick one of its rule types and
 * then sign up or pay. The plan is fetched again on every onResume and whenever event code 3010
 * arrives. Each fetch runs setDataToView, which chooses a rule, fills the labels and sets the
 * hand-in button and tips. The plan's rich text goes into a local HTML page in the WebView through
 * a JavaScript call. It is sent once both the page and the data are ready, using the
 * isLoadHtml/detailStr handshake with onPageFinished. The hand-in button either checks real-name
 * identity and opens the sign-up screen, or opens payment. Both routes pass a JSON order built
 * from the current plan and rule.
 */
package com.alvevex.exam.ui.activity.home;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part3.ExaminationPlanBean;
import com.alvevex.exam.bean.part3.ExaminationRuleBean;
import com.alvevex.exam.databinding.ActivityExaminationDetailBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.activity.login.IdentifyActivity;
import com.alvevex.exam.ui.activity.pay.OrderInfoBean;
import com.alvevex.exam.ui.activity.pay.PayActivity;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.ui.component.ExaminationTypePop;
import com.alvevex.exam.ui.component.QuestionTipView;
import com.alvevex.exam.ui.component.SharePopView;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.util.glide.CircleGlideUtils;
import com.alvevex.exam.wxapi.WxShareUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ExaminationDetailActivity extends BaseActivity<ActivityExaminationDetailBinding> {

    private String id;
    /**
     * Latest plan from the server; null until the first fetch succeeds, which the share and
     * type-select handlers check for.
     */
    private ExaminationPlanBean examinationPlanBean;
    /**
     * Rule the user is acting on; price text, button state, tips and the order info all read from
     * it.
     */
    private ExaminationRuleBean examinationRuleBean;
    /**
     * Copied from the plan on each fetch; setTips and the order's check flag compare it with 0.
     */
    private Integer examine;
    /**
     * Set once onPageFinished runs; after that, text is sent to the page directly instead of
     * waiting.
     */
    private boolean isLoadHtml = false;
    private String detailStr;
    /**
     * Index of the chosen rule; passed to the type popup so it opens on the current choice.
     */
    private int currentRuleIndex = 0;
    /**
     * Kept in a field so the popup's own click callback can dismiss it.
     */
    private BasePopupView identifyPopView;

    @Override
    public Builder configToolbar() {
        return null;
    }

    @Override
    public void initView() {
        binding.browserView.setOperate();
        // Enables WebView remote debugging only when the app is built debuggable, as read from the
        // application flags.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);//开启调试
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        // The asset page must define loadWebViewStr, which both injection paths call.
        binding.browserView.loadUrl("file:///android_asset/webview.html");
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        /**
         * Both branches set the flag. If the plan text arrived first, it is pushed now.
         * JSONObject.quote turns it into a valid JavaScript string literal, so quotes and newlines
         * inside the text don't break the call.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            //加载完毕
            if (TextUtils.isEmpty(detailStr)) {
                isLoadHtml = true;
            } else {
                isLoadHtml = true;
                binding.browserView.loadUrl("javascript:loadWebViewStr(" + JSONObject.quote(detailStr) + ")");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    @Override
    public void initData() {
        // Read once here; later used for every detail fetch and passed on to the files screen.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener(v -> {
            finish();
        });
        binding.share.setOnClickListener(v -> {
            showShareDialog(examinationPlanBean);
        });
        binding.files.setOnClickListener(v -> {
            Intent intent = new Intent(ExaminationDetailActivity.this, ExaminationFileActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        });
        binding.selectType.setOnClickListener(v -> {
            showTypeSelect();
        });
        // Tapped before any rule exists, for example before the first fetch, it only shows a
        // toast. Statuses 3, 6 and 7 go through the identity check and 5 goes to payment. These
        // are the same four statuses for which handInBtnStatus enables the button; other values do
        // nothing.
        binding.handIn.setOnClickListener(v -> {
            if (examinationRuleBean == null) {
                ToastUtils.s(ExaminationDetailActivity.this, "还未选择类型！");
                return;
            }
            Integer buyStatus = examinationRuleBean.getBuyStatus();
            if (examinationRuleBean == null || buyStatus == null) {
                return;
            }
            if (buyStatus == 3 || buyStatus == 6 || buyStatus == 7) {
                //报名
                checkIdentify();
            } else if (buyStatus == 5) {
                //缴费中
                Intent intent = new Intent(ExaminationDetailActivity.this, PayActivity.class);
                intent.putExtra("data", createOrderInfo());
                startActivity(intent);
            }
        });
    }

    /**
     * Needs both the plan and the rule to be loaded. goodstype is fixed at "4". The price is
     * turned into text by string concatenation, so a null price becomes the text "null", while
     * free is true for a null or zero price. The tips are copied from the label, so setTips must
     * already have run.
     */
    private String createOrderInfo() {
        OrderInfoBean orderInfoBean = new OrderInfoBean();
        orderInfoBean.setClassid(examinationRuleBean.getId());
        orderInfoBean.setClassname(examinationRuleBean.getExamName());
        orderInfoBean.setGoodsid(examinationRuleBean.getExamTaskId());//考务任务ID
        orderInfoBean.setGoodsname(examinationPlanBean.getTaskName());
        orderInfoBean.setGoodspic(examinationPlanBean.getImageUrl());
        orderInfoBean.setGoodstype("4");
        orderInfoBean.setMoney(examinationRuleBean.getExamPrice() + "");
        orderInfoBean.setStopTime(examinationPlanBean.getPayStopTime());//在线缴费截止时间
        orderInfoBean.setCheck(examinationPlanBean.getExamine()==0);//是否需要审核
        orderInfoBean.setFree(examinationRuleBean.getExamPrice() == null || examinationRuleBean.getExamPrice().doubleValue() == 0);//是否免费
        orderInfoBean.setTips(binding.tips.getText().toString());
        return new Gson().toJson(orderInfoBean);
    }

    /**
     * The loading indicator is hidden on both success and error. A true result opens sign-up with
     * the order info. False shows a prompt; any button dismisses it, and only the one with id ok
     * opens identity verification with from set to 3.
     */
    private void checkIdentify(){
        //是否实名认证
        showLoading();
        ApiHelper.getLoginApi()
                .isIdentifyApi()
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<Boolean>() {
                    @Override
                    protected void onError(String msg, boolean login) {
                        hideLoading();
                        if (login) {
                            jump2Login();
                        } else {
                            ToastUtils.s(ExaminationDetailActivity.this, msg + "");
                        }
                    }

                    @Override
                    protected void onSuccess(Boolean t) {
                        hideLoading();
                        if (t) {
                            //进入报名
                            Intent intent2 = new Intent(ExaminationDetailActivity.this, ExaminationInActivity.class);
                            intent2.putExtra("data", createOrderInfo());
                            startActivity(intent2);
                        } else {
                            identifyPopView = new XPopup.Builder(ExaminationDetailActivity.this)
                                    .asCustom(new QuestionTipView(ExaminationDetailActivity.this, "请先实名认证!", v -> {
                                        identifyPopView.dismiss();
                                        if (v.getId() == R.id.ok) {
                                            Intent intent = new Intent(ExaminationDetailActivity.this, IdentifyActivity.class);
                                            intent.putExtra("from", 3);
                                            startActivity(intent);
                                        }
                                    }));
                            identifyPopView.show();
                        }
                    }
                });
    }

    private void loadDetailData() {
        ApiHelper.getExaminationApi()
                .exPlanDetailApi(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<ExaminationPlanBean>() {
                    @Override
                    protected void onError(String msg, boolean login) {
                        if (login) {
                            jump2Login();
                        } else {
                            ToastUtils.s(ExaminationDetailActivity.this, msg + "");
                        }
                    }

                    @Override
                    protected void onSuccess(ExaminationPlanBean t) {
                        // Runs again on every resume and event-driven reload, so the rule
                        // selection and labels are recomputed each time.
                        setDataToView(t);
                    }
                });
    }

    private void setDataToView(ExaminationPlanBean t){
        this.examinationPlanBean = t;
        CircleGlideUtils.loadImage(t.getImageUrl(), binding.bg);
        binding.name.setText(t.getTaskName());
        binding.number.setText("编号：" + t.getTaskNum());
        binding.timeEnd.setText("报名截止时间：" + t.getStopTime());
        binding.feeEnd.setText("在线缴费截止时间：" + t.getPayStopTime());
        binding.men.setText("报名人数：" + t.getSignTotal() + "/" + t.getPersonNum());
        // The files entry is shown only when the plan's state flag is true.
        binding.files.setVisibility(t.isState() ? View.VISIBLE : View.GONE);
        examine = t.getExamine();
        List<ExaminationRuleBean> ruleVOList = t.getRuleVOList();
        // Picks the first rule whose status is non-null, below 6 and not 5. Example: statuses [7,
        // 5, 3] give index 2. If none match, currentRuleIndex keeps its earlier value, 0 at first.
        if (ruleVOList != null && ruleVOList.size() > 0) {
            //选中第一条可报名的类型
            for (int i = 0; i < ruleVOList.size(); i++) {
                Integer buyStatus = ruleVOList.get(i).getBuyStatus();
                if (buyStatus != null && buyStatus < 6 && buyStatus != 5) {
                    currentRuleIndex = i;
                    break;
                }
            }
            examinationRuleBean = ruleVOList.get(currentRuleIndex);
            binding.selectType.setText(examinationRuleBean.getExamName());
            // A non-null, non-zero price shows with a yuan sign; null or zero shows as free.
            binding.money.setText(examinationRuleBean.getExamPrice() != null && examinationRuleBean.getExamPrice().doubleValue() != 0 ? "￥" + examinationRuleBean.getExamPrice() : "免费");

            handInBtnStatus();
        }

        // If the page has already loaded, the text is pushed now, and again on every reload.
        // Otherwise it waits for onPageFinished.
        if (isLoadHtml) {
            detailStr = t.getTaskText();
            binding.browserView.loadUrl("javascript:loadWebViewStr(" + JSONObject.quote(t.getTaskText()) + ")");
        } else {
            detailStr = t.getTaskText();
        }
    }

    /**
     * A null status disables the button with a fixed ended label. Otherwise the label comes from
     * ExamUtil, and the button is enabled only for statuses 3, 5, 6 and 7, matching the hand-in
     * click handler. The tips are refreshed on every path.
     */
    private void handInBtnStatus() {
        Integer buyStatus = examinationRuleBean.getBuyStatus();
        if (buyStatus == null) {
            binding.handIn.setEnabled(false);
            binding.handIn.setBackgroundResource(R.drawable.shape_b9_6dp);
            binding.handIn.setText("报名已结束");
        } else {
            binding.handIn.setText(ExamUtil.handInStatusString(buyStatus));
            if (buyStatus == 3 || buyStatus == 5 || buyStatus == 6 || buyStatus == 7) {
                binding.handIn.setEnabled(true);
                binding.handIn.setBackgroundResource(R.drawable.shape_43_6dp);
            } else {
                binding.handIn.setEnabled(false);
                binding.handIn.setBackgroundResource(R.drawable.shape_b9_6dp);
            }
        }
        //tips
        setTips();
    }

    /**
     * Two flags pick one of four strings: examine 0 with a non-zero price gives ex_tip2, examine 0
     * and free gives ex_tip3, other examine with a price gives ex_tip, and other examine and free
     * gives ex_tip4.
     */
    private void setTips() {
        if (examine == 0) {
            //需要审核
            if (examinationRuleBean.getExamPrice() != null && examinationRuleBean.getExamPrice().doubleValue() != 0) {
                //不免费
                binding.tips.setText(getString(R.string.ex_tip2));
            } else {
                //免费
                binding.tips.setText(getString(R.string.ex_tip3));
            }
        } else {
            //不需要审核
            if (examinationRuleBean.getExamPrice() != null && examinationRuleBean.getExamPrice().doubleValue() != 0) {
                //不免费
                binding.tips.setText(getString(R.string.ex_tip));
            } else {
                //免费
                binding.tips.setText(getString(R.string.ex_tip4));
            }
        }
    }

    private void showTypeSelect() {
        // Blocks the popup until a plan with at least one rule has loaded.
        if (examinationPlanBean == null || examinationPlanBean.getRuleVOList() == null || examinationPlanBean.getRuleVOList().size() == 0) {
            ToastUtils.s(ExaminationDetailActivity.this, "暂无可选类型！");
            return;
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoDismiss(true)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .asCustom(new ExaminationTypePop(this, currentRuleIndex, examinationPlanBean.getRuleVOList(), (bean, position) -> {
                    // The chosen rule replaces the current one and the same label, price and
                    // button updates as in setDataToView are applied. The next resume's fetch can
                    // override this choice.
                    examinationRuleBean = bean;
                    currentRuleIndex = position;
                    binding.selectType.setText(examinationRuleBean.getExamName());
                    binding.money.setText(examinationRuleBean.getExamPrice() != null && examinationRuleBean.getExamPrice().doubleValue() != 0 ? "￥" + examinationRuleBean.getExamPrice() : "免费");

                    handInBtnStatus();
                })).show();
    }

    private void showShareDialog(ExaminationPlanBean bean) {
        // Ignored until the plan has loaded.
        if (bean == null) {
            return;
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoDismiss(true)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .asCustom(new SharePopView(this, type -> {
                    // 0 and 1 are passed on as WxShareUtil's scene argument for the same link,
                    // title and image; -1 is the cancel button and is only logged.
                    switch (type) {
                        case 0://分享给好友
                            WxShareUtil.shareWeb(ExaminationDetailActivity.this, bean.getTaskName(), bean.getTaskName(), 0, "https://app.example/appSan/#/pages/downLoad/downLoad", bean.getImageUrl());
                            break;
                        case 1://朋友圈
                            WxShareUtil.shareWeb(ExaminationDetailActivity.this, bean.getTaskName(), bean.getTaskName(), 1, "https://app.example/appSan/#/pages/downLoad/downLoad", bean.getImageUrl());
                            break;
                        case -1:
                            Log.e("<<>>", "点击取消");
                            break;
                    }
                })).show();
    }

    @Override
    protected void onResume() {
        binding.browserView.onResume();
        super.onResume();
        // Fetches after every resume, so returning from payment, sign-up or identity screens shows
        // the updated status and button.
        loadDetailData();
    }

    @Override
    protected void onPause() {
        binding.browserView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        binding.browserView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(final VEvent.Payload payload) {
        // Code 3010 triggers a fresh fetch; BACK_EX_CENTER closes this screen.
        if (payload.getCode() == 3010) {
            loadDetailData();
        } else if (payload.getCode() == VEvent.BACK_EX_CENTER) {
            finish();
        }
    }
}
