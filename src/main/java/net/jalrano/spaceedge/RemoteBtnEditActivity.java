/*
 * Edits or deletes one button of a remote, identified by the remote_id and ir_id extras. onCreate
 * validates the extras and fills in the name field. Save sends the new description with
 * RemoteBtnEditTask. Delete first asks for confirmation in a TitleDialog, whose confirm listener
 * sends IrRemoveTask. When the removal completes, the task calls onDeleted, which posts a toast
 * through handler and closes the screen.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.network.task.IrRemoveTask;
import app.network.task.RemoteBtnEditTask;
import app.ui.TitleDialog;

import app.util.ValuesHelper;

public class RemoteBtnEditActivity extends LoadingActivity implements IrRemoveTask.IrRemoveCallback, RemoteBtnEditTask.RemoteBtnEditCallback{

    public int remote_id;
    public int btn_id;

    public String btn_name;

    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.et_btn_name)
    public EditText et_btn_name;


    /**
     * Set to this in onCreate so that deleteListener can hand the activity to IrRemoveTask as its
     * callback; inside that anonymous class, this means the click listener instead. It is null
     * before onCreate runs.
     */
    public IrRemoveTask.IrRemoveCallback listener;
    public TitleDialog dialog;

    // 리모컨 버튼 삭제
    public View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    /**
     * Builds the removal request from mbrs (inherited), remote_id and btn_id, then cancels and
     * clears the confirmation dialog; the null check covers a dialog that has already been
     * cleared.
     */
    public View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ContentValues v = new ContentValues();
            ValuesHelper.putMember(mbrs, v, "m_sid");
            v.put("remote_id", remote_id);
            v.put("ir_id", btn_id);

            IrRemoveTask task = new IrRemoveTask(context, "http://203.0.113.10:8080/set_new_ir_remove.do", v, listener);
            task.execute();

            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }
    };

     @OnClick({R.id.btn_delete, R.id.ll_save, R.id.btn_exit})
    public void onButtonClicked(View view) {
         vibrator.vibrate(50);
         switch (view.getId()) {
             case R.id.btn_exit:
                 finish();
                 overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                 break;
             case R.id.ll_save:
                 // Uses the same member and id keys as removal, plus the edited name as
                 // "description"; this activity serves as the task's callback.
                 ContentValues v = new ContentValues();
                 ValuesHelper.putMember(mbrs, v, "m_sid");
                 v.put("remote_id", remote_id);
                 v.put("ir_id", btn_id);
                 v.put("description", et_btn_name.getText().toString());
                 RemoteBtnEditTask task = new RemoteBtnEditTask(context, "http://203.0.113.10:8080/set_new_ir_edit.do", v, this);
                 task.execute();
                 break;
             case R.id.btn_delete:
                 // The message embeds the current text of the name field, not the btn_name passed
                 // in the intent.
                 dialog = new TitleDialog(context,
                         "리모컨 버튼 삭제하기",
                         ValuesHelper.newBuilder("").append(et_btn_name.getText()).append("'버튼을 삭제하시겠습니까?").toString(),
                         cancelListener,
                         deleteListener);
                 dialog.show();
                 break;
         }
     }
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remocon_btn_edit);
        ButterKnife.bind(this);

        txt_title.setText("리모컨 버튼 수정");

        listener = this;

        Intent intent = getIntent();
        // Missing extras default to 0 or null, which the check below treats as an invalid launch.
        remote_id = intent.getIntExtra("remote_id", 0);
        btn_id = intent.getIntExtra("ir_id", 0);
        btn_name = intent.getStringExtra("btn_name");

        Log.e("m_remote_id", remote_id + ":" + btn_id + ":" + btn_name);


        // An invalid launch only shows a toast; the screen stays open with an empty name field.
        if (remote_id <= 0 || btn_id <= 0 || btn_name == null) {
            Message msg = new Message();
            msg.obj = "정상적인 접근이 아닙니다.";
            msg.arg1 = 1;
            handler.sendMessage(msg);
        } else {
            et_btn_name.setText(btn_name);
        }

    }

    @Override
    public void onDeleted() {

        // The toast is posted to the main-looper handler, so it appears after this method returns,
        // by which time finish() has already been called.
        Message msg = new Message();
        msg.obj = "삭제되었습니다.";
        msg.arg1 = 1;
        handler.sendMessage(msg);
        finish();

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * An arg1 of 1 shows a short toast and 2 a long one; any other value shows nothing. msg.obj
     * must be a String.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;

            }
        }
    };
}
