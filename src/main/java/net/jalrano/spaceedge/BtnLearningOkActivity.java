/*
 * Screen shown after a remote button has been learned. onCreate reads the device, remote id, fac
 * type, ir id, button name and move flag from the launching intent. onClick then does one of three
 * things: it sends a re-learn event and reopens the waiting screen, moves on to a screen chosen by
 * moveFlag, or posts a default-control request and stays on this screen.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.base.LoadingActivity;
import app.util.LocalStore;
import app.util.ValuesHelper;
import app.network.task.SetIrDefControlTask;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.jalrano.spaceedge.vo.Device;

public class BtnLearningOkActivity extends LoadingActivity {

    @BindView(R.id.txt_title) public TextView txt_title;
    @BindView(R.id.tv_btn_name) public TextView tv_btn_name;

    public Device device;
    public int remoteId;
    public int facType;
    public String irId, btnName;
    public int moveFlag;

    @OnClick({R.id.iv_re_learning, R.id.iv_ok_learning, R.id.iv_remote_btn_etc})
    public void onClick(View v){
        vibrator.vibrate(50);
        // Only the two navigation cases assign intent; the other cases return before
        // startActivity, so it is never started with null.
        Intent intent = null;
        switch (v.getId()){
//            학습완료 후 재학습하기를 누름
            case R.id.iv_re_learning:
                // Publishes to "/DEV/" plus the session's serial number. With facType 3 and irId
                // "12" the payload is "IRREC;3,12", and a missing ir_id extra gives
                // "IRREC;3,null".
                LocalStore.send("/DEV/" + session.getSerialNumber()
                        ,"IRREC;" + facType + "," + irId);    // 이벤트 로거 전송

                intent = new Intent(context, BtnLearningWaitingActivity.class);
                // NO_HISTORY keeps the waiting screen out of the back stack once the user leaves
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("device", device);
                intent.putExtra("remote_id", remoteId);
                intent.putExtra("fac_type", facType);
                intent.putExtra("btn_name", btnName);

                intent.putExtra("move_flag", moveFlag);
                break;
//            학습완료 후 확인 버튼 누름
            case R.id.iv_ok_learning:

                Log.e("m_fac_type", facType+":"+btnName);
                // moveFlag 0, which is also the default when the extra is absent, goes to
                // RemoteBtnRegEtcActivity; any other value returns to RemoteListActivity.
                if(moveFlag == 0){
                    intent = new Intent(context, RemoteBtnRegEtcActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("device", device);
                    // remote_id goes out as a String here but as an int in the re-learning branch.
                    intent.putExtra("remote_id", String.valueOf(remoteId));
                    intent.putExtra("fac_type", facType);
                    intent.putExtra("btn_name", btnName);
                } else {
                    intent = new Intent(context, RemoteListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("device", device);
                }
                break;

//            IR 기본 제어 설정 요청
            case R.id.iv_remote_btn_etc:
                ContentValues mbrs_value = new ContentValues();

                ValuesHelper.putMember(mbrs, mbrs_value, "m_sid");

                // The request carries m_sid from mbrs together with this screen's remote_id and
                // ir_id.
                mbrs_value.put("remote_id", remoteId);
                mbrs_value.put("ir_id", irId);
                new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", mbrs_value).execute();
                // Returning here keeps the user on this screen while the request runs.
                return;

            default:
                return;
        }

        startActivity(intent);

        overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btn_learning_ok);
        ButterKnife.bind(this);
        txt_title.setText("버튼 학습 완료");

        Intent intent = getIntent();
        device = (Device) intent.getSerializableExtra("device");
        remoteId = intent.getIntExtra("remote_id", 0);
        facType = intent.getIntExtra("fac_type", 0);
        irId = intent.getStringExtra("ir_id");
        btnName = intent.getStringExtra("btn_name");
        moveFlag = intent.getIntExtra("move_flag", 0);

        // An empty or absent name keeps the layout's own text.
        if(btnName != null && !btnName.equals("")){
            tv_btn_name.setText(btnName);
        }
    }
}
