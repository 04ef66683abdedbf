/*
 * Runs the SMS-code step of login. It shows the phone number passed in the launching Intent,
 * collects the code from the code-entry view, and posts both to the SMS login endpoint. A
 * 60-second countdown starts when the screen loads and restarts after each successful resend, and
 * it keeps the resend control unclickable while it runs. On success the response is written to
 * storage (token, tenant, user data) and the user is sent to one of four screens. A -2 response
 * offers to restore the account through a dialog; after a successful restore, a confirmation
 * dialog closes this screen.
 */
package com.alvevex.exam.ui.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.longer.verifyedittext.IPhoneCode;
import com.luck.picture.lib.tools.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.BannerBean;
import com.alvevex.exam.bean.login.LoginBean;
import com.alvevex.exam.bean.login.TenantBean;
import com.alvevex.exam.databinding.ActivityLoginCodeBinding;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.util.ExamUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginCodeActivity extends BaseActivity<ActivityLoginCodeBinding> {

	/**
	 * True when more than seven days have passed since the stored "notify_time". Together with the
	 * server's password flag, it decides whether login leads to the password-change screen.
	 */
	private boolean isNotify = false;
	private String phoneStr;
	/**
	 * Set only when the code view reports a complete entry and cleared on resend, so login is
	 * refused until a full code has been entered.
	 */
	private String code;
	/**
	 * Set to null in clearTimer from onDestroy, which is why getCodeMethod checks it before
	 * restarting.
	 */
	private MyCountDownTimer downTimer;
	private Gson mGson = new Gson();

	@Override
	public Builder configToolbar() {
		return new Builder().title("输入验证码");
	}

	@Override
	public void initView() {
		// Blanks the stored token on entry; in this class only a successful SMS login writes a new
		// one.
		getStorage().putString("token", "");
		phoneStr = getIntent().getStringExtra("phone");
		binding.phone.setText("+86 " + phoneStr);
		binding.code.editText.requestFocus();
	}

	@Override
	public void initData() {
		//开启定时器
		downTimer = new MyCountDownTimer(60 * 1000, 1000);
		downTimer.start();
		//判断是否超过七天了
		long time = getStorage().getLong("notify_time", 0);
		// 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. With no stored time the default
		// 0 makes the difference the whole current epoch time, so isNotify is true.
		isNotify = System.currentTimeMillis() - time > 7 * 24 * 60 * 60 * 1000;
	}

	@Override
	public void initListener() {
		binding.login.setOnClickListener(v -> loginCodeMethod());

		binding.code.setOnVCodeCompleteListener(new IPhoneCode.OnVCodeInputListener() {
			@Override
			public void vCodeComplete(String vCode) {
				// Only a complete entry updates code; vCodeIncomplete leaves it unchanged.
				code = vCode;
			}

			@Override
			public void vCodeIncomplete(String vCode) {

			}
		});
		binding.timer.setOnClickListener(v -> {
			// Clearing both the field and the input means a fresh code must be entered after
			// requesting a new SMS.
			code = null;
			binding.code.setText("");
			getCodeMethod();
		});
	}

	//短信登录
	private void loginCodeMethod() {
		// A tap that isFastClick reports as a repeat returns without sending anything.
		if (ExamUtil.isFastClick()) {
			return;
		}
		if (TextUtils.isEmpty(code)) {
			ToastUtils.s(this, "请输入验证码!");
			return;
		}
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("smsCode", code);
		paramsMap.put("username", phoneStr);
		paramsMap.put("clientId", "YOUR_CLIENT_ID");
		paramsMap.put("clientSecret", "YOUR_CLIENT_SECRET");
		paramsMap.put("deviceId", "app");
		showLoading();
		// RxLife.as(this) ties the subscription to this activity's lifecycle.
		ApiHelper.getLoginApi().loginSmsApi(paramsMap).compose(Transformer.switchSchedulers())
				.as(RxLife.as(this))
				.subscribe(response -> {
					if (response.isSuccess()) {
						hideLoading();
						LoginBean loginBean = response.getData();
						// All storage writes finish before any startActivity call below.
						getStorage().putString("token", loginBean.getAccessToken());
						getStorage().putBoolean("identical", loginBean.getMaterial());
						getStorage().putInt("complete_material", loginBean.getIsCompleteMaterial());
						TenantBean lastTenant = loginBean.getLastTenant();
						// tenant_id and tenant are written only when the server returns a last
						// tenant; otherwise their earlier values stay.
						if (lastTenant != null) {
							getStorage().putString("tenant_id", lastTenant.getId());
							getStorage().putString("tenant", mGson.toJson(lastTenant));
						}
						getStorage().putString("user_info", mGson.toJson(loginBean.getUserVo()));
						getStorage().putString("user_id", loginBean.getTenantUserId());
						getStorage().putString("push_id", loginBean.getUserVo().getId());
						// Checks run in a fixed order: incomplete info, then password change
						// (server flag and isNotify), then unverified material, then main. Only
						// the incomplete-info branch leaves is_login unset. Example: info
						// complete, password flag true, isNotify false, material true leads to
						// MainActivity.
						if (!loginBean.getUserInfo()) {//用户信息不全，去完善信息
							Intent intent = new Intent(this, CompleteInfoActivity.class);
							intent.putExtra("code", code);
							intent.putExtra("phone", phoneStr);
							startActivity(intent);
						} else if (loginBean.getPsword() && isNotify) {//需要更改密码
							getStorage().putBoolean("is_login", true);
							Intent intent = new Intent(LoginCodeActivity.this, ChangePasswordActivity.class);
							intent.putExtra("identify", loginBean.getMaterial());
							intent.putExtra("phone", phoneStr);
							intent.putExtra("code", code);
							intent.putExtra("from", 10086);
							startActivity(intent);
						} else if (!loginBean.getMaterial()) {//未认证，去认证页面
							getStorage().putBoolean("is_login", true);
							Intent intent = new Intent(this, IdentifyActivity.class);
							intent.putExtra("phone", phoneStr);
							startActivity(intent);
						} else {
							getStorage().putBoolean("is_login", true);
							startActivity(new Intent(LoginCodeActivity.this, MainActivity.class));
						}
					} else {
						hideLoading();
						// 401 goes back to login, -2 opens the restore-account dialog, and any
						// other code shows the server message.
						if (response.getCode() == 401) {
							jump2Login();
						} else if (response.getCode() == -2) {
							//注销中，取消注销
							showCancellationDialog();
						} else {
							showMsg(response.getMsg());
						}
					}

				}, t -> {
					t.printStackTrace();
					hideLoading();
					showMsg("网络连接失败");
				});

	}

	private void getCodeMethod() {
		showLoading();
		// Resending is possible only after onFinish has made the timer view clickable again, so
		// start() here restarts a finished countdown.
		ApiHelper.getLoginApi().smsCodeApi(phoneStr, "app")
				.compose(Transformer.switchSchedulers())
				.subscribe(new MyDataObserver<BannerBean>() {
					@Override
					protected void onError(String errorMsg, boolean isNetwork) {
						hideLoading();
						ToastUtils.s(LoginCodeActivity.this, errorMsg);
					}

					@Override
					protected void onSuccess(BannerBean data) {
						hideLoading();
						ToastUtils.s(LoginCodeActivity.this, "验证码发送成功！");
						if (downTimer != null) {
							downTimer.start();
						}
					}
				});
	}

	//找回账号
	public void activateAccount() {
		showLoading();
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("phone", phoneStr);
		ApiHelper.getLoginApi().findBackAccountApi(paramsMap).compose(Transformer.switchSchedulers())
				.as(RxLife.as(this))
				.subscribe(response -> {
					hideLoading();
					if (response.isSuccess()) {
						showSuccessDialog("账号找回成功，请重新登录");
					} else {
						showMsg(response.getMsg());
					}
				}, throwable -> {
					hideLoading();
					throwable.printStackTrace();
					showMsg("网络连接失败");
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops further onTick calls on the binding after destruction, and the null
		// reset makes a late getCodeMethod success skip the restart.
		clearTimer();
	}


	/**
	 * 清除定时器
	 */
	private void clearTimer() {
		if (downTimer != null) {
			downTimer.cancel();
			downTimer = null;
		}
	}

	private class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Re-disables the resend view on every tick, not just once at start.
		 */
		public void onTick(long millisUntilFinished) {
			binding.timer.setClickable(false);
			binding.timer.setTextColor(Color.parseColor("#58595E"));
			binding.timer.setText(millisUntilFinished / 1000 + "s后重新获取");
		}

		public void onFinish() {
			binding.timer.setClickable(true);
			binding.timer.setTextColor(Color.parseColor("#4364F8"));
			binding.timer.setText("重新获取验证码");
		}
	}

	/**
	 * show() is called before setContentView, so the custom layout replaces the dialog's content
	 * after it appears. Because the dialog cannot be cancelled by touch or back, it closes only
	 * through its buttons: the close icon just dismisses, cancel also finishes this screen, and
	 * confirm starts the restore request.
	 */
	public void showCancellationDialog() {
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		window.setContentView(R.layout.dialog_login_warn_layout);
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		TextView title = window.findViewById(R.id.tv_title);
		TextView tvCancel = window.findViewById(R.id.btn_cancel);
		TextView tvConfirm = window.findViewById(R.id.btn_commit);
		ImageView imgClose = window.findViewById(R.id.btn_close);
		TextView desTv = window.findViewById(R.id.content);
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				finish();
			}
		});
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activateAccount();
				dlg.dismiss();
			}
		});

	}

	/**
	 * The cancel button and divider are hidden, so the dialog has one button, which dismisses the
	 * dialog and finishes this screen.
	 */
	public void showSuccessDialog(String msg) {
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		window.setContentView(R.layout.pop_common_sure_view);
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		TextView title = window.findViewById(R.id.title);
		TextView tvCancel = window.findViewById(R.id.cancel);
		TextView tvConfirm = window.findViewById(R.id.ok);
		TextView desTv = window.findViewById(R.id.content);
		window.findViewById(R.id.divider).setVisibility(View.GONE);
		tvCancel.setVisibility(View.GONE);
		title.setText("提示");
		tvConfirm.setText("确定");
		desTv.setText(msg);
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				finish();
			}
		});
	}

}
