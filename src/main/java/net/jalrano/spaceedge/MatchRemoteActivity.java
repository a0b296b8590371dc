/*
 * Lets the user page through remote types fetched from a server for one device, try their buttons
 * and save the chosen one. onCreate reads the device, remote id and control type from the
 * launching intent, inflates the button layout for that type and requests the list.
 * onRemoteTypeInfo either stores the list or, when there is none, hands over to
 * RemoteBtnRegEtcActivity. pageIndex, remoteTypes and currentType are shared state: the click
 * handler moves pageIndex, pageHandler redraws from it and refreshes currentType, and each remote
 * button tap sends a SetIrDefControlTask request for currentType. The select button saves the
 * shown type through SetRemoteTypeTask, and toasts go through messageHandler on the main looper.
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
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.constants.AppTables;
import app.network.task.RemoteTypeListTask;
import app.network.task.SetIrDefControlTask;
import app.network.task.SetRemoteControlTask;
import app.network.task.SetRemoteTypeTask;

import app.util.ValuesHelper;

import java.util.ArrayList;

import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.RemoteInfo;
import net.jalrano.spaceedge.vo.RemoteType;

/**
 * The activity is its own listener for the type list, remote info and set-type callbacks; the same
 * instance is also kept in typeListListener and setTypeListener and handed to the tasks.
 */
public class MatchRemoteActivity extends LoadingActivity implements RemoteTypeListTask.RemoteTypeListener, SetRemoteControlTask.RemoteInfoCallback, SetRemoteTypeTask.SetRemoteTypeCallback{

	/**
	 * Read from the "device" extra and passed on unchanged whenever this screen hands over to
	 * RemoteBtnRegEtcActivity.
	 */
	public Device device;
	public ViewStub remoteControlStub;
	
	public String remoteId;
	/**
	 * Comes from the "fac_type" extra and defaults to 0. It picks the stub layout, the row of
	 * AppTables.sortOrderTable, and which RemoteType getter each button view is tied to.
	 */
	public int controlType;
	/**
	 * Set only by pageHandler from remoteTypes.get(pageIndex). It stays null until the first
	 * redraw, and the remote button cases do nothing while it is null.
	 */
	public RemoteType currentType;
	public ArrayList<RemoteType> remoteTypes;
	/**
	 * Zero-based index into remoteTypes. The click handler keeps it between 0 and size - 1, and
	 * the page label shows it plus one, so index 2 of 5 reads 3/5.
	 */
	public int pageIndex= 0;
	
