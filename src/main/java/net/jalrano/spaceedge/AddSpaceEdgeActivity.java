/*
 * Screen with a next area and an exit button. onCreate sets the layout, binds the views and sets
 * the title. onButtonClicked, wired up by the generated binding, vibrates and then either opens
 * SetWifiSpaceEdgeActivity with a fade or closes this screen.
 */
package net.jalrano.spaceedge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.LoadingActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddSpaceEdgeActivity extends LoadingActivity {
    @BindView(R.id.txt_title) public TextView txt_title;

    @OnClick({R.id.ll_next, R.id.btn_exit})
    public void onButtonClicked(View view){
        vibrator.vibrate(100);

        switch (view.getId()){
            case R.id.ll_next:
                Intent nextIntent = new Intent(context, SetWifiSpaceEdgeActivity.class);
                // CLEAR_TOP reuses a SetWifiSpaceEdgeActivity already in the task and finishes the
                // activities above it, instead of stacking a second copy.
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextIntent);
                overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
                break;

            case R.id.btn_exit:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which finds txt_title in it; txt_title
        // stays null until the bind has run.
        setContentView(R.layout.activity_add_space_edge);
//        Butterknife를 이용한 view 연결
        ButterKnife.bind(this);
        txt_title.setText(R.string.add_spaceedge_title);    // 타이틀 이름 설정

    }



}
