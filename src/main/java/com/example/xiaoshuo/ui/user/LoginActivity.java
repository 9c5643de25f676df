/*
 * Signs a user in by phone number and SMS code. Tapping the send-code label checks the number and
 * asks ApiPath to send a code. When the server answers OK, it starts a 60-second countdown that
 * relabels the label every second. The countDownStarted flag blocks further sends until the
 * request fails or the countdown ends. The login button requires the agreement checkbox to be
 * ticked; it sends phone and code, stores the ext part of the response as JSON under
 * Constants.userInfoKey and closes the screen. The two policy labels open their own screens, and
 * onDestroy cancels any running countdown.
 */
package com.example.xiaoshuo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.ui.user.yinsizhengce.YinSiZhengCeActivity;
import com.example.xiaoshuo.ui.user.yonghuexieyi.YongHuXieYiActivity;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.google.gson.Gson;

public class LoginActivity extends AppCompatActivity {

    private Context mContext;

    private SharedHelper sharedHelper;

    private EditText loginActivityPhone;

    private EditText loginActivityCapture;

    private TextView loginActivitySendCapture;

    private Button loginActivityLogin;

    private CheckBox loginActivityAgreement;

    private TextView loginActivityYinSiZhengCe;

    private TextView loginActivityYonghuxieyi;

    /**
     * This screen's own countdown: the value, the flag below and the timer belong to this instance.
     */
    private int totalCountNumber = 60;

    /**
     * True from an accepted send tap until the send fails or the countdown finishes; while it is
     * true, taps on the send label do nothing.
     */
    private boolean countDownStarted = false;

    /**
     * The running countdown, cancelled when the screen is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        loginActivityPhone = findViewById(R.id.login_activity_phone);
        loginActivityCapture = findViewById(R.id.login_activity_capture);
        loginActivitySendCapture = findViewById(R.id.login_activity_send_capture);
        loginActivityLogin = findViewById(R.id.login_activity_login);
        loginActivityAgreement = findViewById(R.id.login_activity_agreement);
        loginActivityYinSiZhengCe = findViewById(R.id.login_activity_yinsizhengce);
        loginActivityYonghuxieyi = findViewById(R.id.login_activity_yonghuxieyi);

        loginActivitySendCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(countDownStarted){
                    return;
                }

                // Only the length is checked, so any 11 characters pass, and the text is put into
                // the URL as typed.
                if(loginActivityPhone.getText().toString().length() != 11){
                    Toast.makeText(getApplicationContext(), "请输入手机号!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Set before the request rather than in its callback, so a second tap while the
                // request is in flight does not send another code.
                countDownStarted = true;

                // ApiPath never caches this URL, so each tap reaches the server. A failed request
                // calls back with an empty string, which Gson turns into a null r, and the else
                // branch handles that.
                ApiPath.get(ApiPath.sendSMS + "mobile=" + loginActivityPhone.getText(), new ApiPath.GetCallback() {
                    @Override
                    public void onCallback(String result) {

                        Gson gson = new Gson();

                        Result r = gson.fromJson(result, Result.class);

                        if(r != null && "OK".equals(r.getResult())){

                            // Reset on each successful send, so a later countdown starts again
                            // from 60.
                            totalCountNumber = 60;

                            // Ticks every 1000 ms over 60000 ms. onTick shows the current number
                            // before lowering it, so the label reads 60, then 59, and so on.
                            countDownTimer = new CountDownTimer(60000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if(loginActivitySendCapture == null){
                                        return;
                                    }
                                    loginActivitySendCapture.setText(totalCountNumber + "秒后重试");
                                    totalCountNumber--;
                                }

                                @Override
                                public void onFinish() {
                                    if(loginActivitySendCapture == null){
                                        return;
                                    }
                                    // Cleared only when the timer runs out; a timer cancelled in
                                    // onDestroy never calls onFinish.
                                    countDownStarted = false;
                                    loginActivitySendCapture.setText("发送验证码");
                                }
                            }.start();
                            Toast.makeText(getApplicationContext(), "验证码已发送!", Toast.LENGTH_SHORT).show();

                        }else{

                            // 发送失败时允许重新发送
                            countDownStarted = false;

                            Toast.makeText(getApplicationContext(), "验证码发送失败，请重新发送!", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

            }
        });

        loginActivityLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox is the only precondition here: phone and code are sent without any
                // check, even when empty.
                if(!loginActivityAgreement.isChecked()){
                    Toast.makeText(getApplicationContext(), "请同意许可协议!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // userLogin is one of the state-changing URLs in ApiPath, so the reply is never
                // served from the cache, and a 200 reply empties the cache.
                ApiPath.get(ApiPath.userLogin + "mobile=" + loginActivityPhone.getText() + "&capture=" + loginActivityCapture.getText(), new ApiPath.GetCallback() {
                    @Override
                    public void onCallback(String result) {

                        Gson gson = new Gson();

                        Result r = gson.fromJson(result, Result.class);

                        if(r != null && "OK".equals(r.getResult())){

                            // sharedHelper is set near the end of onCreate, and clicks only arrive
                            // after onCreate returns, so it is ready here. Only the ext part of
                            // the result is saved, serialised again to JSON.
                            sharedHelper.save(Constants.userInfoKey, new Gson().toJson(r.getExt()));

                            Toast.makeText(getApplicationContext(), "登录成功!", Toast.LENGTH_SHORT).show();

                            finish();

                        }else{

                            // The server's result text is shown as the error message; an empty
                            // response gives a null r and a general failure message.
                            Toast.makeText(getApplicationContext(), r != null ? r.getResult() : "登录失败，请稍候再试!", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        });

        loginActivityYinSiZhengCe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), YinSiZhengCeActivity.class);

                startActivity(intent);

            }
        });

        loginActivityYonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), YongHuXieYiActivity.class);

                startActivity(intent);

            }
        });

        mContext = getApplicationContext();

        sharedHelper = new SharedHelper(mContext);

        hide();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Null when no code was sent successfully; cancelling stops further ticks from touching
        // the label after the screen is gone.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * Hides the support action bar when the theme provides one; without one, getSupportActionBar
     * returns null and nothing happens.
     */
    private void hide() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.hide();

        }
    }
}