	/**
	 * Bound by ButterKnife.bind in onCreate after the stub is inflated, so views from the chosen
	 * layout can be found.
	 */
	@BindView(R.id.tv_page_num)        public TextView tv_page_num;
	@BindView(R.id.remote_btn1)        public ImageView remote_btn1;
	@BindView(R.id.remote_btn2)        public ImageView remote_btn2;
	@BindView(R.id.remote_btn3)        public ImageView remote_btn3;
	@BindView(R.id.remote_btn4)        public ImageView remote_btn4;
	@BindView(R.id.remote_btn5)        public ImageView remote_btn5;
	@BindView(R.id.remote_btn6)        public ImageView remote_btn6;
	public RemoteTypeListTask.RemoteTypeListener typeListListener;
	public SetRemoteTypeTask.SetRemoteTypeCallback setTypeListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_match_remote);
		// The activity registers itself as both listeners, and the task constructors receive these
		// fields rather than this.
		typeListListener = this;
		setTypeListener = this;
		
		Intent reqIntent = getIntent();
		device = (Device) reqIntent.getSerializableExtra("device");
		remoteId = reqIntent.getStringExtra("remote_id");
		controlType = reqIntent.getIntExtra("fac_type", 0);
		
		// Logs the control type under an empty tag.
		Log.e("", ValuesHelper.newBuilder("").append(controlType).toString());
		remoteControlStub = findViewById(R.id.remote_control_box);
		// Types 1 to 8 each choose their own button layout. Any other value leaves the stub with
		// the layout it already has before inflate.
		switch (controlType) {
		case 1:
			remoteControlStub.setLayoutResource(R.layout.remote_matchcontrol_1);
			break;
		
		case 2:
			remoteControlStub.setLayoutResource(R.layout.remote_matchcontrol_2);
			break;

		case 3:
			remoteControlStub.setLayoutResource(R.layout.remote_matchcontrol_3);
			break;
		
		case 4:
			remoteControlStub.setLayoutResource(R.layout.remote_matchcontrol_4);
			break;

		case 5:
			remoteControlStub.setLayoutResource(R.layout.remote_matchcontrol_5);
			break;

		case 6:
			remoteControlStub.setLayoutResource(R.layout.remote_matchcontrol_6);
			break;

		case 7:
			remoteControlStub.setLayoutResource(R.layout.remote_matchcontrol_7);
			break;

		case 8:
			remoteControlStub.setLayoutResource(R.layout.remote_matchcontrol_8);
			break;
			
		}
		// Inflating must come before ButterKnife.bind, because bind looks up the button views and
		// those come from the layout chosen above.
		remoteControlStub.inflate();
		
		ButterKnife.bind(this);
		
		// The list request carries the member value that ValuesHelper.putMember puts under m_sid,
		// plus the remote id. Its result arrives in onRemoteTypeInfo.
		ContentValues values = new ContentValues();
		ValuesHelper.putMember(mbrs, values, "m_sid");
		values.put("remote_id", remoteId);
		
		new RemoteTypeListTask(context, "http://203.0.113.10:8080/get_remote_type_list.do", values, typeListListener).execute();
	}

	/**
	 * Every new list starts at its first page. A null or empty list shows a short toast and opens
	 * RemoteBtnRegEtcActivity with the same device, remote id and type extras, using
	 * FLAG_ACTIVITY_CLEAR_TOP. A non-empty list is stored and drawn by posting to pageHandler,
	 * which sets currentType and the 1/n label.
	 */
	@Override
	public void onRemoteTypeInfo(ArrayList<RemoteType> resultList) {
		
		pageIndex = 0;
		
		if(resultList == null){
			Message message = new Message();
			message.obj = "등록하신 제품과 매칭할 리모컨 정보가 없습니다. 사용하실 버튼을 직접 등록해 주세요";
			message.arg1 = 1;
			messageHandler.sendMessage(message);
			Intent remoteEtc = new Intent(context, RemoteBtnRegEtcActivity.class);
			remoteEtc.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			remoteEtc.putExtra("device", device);
			remoteEtc.putExtra("remote_id", remoteId);
			remoteEtc.putExtra("fac_type", controlType);
			startActivity(remoteEtc);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			
		}else if(resultList.size() > 0){
			// The redraw is posted to pageHandler rather than done here, so the views are updated
			// on that handler's looper.
			remoteTypes = resultList;
			Message message = pageHandler.obtainMessage();
			pageHandler.sendMessage(message);
		}else{
			Message message = new Message();
			message.obj = "등록하신 제품과 매칭할 리모컨 정보가 없습니다. 사용하실 버튼을 직접 등록해 주세요";
			message.arg1 = 1;
			messageHandler.sendMessage(message);
			Intent remoteEtc = new Intent(context, RemoteBtnRegEtcActivity.class);
			remoteEtc.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			remoteEtc.putExtra("device", device);
			remoteEtc.putExtra("remote_id", remoteId);
			remoteEtc.putExtra("fac_type", controlType);
			startActivity(remoteEtc);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * A single handler serves all taps. Each tap first vibrates for 50 ms, then the view id picks
	 * the action. values starts empty and is filled only by a case that sends a request.
	 */
	@OnClick({ 
		R.id.iv_remote_prev, R.id.iv_remote_next,	R.id.btn_exit,
		R.id.btn_remote_learning, R.id.iv_btn_select,
		R.id.remote_btn1, R.id.remote_btn2, R.id.remote_btn3,
		R.id.remote_btn4, R.id.remote_btn5, R.id.remote_btn6})
	public void onButtonClicked(View view) {
		vibrator.vibrate(50);
		ContentValues values = new ContentValues();
		
		switch (view.getId()) {

		case R.id.iv_remote_prev:
			// At the first page the index is pinned to 0 and a short toast is shown; either way a
			// redraw is posted. Before the list arrives the toast still appears, and the redraw
			// does nothing because pageHandler checks for a null list.
			if(pageIndex > 0){
				pageIndex--;
			}else{
				pageIndex = 0;
				Message message = new Message();
				message.obj = "첫번째 항목 입니다.";
				message.arg1 = 1;
				messageHandler.sendMessage(message);
			}
			Message message = pageHandler.obtainMessage();
			pageHandler.sendMessage(message);
			
			break;
			
		case R.id.iv_remote_next:
			// Without a list the index is left alone. With three types and pageIndex 2, the test 2
			// < 2 fails, so the index stays 2 and the last-item toast appears.
			if(remoteTypes != null){
				if(pageIndex < remoteTypes.size()-1){
					pageIndex++;
				}else{
					pageIndex = remoteTypes.size() - 1;
					
					Message lastItemMessage = new Message();
					lastItemMessage.obj = "마지막 항목 입니다.";
					lastItemMessage.arg1 = 1;
					messageHandler.sendMessage(lastItemMessage);
				}
			}
			// A redraw is posted even when the index did not move, which keeps the label, the
			// images and currentType in step with pageIndex.
			Message pageMessage = pageHandler.obtainMessage();
			pageHandler.sendMessage(pageMessage);
			
			break;
		
		case R.id.iv_btn_select:
			// no code set to select until the server has sent the list
			if(remoteTypes == null) break;
			// Saves the type on the page being shown, read through pageIndex rather than
			// currentType, and passes setTypeListener as the task's callback.
			ValuesHelper.putMember(mbrs, values, "m_sid");
			values.put("remote_id", remoteId);
			values.put("remote_type", remoteTypes.get(pageIndex).getRemoteType());
			
			new SetRemoteTypeTask(context, "http://203.0.113.10:8080/set_remote_type.do", values, setTypeListener).execute();
			
			break;
			
		case R.id.btn_exit:
			
			// Closes this screen with a fade.
			finish();
			overridePendingTransition(android.R.anim.fade_out, android.R.anim.fade_in);
			break;
			
		case R.id.btn_remote_learning:
			
			// Skips matching and goes to manual button registration, with the same extras as the
			// empty-list path.
			Intent remoteEtc = new Intent(context, RemoteBtnRegEtcActivity.class);
			remoteEtc.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			remoteEtc.putExtra("device", device);
			remoteEtc.putExtra("remote_id", remoteId);
			remoteEtc.putExtra("fac_type", controlType);
			startActivity(remoteEtc);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
			
		// Each remote button sends SetIrDefControlTask for currentType, with btn_type taken from
		// AppTables.sortOrderTable[controlType][k], where k is the button number minus one. The
		// table therefore needs a row for every controlType that reaches here. The request is
		// skipped when the getter tied to the view returns "-1"; for type 4 this view uses
		// getBtn2, and for other types getBtn3.
		case R.id.remote_btn1:
			if(currentType != null){
				if(controlType == 4){
					if(!currentType.getBtn2().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][0]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}else{
					if(!currentType.getBtn3().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][0]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}
			}
			break;
			
		// Type 4 ties this view to getBtn3 and other types to getBtn1, the same getters
		// pageHandler uses to draw it.
		case R.id.remote_btn2:
			if(currentType != null){
				if(controlType == 4){
					if(!currentType.getBtn3().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][1]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}else{
					if(!currentType.getBtn1().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][1]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}
			}
			break;
			
		// Type 4 ties this view to getBtn4 and other types to getBtn2.
		case R.id.remote_btn3:
			if(currentType != null){
				if(controlType == 4){
					if(!currentType.getBtn4().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][2]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}else{
					if(!currentType.getBtn2().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][2]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}
			}
			break;
			
		// The gating getter depends on the type: getBtn1 for 4, and getBtn6 for 6, 7 and 8. For
		// type 1, the value of getBtn3 picks it: "0" checks getBtn4, "1" checks getBtn5, and any
		// other value sends nothing. Types 2, 3 and 5 send nothing from this view.
		case R.id.remote_btn4:
			if(currentType != null){
				if(controlType == 4){
					if(!currentType.getBtn1().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][3]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}else if(controlType == 1){
					// Example: for a type 1 set whose getBtn3 is "1" and whose getBtn5 is anything
					// but "-1", the second branch runs and sends btn_type from
					// sortOrderTable[1][3].
					if(currentType.getBtn3().equals("0")){
						if(!currentType.getBtn4().equals("-1")){
							ValuesHelper.putMember(mbrs, values, "m_sid");
							values.put("remote_id", remoteId);
							values.put("btn_type", AppTables.sortOrderTable[controlType][3]);
							values.put("remote_type", currentType.getRemoteType());
							
							new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
						}
					}else if(currentType.getBtn3().equals("1")){
						if(!currentType.getBtn5().equals("-1")){
							ValuesHelper.putMember(mbrs, values, "m_sid");
							values.put("remote_id", remoteId);
							values.put("btn_type", AppTables.sortOrderTable[controlType][3]);
							values.put("remote_type", currentType.getRemoteType());
							
							new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
						}
					}
				}else if(controlType == 6 || controlType == 7){
					if(!currentType.getBtn6().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][3]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}else if(controlType == 8){
					if(!currentType.getBtn6().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][3]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}
			}
			break;
			
		// Type 6 gates this view on getBtn4, type 8 on getBtn6, and every other type on getBtn7.
		// btn_type comes from column 4 of the type's row.
		case R.id.remote_btn5:
			if(currentType != null){
				if(controlType == 6){
					if(!currentType.getBtn4().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][4]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}else if(controlType == 8){
					if(!currentType.getBtn6().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][4]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}else{
					if(!currentType.getBtn7().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][4]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}
			}
			break;
			
		// Follows the same rules as remote_btn4 for types 1, 6, 7 and 8 but reads column 5 of the
		// table. Type 4 and the remaining types send nothing here.
		case R.id.remote_btn6:
			if(currentType != null){
				if(controlType == 1){
					if(currentType.getBtn3().equals("0")){
						if(!currentType.getBtn4().equals("-1")){
							ValuesHelper.putMember(mbrs, values, "m_sid");
							values.put("remote_id", remoteId);
							values.put("btn_type", AppTables.sortOrderTable[controlType][5]);
							values.put("remote_type", currentType.getRemoteType());
							
							new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
						}
					}else if(currentType.getBtn3().equals("1")){
						if(!currentType.getBtn5().equals("-1")){
							ValuesHelper.putMember(mbrs, values, "m_sid");
							values.put("remote_id", remoteId);
							values.put("btn_type", AppTables.sortOrderTable[controlType][5]);
							values.put("remote_type", currentType.getRemoteType());
							
							new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
						}
					}
				}else if(controlType == 6 || controlType == 7){
					if(!currentType.getBtn6().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][5]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}else if(controlType == 8){
					if(!currentType.getBtn6().equals("-1")){
						ValuesHelper.putMember(mbrs, values, "m_sid");
						values.put("remote_id", remoteId);
						values.put("btn_type", AppTables.sortOrderTable[controlType][5]);
						values.put("remote_type", currentType.getRemoteType());
						
						new SetIrDefControlTask(context, "http://203.0.113.10:8080/set_ir_def_control.do", values).execute();
					}
				}
			}
			break;
		}
	}

	// Redraws the remote buttons for the currently selected remote type page
	public Handler pageHandler = new Handler(new Handler.Callback() {
		
		// No Looper is passed, so this runs on the looper of the thread that creates the activity.
		// With a non-empty list it writes the page label, sets currentType, and swaps each button
		// image between its normal drawable and the _0 variant, using the _0 one when the tied
		// getter returns "-1". Returning false lets Handler fall through to its own handleMessage.
		@Override
		public boolean handleMessage(Message msg) {
			if(remoteTypes != null && remoteTypes.size() > 0){
				tv_page_num.setText((pageIndex + 1) + "/" + remoteTypes.size());
				currentType = remoteTypes.get(pageIndex);
				
				// Type 4 ties getters to views in its own order: getBtn1 to remote_btn4, getBtn2
				// to remote_btn1, getBtn3 to remote_btn2, getBtn4 to remote_btn3 and getBtn7 to
				// remote_btn5. A null value leaves that image as it was.
				if(controlType == 4){
					if(currentType.getBtn1() != null){
						if(currentType.getBtn1().equals("-1")){
							remote_btn4.setImageResource(R.drawable.remote_btn_2_0);
						}else{
							remote_btn4.setImageResource(R.drawable.remote_btn_2);
						}
					}
					
					if(currentType.getBtn2() != null){
						if(currentType.getBtn2().equals("-1")){
							remote_btn1.setImageResource(R.drawable.remote_btn_9_0);
						}else{
							remote_btn1.setImageResource(R.drawable.remote_btn_9);
						}
					}
					
					if(currentType.getBtn3() != null){
						if(currentType.getBtn3().equals("-1")){
							remote_btn2.setImageResource(R.drawable.remote_btn_10_0);
						}else{
							remote_btn2.setImageResource(R.drawable.remote_btn_10);
						}
					}
					
					if(currentType.getBtn4() != null){
						if(currentType.getBtn4().equals("-1")){
							remote_btn3.setImageResource(R.drawable.remote_btn_11_0);
						}else{
							remote_btn3.setImageResource(R.drawable.remote_btn_11);
						}
					}
					
					if(currentType.getBtn7() != null){
						if(currentType.getBtn7().equals("-1")){
							remote_btn5.setImageResource(R.drawable.remote_btn_5_0);
						}else{
							remote_btn5.setImageResource(R.drawable.remote_btn_5);
						}
					}
				}else{
					// Type 8 also removes a view's click listener when its getter returns "-1", so
					// taps on that view no longer reach onButtonClicked. getBtn2 controls
					// remote_btn1 and remote_btn3 together, and getBtn6 controls remote_btn4 and
					// remote_btn6 together.
					if(controlType == 8){
						if(currentType.getBtn1() != null){
							if(currentType.getBtn1().equals("-1")){
								remote_btn2.setImageResource(R.drawable.remote_btn_12_0);
								remote_btn2.setOnClickListener(null);
							}else{
								remote_btn2.setImageResource(R.drawable.remote_btn_12);
							}
						}
						
						if(currentType.getBtn2() != null){
							if(currentType.getBtn2().equals("-1")){
								remote_btn1.setImageResource(R.drawable.remote_btn_4_0);
								remote_btn1.setOnClickListener(null);
								
								remote_btn3.setImageResource(R.drawable.remote_btn_6_0);
								remote_btn3.setOnClickListener(null);
							}else{
								remote_btn1.setImageResource(R.drawable.remote_btn_4);
								remote_btn3.setImageResource(R.drawable.remote_btn_6);
							}
						}
						
						if(currentType.getBtn3() != null){
							if(currentType.getBtn3().equals("-1")){
								remote_btn5.setImageResource(R.drawable.remote_btn_15_0);
								remote_btn5.setOnClickListener(null);
							}else{
								remote_btn5.setImageResource(R.drawable.remote_btn_15);
							}
						}

						if(currentType.getBtn6() != null){
							if(currentType.getBtn6().equals("-1")){
								remote_btn4.setImageResource(R.drawable.remote_btn_13_0);
								remote_btn4.setOnClickListener(null);								
								remote_btn6.setImageResource(R.drawable.remote_btn_14_0);
								remote_btn6.setOnClickListener(null);	
							}else{
								remote_btn4.setImageResource(R.drawable.remote_btn_13);								
								remote_btn6.setImageResource(R.drawable.remote_btn_14);
							}
						}
						
					}else if(controlType == 6){
						// Type 6 draws four views from getBtn1 to getBtn4 and does not touch
						// remote_btn4 or remote_btn6.
						if(currentType.getBtn1() != null){
							if(currentType.getBtn1().equals("-1")){
								remote_btn2.setImageResource(R.drawable.remote_btn_2_0);
								remote_btn2.setOnClickListener(null);
							}else{
								remote_btn2.setImageResource(R.drawable.remote_btn_2);
							}
						}
						
						if(currentType.getBtn2() != null){
							if(currentType.getBtn2().equals("-1")){
								remote_btn3.setImageResource(R.drawable.remote_btn_17_0);
								remote_btn3.setOnClickListener(null);
							}else{
								remote_btn3.setImageResource(R.drawable.remote_btn_17);
							}
						}
						
						if(currentType.getBtn3() != null){
							if(currentType.getBtn3().equals("-1")){
								remote_btn1.setImageResource(R.drawable.remote_btn_16_0);
								remote_btn1.setOnClickListener(null);
							}else{
								remote_btn1.setImageResource(R.drawable.remote_btn_16);
							}
						}

						if(currentType.getBtn4() != null){
							if(currentType.getBtn4().equals("-1")){
								remote_btn5.setImageResource(R.drawable.remote_btn_15_0);
								remote_btn5.setOnClickListener(null);
							}else{
								remote_btn5.setImageResource(R.drawable.remote_btn_15);
							}
						}
						
					}else{
						// These types call the getters without null checks, so they expect
						// getBtn1, getBtn2, getBtn3 and getBtn7 to be non-null for every set.
						if(currentType.getBtn1().equals("-1")){
							remote_btn2.setImageResource(R.drawable.remote_btn_2_0);
						}else{
							remote_btn2.setImageResource(R.drawable.remote_btn_2);
						}
						
						if(currentType.getBtn2().equals("-1")){
							remote_btn3.setImageResource(R.drawable.remote_btn_3_0);
						}else{
							remote_btn3.setImageResource(R.drawable.remote_btn_3);
						}
						
						if(currentType.getBtn3().equals("-1")){
							remote_btn1.setImageResource(R.drawable.remote_btn_1_0);
						}else{
							remote_btn1.setImageResource(R.drawable.remote_btn_1);
						}
						
						// For type 1, remote_btn4 and remote_btn6 are drawn together, and only
						// when getBtn3 is not "-1". A getBtn3 of "0" lets getBtn4 decide, "1" lets
						// getBtn5 decide, and any other value dims both. For example, getBtn3 "0"
						// with getBtn4 "-1" gives remote_btn_4_0 and remote_btn_6_0.
						if(controlType == 1){
							if(!currentType.getBtn3().equals("-1")){
								if(currentType.getBtn3().equals("0")){
									if(currentType.getBtn4().equals("-1")){
										remote_btn4.setImageResource(R.drawable.remote_btn_4_0);									
										remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
									}else{
										remote_btn4.setImageResource(R.drawable.remote_btn_4);									
										remote_btn6.setImageResource(R.drawable.remote_btn_6);
									}
								}else if(currentType.getBtn3().equals("1")){
									if(currentType.getBtn5().equals("-1")){
										remote_btn4.setImageResource(R.drawable.remote_btn_4_0);									
										remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
									}else{
										remote_btn4.setImageResource(R.drawable.remote_btn_4);									
										remote_btn6.setImageResource(R.drawable.remote_btn_6);
									}
								}else{
									remote_btn4.setImageResource(R.drawable.remote_btn_4_0);									
									remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
								}
								
							}
						}else if(controlType == 6 || controlType == 7){
							// getBtn6 decides both remote_btn4 and remote_btn6 together.
							if(!currentType.getBtn6().equals("-1")){
								remote_btn4.setImageResource(R.drawable.remote_btn_4);									
								remote_btn6.setImageResource(R.drawable.remote_btn_6);
							}else{
								remote_btn4.setImageResource(R.drawable.remote_btn_4_0);									
								remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
							}
						}else if(controlType == 4){
							if(currentType.getBtn4().equals("-1")){
								remote_btn4.setImageResource(R.drawable.remote_btn_4_0);
							}else{
								remote_btn4.setImageResource(R.drawable.remote_btn_4);
							}
						}
						
						// getBtn7 decides remote_btn5 for every type in this branch.
						if(currentType.getBtn7().equals("-1")){
							remote_btn5.setImageResource(R.drawable.remote_btn_5_0);
						}else{
							remote_btn5.setImageResource(R.drawable.remote_btn_5);
						}
					}
				}		
					
			}
			return false;
		}
	});
	
	/**
	 * Tied to the main looper, so a toast can be posted from any thread. arg1 1 shows a short
	 * toast, 2 a long one, and any other value shows nothing; obj must hold the String text.
	 */
	public final Handler messageHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message message) {
			switch (message.arg1) {
			
			case 1:
				Toast.makeText(context, (String)message.obj, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(context, (String)message.obj, Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	
	/**
	 * Serves as the RemoteInfoCallback. It ignores resultInfo and only shows a fixed short toast
	 * through messageHandler.
	 */
	@Override
	public void onRemoteInfo(RemoteInfo resultInfo) {
		Message message = new Message();
		message.obj = "제어 신호를 발송하였습니다. 가전기기 상태를 확인해 주세요^^";
		message.arg1 = 1;
		messageHandler.sendMessage(message);
	}

}
