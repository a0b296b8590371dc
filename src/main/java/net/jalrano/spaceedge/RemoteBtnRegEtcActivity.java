/*
 * Registers the basic power buttons of a remote. Each power tap asks the server to prepare a fixed
 * IR code, and the save tap submits the remote for registration. onCreate takes the device, remote
 * id and fac type from the intent. If no device was passed, it fetches one using a stored id, and
 * it chooses between one toggle button and separate on and off buttons based on fac type. When a
 * prepare request succeeds, onNewIrReady sends the IRREC command to the device and opens
 * BtnLearningWaitingActivity; onDeviceInfo fills in the device once the lookup returns.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.network.task.GetDeviceInfoTask;
import app.network.task.NewIrReadyTask;
import app.network.task.RemoteBtnRegTask;

import app.util.ValuesHelper;
import app.util.LocalStore;

import net.jalrano.spaceedge.vo.Device;

public class RemoteBtnRegEtcActivity extends LoadingActivity implements NewIrReadyTask.NewIrCallback,
        RemoteBtnRegTask.RemoteBtnRegCallback, GetDeviceInfoTask.DeviceInfoCallback {

	public Device device;

	public String remoteId;
	/**
	 * Set only when no device extra was passed, from the device_id preference; otherwise it stays
	 * 0.
	 */
	public int deviceId;
	public int facType;

	/**
	 * All three callback fields hold this activity; they are assigned in onCreate and handed to
	 * the matching network tasks.
	 */
	public NewIrReadyTask.NewIrCallback irReadyCallback;
	public RemoteBtnRegTask.RemoteBtnRegCallback btnRegCallback;
    public GetDeviceInfoTask.DeviceInfoCallback deviceInfoCallback;

	@BindView(R.id.txt_title)
    public TextView txt_title;

    @BindView(R.id.ll_power_onoff)
    public LinearLayout ll_power_onoff;

	@BindView(R.id.ll_power_on)
    public LinearLayout ll_power_on;

	@BindView(R.id.ll_power_off)
    public LinearLayout ll_power_off;

    @BindView(R.id.iv_comment)
    public ImageView iv_comment;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_remote_btn_reg_etc);
        ButterKnife.bind(this);

        irReadyCallback = this;
        btnRegCallback = this;
        deviceInfoCallback = this;

		txt_title.setText("기본 리모컨 버튼 등록");

        Intent intent = getIntent(); //data받기

        device = (Device) intent.getSerializableExtra("device");

        // With no device extra, the device is fetched using the device_id preference. A stored
        // value of 0 or below skips the request, and device stays null.
        if(device == null){
            deviceId = session.preferences.getInt("device_id", 0);
            Log.e("m_did", deviceId + "");
            if ( deviceId > 0 ) {
                ContentValues values = new ContentValues();
                ValuesHelper.putMember(mbrs, values, "m_sid");
                values.put("did", deviceId);
                // The result arrives later through onDeviceInfo, so device stays null until that
                // callback runs.
                GetDeviceInfoTask deviceInfoTask = new GetDeviceInfoTask(context, "http://203.0.113.10:8080/get_device_info.do", values, deviceInfoCallback);
                deviceInfoTask.execute();
            }
        }

		String strRemoteId = intent.getStringExtra("remote_id");
		remoteId = strRemoteId;
		// remote_id may arrive as a String or as an int. getStringExtra yields null when it was
		// stored as an int, so the int form is tried next: an int extra of 42 gives remoteId "42".
		// A String "null" also triggers the int lookup, but without a positive int remoteId keeps
		// the String it read, including "null".
		if (strRemoteId == null || strRemoteId.equals("null")) {
			int intRemoteId = intent.getIntExtra("remote_id", 0);
			if (intRemoteId > 0)
				remoteId = String.valueOf(intRemoteId);
		}

		facType = intent.getIntExtra("fac_type", 0);
		Log.e("m_fac_type", ValuesHelper.newBuilder("m_fac_type==>").append(facType).toString());

		String strBtnName = intent.getStringExtra("btn_name");
		Log.e("strBtnName", "strBtnName==>"+strBtnName);

        // When the intent carries a button name, the comment image is hidden; INVISIBLE keeps its
        // space, so the rest of the layout does not shift.
        if(strBtnName!=null)
            iv_comment.setVisibility(View.INVISIBLE);

        // fac_type이 1보다 크면 전원 토글 버튼 하나만 보인다
        if(facType>1){
            ll_power_onoff.setVisibility(View.VISIBLE);
            ll_power_on.setVisibility(View.GONE);
            ll_power_off.setVisibility(View.GONE);
        }else{
            // A fac type of 0 or 1, including the 0 default for a missing extra, shows separate on
            // and off buttons; a value of 2 would show only the toggle.
            ll_power_onoff.setVisibility(View.GONE);
            ll_power_on.setVisibility(View.VISIBLE);
            ll_power_off.setVisibility(View.VISIBLE);
        }

	}

	@Override
	public void onNewIrReady(String ircode, String btnName) {
        // Publishes the same IRREC;<facType>,<ircode> payload to the same topic as the
        // single-button screen, using the ircode that NewIrReadyTask delivers.
        LocalStore.send(ValuesHelper.newBuilder("/DEV/").append(session.getSerialNumber()).toString(),
                ValuesHelper.newBuilder("IRREC;").append(facType).append(",").append(ircode).toString());

        Intent intent = new Intent(context, BtnLearningWaitingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.putExtra("device", device);
		intent.putExtra("remote_id", remoteId);
		intent.putExtra("fac_type", facType);
		intent.putExtra("btn_name", btnName);
		// Only device, remote id, fac type and button name are passed on to the waiting screen.
		startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

    @Override
    public void onDeviceInfo(Device device) {
        // Replaces whatever device was held; this is how the lookup started in onCreate fills the
        // field.
        this.device = device;
    }

    @OnClick({R.id.btn_exit, R.id.iv_power_on, R.id.iv_power_off, R.id.iv_power_onoff, R.id.ll_save})
    public void onButtonClicked(View view) {
        vibrator.vibrate(50);

        int id = view.getId();

        ContentValues values = null;
        switch(id){
            case R.id.btn_exit:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // The three power cases build the same request and differ only in the fixed
            // description and ir_code values they send.
            case R.id.iv_power_on:
                values = new ContentValues();
                ValuesHelper.putMember(mbrs, values, "m_sid");

                // remoteId can be null or "null" here if the intent carried neither usable form;
                // it is sent as is.
                values.put("remote_id", remoteId);
                values.put("description", "전원 ON");
                values.put("ir_code", "01-00");

                NewIrReadyTask powerOnTask = new NewIrReadyTask(context, "http://203.0.113.10:8080/new_ir_ready.do", values, irReadyCallback);
                powerOnTask.execute();
                break;
            case R.id.iv_power_off:
                values = new ContentValues();
                ValuesHelper.putMember(mbrs, values, "m_sid");

                values.put("remote_id", remoteId);
                values.put("description", "전원 OFF");
                values.put("ir_code", "01-01");

                NewIrReadyTask powerOffTask = new NewIrReadyTask(context, "http://203.0.113.10:8080/new_ir_ready.do", values, irReadyCallback);
                powerOffTask.execute();
                break;
            case R.id.iv_power_onoff:
                values = new ContentValues();
                ValuesHelper.putMember(mbrs, values, "m_sid");

                values.put("remote_id", remoteId);
                values.put("description", "전원");
                values.put("ir_code", "01-02");

                NewIrReadyTask powerToggleTask = new NewIrReadyTask(context, "http://203.0.113.10:8080/new_ir_ready.do", values, irReadyCallback);
                powerToggleTask.execute();
                break;
            case R.id.ll_save:
                values = new ContentValues();
                ValuesHelper.putMember(mbrs, values, "m_sid");

                // Save sends only the member values and the remote id, with no button data, and
                // its result goes to btnRegCallback.
                values.put("remote_id", remoteId);

                RemoteBtnRegTask remoteBtnRegTask = new RemoteBtnRegTask(context, "http://203.0.113.10:8080/set_new_ir_btn.do", values, btnRegCallback);
                remoteBtnRegTask.execute();
                break;
        }

    }
}
