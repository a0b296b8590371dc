/*
 * Confirmation step of password recovery: on creation it posts the send_email extra as e_mail to
 * the new-password endpoint through SendPasswordTask, and the OK button just finishes the screen.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.network.task.SendPasswordTask;

public class ForgotPwSendedActivity extends LoadingActivity {

    public String sentEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pw_sended);

        ButterKnife.bind(this);

        // Each run of onCreate sends a new request, including when the activity is recreated.
        sentEmail = getIntent().getStringExtra("send_email");


        ContentValues values = new ContentValues();
        values.put("e_mail", sentEmail);

        SendPasswordTask resetPasswordTask = new SendPasswordTask(context, "http://203.0.113.10:8080/set_new_pw.do", values);
        resetPasswordTask.execute();

    }

    @OnClick(R.id.ll_btn_ok)
    public void onButtonClicked(View view) {

        // 진동 효과
        vibrator.vibrate(50);

        switch (view.getId()) {
            case R.id.ll_btn_ok:
                finish();
                break;
        }
    }
}
