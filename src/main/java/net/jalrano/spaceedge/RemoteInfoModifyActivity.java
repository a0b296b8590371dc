/*
 * Shows an edit screen for one remote, filled from the "device" and "remote" intent extras. On
 * save it checks the name, count and year fields in order and either shows a toast or sends a
 * modify request. On delete it sends a removal request for this remote under its device. Either
 * request reports back through onRemotesChanged, which closes the screen. Toast messages go
 * through a handler bound to the main looper, so any thread can post one.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.network.task.ModifyRemoteTask;
import app.network.task.RemoteDelListTask;
import app.util.ValuesHelper;

import java.util.ArrayList;

import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Remote;

public class RemoteInfoModifyActivity extends LoadingActivity implements ModifyRemoteTask.ModifyRemoteCallback, RemoteDelListTask.RemoteDelCallback {

    /**
     * Both extras are cast without a null check, so launching without them fails in onCreate when
     * remote is read.
     */
    public Device device;
    public Remote remote;

    /**
     * Point at this activity and are passed to the network tasks as their result listeners.
     */
    public ModifyRemoteTask.ModifyRemoteCallback requestCallback;
    public RemoteDelListTask.RemoteDelCallback deleteCallback;

    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.tv_remote_name)
    public TextView tv_remote_name;
    @BindView(R.id.tv_remote_count)
    public TextView tv_remote_count;
    @BindView(R.id.tv_remote_year)
    public TextView tv_remote_year;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_info_modify);

        ButterKnife.bind(this);
        txt_title.setText("리모컨 정보 수정");

        // Set before any click can happen, because the save and delete paths hand these fields to
        // the tasks.
        requestCallback = this;
        deleteCallback = this;

        Intent intent = getIntent();
        device = (Device) intent.getSerializableExtra("device");
        remote = (Remote) intent.getSerializableExtra("remote");

        tv_remote_name.setText(remote.getName());
        tv_remote_count.setText(remote.getFacCnt());
        tv_remote_year.setText(remote.getSetYear());
    }

    /**
     * Called for both save and delete results, so the screen closes the same way after either
     * request.
     */
    @Override
    public void onRemotesChanged(ArrayList<Remote> remotes) {
        finish();
    }

    @OnClick({R.id.btn_exit, R.id.ll_save, R.id.btn_delete})
    public void onButtonClicked(View view) {
        // Every handled click first vibrates for 50 ms, including exit.
        vibrator.vibrate(50);
        switch (view.getId()) {
            case R.id.btn_exit :
                finish();
            break;
            case R.id.ll_save :
                String name = tv_remote_name.getText().toString();
                String count =  tv_remote_count.getText().toString();
                String year =  tv_remote_year.getText().toString();

                if(name.length() == 0) {
                    Message noti = new Message();
                    noti.obj = "리모컨 이름을 입력해 주세요!";
                    noti.arg1 = 1;
                    messageHandler.sendMessage(noti);
                }else if(count.length() == 0){
                    Message noti = new Message();
                    noti.obj = "등록하신 동일한 가전의 수를 입력해 주세요!";
                    noti.arg1 = 1;
                    messageHandler.sendMessage(noti);
                }else if(year.length() == 4){
                    ContentValues params = new ContentValues();
                    // The member id comes from the session here, while delete takes it from mbrs
                    // through ValuesHelper.
                    params.put("m_sid", session.getMbrSid());
                    params.put("remote_id", remote.getSid());
                    params.put("name", name);
                    params.put("fac_cnt", count);
                    params.put("set_year", year);
                    new ModifyRemoteTask(context, "http://203.0.113.10:8080/set_remote_modify.do", params, requestCallback).execute();
                }else if(year.length() != 4) {
                    Message noti = new Message();
                    noti.obj = "연도를 확인하여 주십시요(예 : 2020)";
                    noti.arg1 = 1;
                    messageHandler.sendMessage(noti);
                }
            break;
            case R.id.btn_delete :
                ContentValues params = new ContentValues();
                ValuesHelper.putMember(mbrs, params, "m_sid");
                params.put("did", device.getSid());
                // Only this one remote's sid is sent under the list key, so a single remote is
                // removed.
                params.put("remote_id_list", remote.getSid());

                new RemoteDelListTask(context, "http://203.0.113.10:8080/set_remote_remove.do", params, deleteCallback).execute();
            break;
        }
    }

    /**
     * arg1 picks the toast length: 1 is short, 2 is long, and any other value shows nothing.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) { // 에러 메시지
                Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
            } else if (msg.arg1 == 2) {
                Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
            }
        }

    };

}
