/*
 * First step of password recovery: checks the typed address and, if it passes, opens
 * ForgotPwSendedActivity with it as the send_email extra. Problems appear in a TitleDialog whose
 * button only closes it.
 */
package net.jalrano.spaceedge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.ui.TitleDialog;

import java.util.regex.Pattern;

public class ForgotPwActivity extends LoadingActivity {

    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.et_email)
    public EditText et_email;

    /**
     * The latest alert; dismissListener closes whichever dialog this holds when its button is
     * clicked.
     */
    public TitleDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pw);

        ButterKnife.bind(this);

        txt_title.setText(R.string.forgot_pw);
    }

    @OnClick(R.id.ll_btn_next)
    public void onButtonClicked(View view) {

        // 진동 효과
        vibrator.vibrate(100);

        switch (view.getId()) {
            case R.id.ll_btn_next: {
                // Emptiness is checked on trimmed text, but the pattern and the extra get the
                // untrimmed text, so surrounding spaces pass this check and fail the next one.
                if (et_email.getText().toString().trim().equals("")) {
                    dialog = new TitleDialog(context, getResources().getString(R.string.alert_title),
                            getResources().getString(R.string.alert_content_user_email),
                            dismissListener);
                    dialog.show();

                    et_email.requestFocus();
                } else {
                    String email = et_email.getText().toString();

                    if (!Pattern.compile("^[_a-z0-9-]+(\\.[_a-z0-9-]+)*@(?:\\w+\\.)+\\w+$").matcher(email).matches()) {
                        dialog = new TitleDialog(context, getResources().getString(R.string.alert_title),
                                getResources().getString(R.string.alert_content_user_email_regex),
                                dismissListener);
                        dialog.show();

                        et_email.requestFocus();
                    } else {
                        Intent intent = new Intent(context, ForgotPwSendedActivity.class);
                        // CLEAR_TOP closes activities above an existing ForgotPwSendedActivity in
                        // the task instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("send_email", et_email.getText().toString());
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                }
                break;
            }
        }
    }

    public View.OnClickListener dismissListener = new View.OnClickListener() {
        public void onClick(View v) {
            dialog.dismiss();
        }
    };

}
