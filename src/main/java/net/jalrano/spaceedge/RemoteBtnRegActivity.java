/*
 * Collects a name for a new remote button, asks the server to get ready to learn an IR code for
 * it, then moves on to a waiting screen. onCreate reads the device, remote id, fac type and move
 * flag from the launching intent and stores them in fields. A tap on next sends the remote id and
 * typed name through NewIrReadyTask. The task answers through onNewIrReady, which publishes an
 * IRREC command to the device topic and starts BtnLearningWaitingActivity with the same values.
 * The click handler and the callback only reuse the fields, so onCreate must have filled them
 * first.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.network.task.NewIrReadyTask;

import app.util.ValuesHelper;
import app.util.LocalStore;

import net.jalrano.spaceedge.vo.Device;

public class RemoteBtnRegActivity extends LoadingActivity implements NewIrReadyTask.NewIrCallback {

    /**
     * Kept as the String read from the intent and passed unchanged to the task and to the waiting
     * screen; null if the extra is missing.
     */
    public String remoteId;

    /**
     * Used both in the IRREC payload and as an extra for the next screen; 0 when the intent has
     * none.
     */
    public int facType;
    public Device device;

    /**
     * Holds this activity as the NewIrCallback so the click handler can hand it to the task; it is
     * null until onCreate runs.
     */
    public NewIrReadyTask.NewIrCallback callback;

    public int moveFlag;

    @BindView(R.id.et_btn_name)
    public EditText et_btn_name;

    @BindView(R.id.txt_title)
    public TextView txt_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remote_btn_reg);
        // Binding must come after setContentView, because the binder searches the inflated layout
        // and throws if a bound id is missing.
        ButterKnife.bind(this);

        callback = this;

        txt_title.setText("버튼 학습하기");

        Intent intent = getIntent(); //data받기
        device = (Device)intent.getSerializableExtra("device");
        remoteId = intent.getStringExtra("remote_id");
        facType = intent.getIntExtra("fac_type", 0);
        // A missing fac_type or move_flag becomes 0, while a missing device or remote_id leaves
        // that field null.
        moveFlag = intent.getIntExtra("move_flag", 0);
    }

    @Override
    public void onNewIrReady(String ircode, String btnName) {
        // Publishes to "/DEV/" plus the session serial number a payload of the form
        // IRREC;<facType>,<ircode>; for example, facType 2 and code "A1" give "IRREC;2,A1".
        LocalStore.send(ValuesHelper.newBuilder("/DEV/").append(session.getSerialNumber()).toString(),
                ValuesHelper.newBuilder("IRREC;").append(facType).append(",").append(ircode).toString());

        Intent intent = new Intent(context, BtnLearningWaitingActivity.class);
        // NO_HISTORY keeps the waiting screen off the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("device", device);
        intent.putExtra("fac_type", facType);
        intent.putExtra("remote_id", remoteId);
        intent.putExtra("btn_name", btnName);

        // move_flag is passed on unchanged, so the waiting screen gets the value this screen was
        // started with.
        intent.putExtra("move_flag", moveFlag);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick({R.id.btn_exit, R.id.ll_next})
    public void onButtonClicked(View view) {
        vibrator.vibrate(50);

        int id = view.getId();

        ContentValues values = null;
        switch(id){
            case R.id.btn_exit:
                // finish is called before overridePendingTransition so that the fade applies to
                // closing this screen.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.ll_next:
                values = new ContentValues();
                ValuesHelper.putMember(mbrs, values, "m_sid");

                values.put("remote_id", remoteId);
                // The name is sent as typed, with no check, so an empty field sends an empty
                // description.
                values.put("description", et_btn_name.getText().toString());

                // The reply comes back through callback and not as a return value, so nothing
                // after execute depends on it.
                NewIrReadyTask newIrReadyTask = new NewIrReadyTask(context, "http://203.0.113.10:8080/new_ir_ready.do", values, callback);
                newIrReadyTask.execute();
                break;
        }

    }
}
