/*
 * Runs account-and-password login. It prefills both fields from the private "login_state"
 * preferences and checks that the account is not empty, the trimmed password has at least 6
 * characters and the agreement box is ticked. It then posts the credentials to the password login
 * endpoint. On success it saves them back to those preferences, writes token, tenant and user data
 * to storage, and routes to password change, identity verification or the main screen. A -2
 * response opens the restore-account dialog; here its cancel button and the success dialog's
 * button only dismiss, so this screen stays open.
 */
package com.alvevex.exam.ui.activity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.login.LoginBean;
import com.alvevex.exam.bean.login.TenantBean;
import com.alvevex.exam.databinding.ActivityLoginPasswordBinding;
import com.alvevex.exam.ext.ExamExtKt;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginPasswordActivity extends BaseActivity<ActivityLoginPasswordBinding> {

	/**
	 * Starts false each time the screen is created, so the agreement box has to be ticked again
	 * before every login attempt.
	 */
	private boolean isRead = false;
	private boolean isNotify = false;
	private SharedPreferences preferences;
	private Gson mGson = new Gson();

	@Override
	public Builder configToolbar() {
		return new Builder().title("账号密码登录");
	}

	@Override
	public void initView() {
		getStorage().putString("token", "");
		// initData reads preferences, so it relies on initView having run first.
		preferences = getSharedPreferences("login_state", Context.MODE_PRIVATE);
	}

	@Override
	public void initData() {
		//判断是否超过七天
		long time = getStorage().getLong("notify_time", 0);
		// Same seven-day window: 604,800,000 ms; a missing "notify_time" defaults to 0 and makes
		// isNotify true.
		isNotify = System.currentTimeMillis() - time > 7 * 24 * 60 * 60 * 1000;

		String accountStr = preferences.getString("name", "");
		String passwordStr = preferences.getString("password", "");
		binding.account.setText(accountStr);
		binding.password.setText(passwordStr);
	}

	@Override
	public void initListener() {
		binding.login.setOnClickListener(v -> loginPsdMethod());
		binding.forget.setOnClickListener(v -> startActivity(new Intent(this, ForgetActivity.class)));
		binding.select.setOnClickListener(v -> {
			isRead = !isRead;
			// The icon follows the toggled flag: select_yes when ticked, select_no_gray otherwise.
			binding.select.setImageResource(isRead ? R.mipmap.select_yes : R.mipmap.select_no_gray);
		});
		// The services and privacy links open the same URL with type 3.
		binding.services.setOnClickListener(v -> {
			Intent intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("type", 3);
			intent.putExtra("url", "https://agreement.example/xieyi/");
			startActivity(intent);
		});
		binding.privates.setOnClickListener(v -> {
			Intent intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("type", 3);
			intent.putExtra("url", "https://agreement.example/xieyi/");
			startActivity(intent);
		});
	}

	//账号密码登录
	private void loginPsdMethod() {
		// Both values are trimmed, so a password of " abc12 " counts as 5 characters and is
		// rejected by the length check below.
		String psdStr = binding.password.getText().toString().trim();
		String accountStr = binding.account.getText().toString().trim();
		if (TextUtils.isEmpty(accountStr)) {
			ToastUtils.s(this, "请输入账号!");
			return;
		}
		if (TextUtils.isEmpty(psdStr)) {
			ToastUtils.s(this, "请输入密码!");
			return;
		}
		if (psdStr.length() < 6) {
			ToastUtils.s(this, "您输入密码太短!");
			return;
		}
		if (!isRead) {
			ToastUtils.s(this, "请阅读服务协议和隐私政策!");
			return;
		}
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("password", psdStr);
		paramsMap.put("username", accountStr);
		paramsMap.put("clientId", "YOUR_CLIENT_ID");
		paramsMap.put("clientSecret", "YOUR_CLIENT_SECRET");
		// deviceId, captcha and requestToken are sent as empty strings.
		paramsMap.put("deviceId", "");
		paramsMap.put("captcha", "");
		paramsMap.put("requestToken", "");
		showLoading();
		ApiHelper.getLoginApi().loginPsdApi(paramsMap).compose(Transformer.switchSchedulers())
				.as(RxLife.as(this))
				.subscribe(response -> {
							if (response.isSuccess()) {
								hideLoading();
								LoginBean loginBean = response.getData();
								//存储账号和密码
								preferences.edit().putString("name", accountStr).apply();
								preferences.edit().putString("password", psdStr).apply();
								ExamExtKt.putDataInStorage("LOCAL_TENANTS_JSON", loginBean.getTenantVOS());
								ExamExtKt.putDataInStorage("LOCAL_USER_INFO", loginBean.getUserVo());
								getStorage().putString("token", loginBean.getAccessToken());
								getStorage().putBoolean("identical", loginBean.getMaterial());
								getStorage().putInt("complete_material", loginBean.getIsCompleteMaterial());
								TenantBean lastTenant = loginBean.getLastTenant();
								if (lastTenant != null) {
									getStorage().putString("tenant_id", lastTenant.getId());
									getStorage().putString("tenant", mGson.toJson(lastTenant));
								}
								// is_login is set before routing, so every success branch below
								// has it set.
								getStorage().putBoolean("is_login", true);
								getStorage().putString("user_info", mGson.toJson(loginBean.getUserVo()));
								getStorage().putString("user_id", loginBean.getTenantUserId());
								getStorage().putString("push_id", loginBean.getUserVo().getId());
								if (loginBean.getPsword() && isNotify) {//需要更改密码
									Intent intent = new Intent(LoginPasswordActivity.this, ChangePasswordActivity.class);
									intent.putExtra("identify", loginBean.getMaterial());
									intent.putExtra("from", 10087);
									// This value is read again from the field without trim, so
									// surrounding spaces are kept here, unlike in psdStr.
									intent.putExtra("password", binding.password.getText().toString());
									startActivity(intent);
								} else if (!loginBean.getMaterial()) {//未认证，去认证页面
									Intent intent = new Intent(LoginPasswordActivity.this, IdentifyActivity.class);
									startActivity(intent);
								} else {
									startActivity(new Intent(LoginPasswordActivity.this, MainActivity.class));
								}
							} else {
								hideLoading();
								if (response.getCode() == 401) {
									jump2Login();
								} else if (response.getCode() == -2) {
									//注销中，取消注销
									showCancellationDialog();
								} else {
									showMsg(response.getMsg());
								}
							}

						}
						, t -> {
							t.printStackTrace();
							hideLoading();
							showMsg("网络连接失败");
						});

	}

	//找回账号
	public void activateAccount() {
		showLoading();
		Map<String, String> paramsMap = new HashMap<>();
		// The phone sent for restore is the trimmed account field, not a value stored at login.
		paramsMap.put("phone", binding.account.getText().toString().trim());
		ApiHelper.getLoginApi().findBackAccountApi(paramsMap).compose(Transformer.switchSchedulers())
				.as(RxLife.as(this))
				.subscribe(response -> {
					hideLoading();
					if (response.isSuccess()) {
						showSuccessDialog("找回账号成功，请重新登录");
					} else {
						showMsg(response.getMsg());
					}
				}, throwable -> {
					hideLoading();
					throwable.printStackTrace();
					showMsg("网络连接失败");
				});
	}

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
		// Cancel only dismisses; unlike the SMS screen, this screen stays open.
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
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
				// Dismisses without finishing, leaving the user on this screen to log in again.
				dlg.dismiss();
			}
		});
	}

}
