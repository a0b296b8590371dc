/*
 * Shows the stored member's nickname, id and birthday, plus an on/off toggle for push alerts, and
 * routes to MyInfoActivity, SpaceInfoActivity or back. onCreate inflates the layout and binds the
 * views. onResume rereads the member and the alarm flag every time the screen returns, so changes
 * made on other screens appear. The toggle writes straight to session, the same flag
 * MyFirebaseMessagingService checks before showing a push.
 */
package net.jalrano.spaceedge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.base.LoadingActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.LocalStore;

import net.jalrano.spaceedge.vo.Mbrs;

public class MbrInfoActivity extends LoadingActivity {
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_email)
    public TextView tv_email;
    @BindView(R.id.tv_birth)
    public TextView tv_birth;

    @BindView(R.id.tgbtn_onoff)
    public ToggleButton tgbtn_onoff;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mbr_info);
        // Must follow setContentView so that the bound ids exist; binding before inflation throws.
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        Mbrs mymbrs = LocalStore.getMbrs(context);

        // When no member is stored, the three text views keep their previous text, which on first
        // show is the layout default.
        if(mymbrs != null) {
            tv_nick.setText(mymbrs.getNick());
            // The email view is filled from getId(), not from a separate email value.
            tv_email.setText(mymbrs.getId());
            tv_birth.setText(mymbrs.getBirthday());
        }

        if(session.getAlarmStatus()){
            tgbtn_onoff.setChecked(true);
        } else {
            tgbtn_onoff.setChecked(false);
        }

        // Attached after setChecked, so restoring the saved state does not fire it. Because this
        // runs on every resume, each call replaces the previous listener rather than adding
        // another.
        tgbtn_onoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("checked", "Status: " + isChecked);
                session.setAlarmStatus(isChecked);
            }
        });
    }

    @OnClick({R.id.ll_menu_close, R.id.ll_go_spaceinfo, R.id.iv_profile_set})
    public void onButtonClicked(View v) {
        // Every button, including one with an id not handled below, vibrates for 50 ms first.
        vibrator.vibrate(50);
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_menu_close:
                finish();
                // No enter animation plus slide_out_left mirrors the slide_in_left that
                // MainActivity uses to open this screen.
                overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case R.id.iv_profile_set:
                intent = new Intent(context, MyInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.ll_go_spaceinfo:
                intent = new Intent(context, SpaceInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes reg_type as the int 1 for SpaceInfoActivity to read.
                intent.putExtra("reg_type", 1);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen exactly like ll_menu_close, animation included.
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }
}
