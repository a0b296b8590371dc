/*
 * Shows a pushed notification's title and body as a dimmed, dialog-style screen. onCreate reads
 * both texts from the launching Intent's "title" and "body" extras. The left button and the alarm
 * checkbox both close the task, while the right button opens InitActivity. The checkbox also
 * stores the alarm setting through the session inherited from LoadingActivity.
 */
package net.jalrano.spaceedge;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;

public class PushDialogActivity extends LoadingActivity {

    // String
    public String title;
    public String body;

    // View
    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.txt_content)
    public TextView txt_content;
    @BindView(R.id.cb_alarm_check)
    public CheckBox cb_alarm_check;

    /**
     * elapsedRealtime of the last accepted click; it starts at 0.
     */
    public long lastClickTime = 0;

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClick(View v) {
        // Ignores clicks within 1000 ms of the last accepted one, on top of ButterKnife's own
        // debouncing. For example, a click accepted at 5000 ms blocks further clicks until 6000
        // ms.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        vibrator.vibrate(100);

        switch (v.getId()) {
            case R.id.btn_left:
                // Sends the task to the back, then finishes it and removes it from the recent
                // tasks list.
                moveTaskToBack(true);
                finishAndRemoveTask();
                break;
            case R.id.btn_right:
                Intent intent = new Intent(PushDialogActivity.this, InitActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, as Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A fresh LayoutParams is applied to the window; FLAG_DIM_BEHIND with a dimAmount of 0.7
        // darkens whatever lies beneath this screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.7f;
        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.activity_push_popup);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        title = intent.getStringExtra("title");
        body = intent.getStringExtra("body");

        Log.e("m_nPush", "" + title +  ":" + body);

        txt_title.setText(title);
        txt_content.setText(body);


        cb_alarm_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("push", "" + session.getAlarmStatus());

                // A checked box turns alarms off, so the stored status is the inverse of the
                // checkbox. Either way, the screen closes right afterwards.
                if(cb_alarm_check.isChecked()){
                    session.setAlarmStatus(false);
                }else{
                    session.setAlarmStatus(true);
                }
                moveTaskToBack(true);
                finishAndRemoveTask();
            }
        });
    }
}
