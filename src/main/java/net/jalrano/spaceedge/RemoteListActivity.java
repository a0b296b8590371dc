/*
 * Lists the remotes of one device beside today's date and the weather, with bottom navigation to
 * other screens. onCreate takes the device from the intent, or else a stored device id, and starts
 * a weather request. Each onResume refreshes the weather view and either loads the remote list at
 * once or first fetches the device info, whose callback then loads the list. Network results
 * arrive through the callback methods and are passed through Handlers to update views. Those
 * handlers belong to the thread that built the activity.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.core.RemoteItemClickListener;
import app.network.task.GetDeviceInfoTask;
import app.network.task.GetRemoteListTask;
import app.network.task.WeatherTask;
import app.ui.DeviceUtil;
import app.ui.WeatherView;
import app.util.ValuesHelper;
import app.util.LocalStore;

import java.util.ArrayList;

import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Remote;
import net.jalrano.spaceedge.vo.Weather;

public class RemoteListActivity extends LoadingActivity implements WeatherTask.WeatherListener, GetRemoteListTask.RemoteListCallback, GetDeviceInfoTask.DeviceInfoCallback {

/**
 * Comes from the intent extra or, when that is missing, from onDeviceInfo.
 */
public Device device;
/**
 * Read from preferences only when there is no device extra; 0 means no stored device, and then
 * nothing loads.
 */
public int deviceId;

public RemoteAdapter remoteAdapter;
/**
 * Set by onRemotesLoaded and read by remoteListHandler; null means no result has arrived yet.
 */
public ArrayList<Remote> remoteList;

/**
 * Refer to this activity and are handed to the network tasks as listeners.
 */
public WeatherTask.WeatherListener weatherCallback;
public GetRemoteListTask.RemoteListCallback remoteListCallback;
public GetDeviceInfoTask.DeviceInfoCallback deviceInfoCallback;

@BindView(R.id.tv_date)
public TextView tv_date;
@BindView(R.id.tv_dayoftheweek)
public TextView tv_dayoftheweek;
@BindView(R.id.tv_space_name)
public TextView tv_space_name;
@BindView(R.id.tv_weather_temp)
public TextView tv_weather_temp;

@BindView(R.id.tv_add_remote)
public TextView tv_add_remote;

@BindView(R.id.iv_weather_icon)
public ImageView iv_weather_icon;
@BindView(R.id.iv_btn_home)
public ImageView iv_btn_home;
@BindView(R.id.iv_btn_inner)
public ImageView iv_btn_inner;
@BindView(R.id.iv_btn_ai)
public ImageView iv_btn_ai;
@BindView(R.id.iv_btn_self)
public ImageView iv_btn_self;
@BindView(R.id.lv_remote_list)
public ListView lv_remote_list;
@BindView(R.id.sv_remote_list)
public ScrollView sv_remote_list;
@BindView(R.id.ll_add_remote)
public LinearLayout ll_add_remote;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_remote_list);

ButterKnife.bind(this);

device = (Device) getIntent().getSerializableExtra("device");
if(device == null) {
deviceId = session.preferences.getInt("device_id", 0);
}

weatherCallback = this;

String date = DeviceUtil.getToday();
tv_date.setText(date);

String dayOfTheWeek = DeviceUtil.getWeekdayName();
tv_dayoftheweek.setText(dayOfTheWeek);

ContentValues params = new ContentValues();
params.put("m_sid", mbrs.getSid());
new WeatherTask(context, "http://203.0.113.10:8080/get_weather.do", params, weatherCallback).execute();

// Assigned at the end of onCreate, which still runs before onResume needs them for the list and
// device-info requests.
remoteListCallback = this;
deviceInfoCallback = this;
}

/**
 * Needs device to be non-null, because its sid is sent as "did"; the result comes back in
 * onRemotesLoaded.
 */
public final void loadRemoteList() {
ContentValues remoteListParam = new ContentValues();
ValuesHelper.putMember(mbrs, remoteListParam, "m_sid");
remoteListParam.put("did", device.getSid());

new GetRemoteListTask(context, "http://203.0.113.10:8080/get_remote_list.do", remoteListParam, remoteListCallback).execute();
}

@Override
public void onRemotesLoaded(ArrayList<Remote> remotes) {
// The list is stored first, then an empty message is posted so the handler rebuilds the views on
// its own thread.
remoteList = remotes;
Message received = remoteListHandler.obtainMessage();
remoteListHandler.sendMessage(received);
}

@Override
public void onDeviceInfo(Device device) {
this.device = device;
// Moved to the UI thread because it sets text and starts the list load.
// RemoteListActivity.this.device is used because the parameter hides the field.
runOnUiThread(new Runnable() {
public void run() {
loadRemoteList();
tv_space_name.setText(RemoteListActivity.this.device.getName());
}
});
}

@OnClick({R.id.iv_add_remote, R.id.iv_btn_ai, R.id.iv_btn_home, R.id.iv_btn_inner, R.id.iv_btn_self, R.id.ll_del_btn, R.id.tv_add_remote})
public void onButtonClicked(View view) {
vibrator.vibrate(50);
// Stays null for the self tab and unknown ids, which both return before startActivity.
Intent intent = null;
switch (view.getId()){
case R.id.iv_btn_home :
iv_btn_home.setSelected(true);
intent = new Intent(context, HomeActivity.class);
intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
break;
case R.id.iv_btn_inner :
iv_btn_inner.setSelected(true);
intent = new Intent(context, MainActivity.class);
intent.putExtra("device", device);
intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
break;
case R.id.iv_btn_ai :
iv_btn_ai.setSelected(true);
intent = new Intent(context, AiMainActivity.class);
intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
intent.putExtra("device", device);
break;
case R.id.iv_btn_self :
iv_btn_self.setSelected(true);
// Already on this screen, so it only marks the tab and does not navigate.
return;
case R.id.ll_del_btn :
intent = new Intent(context, RemoteDeleteListActivity.class);
intent.putExtra("device", device);
intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
break;
case R.id.tv_add_remote :
intent = new Intent(context, RemoteRegActivity.class);
intent.putExtra("device", device);
// NO_HISTORY keeps the registration screen out of the back stack once the user leaves it.
intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
break;
case R.id.iv_add_remote :
intent = new Intent(context, RemoteRegActivity.class);
intent.putExtra("device", device);
intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
break;
default:
return;
}
startActivity(intent);
overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
}

@Override
public void onResume() {
super.onResume();
new WeatherView().updateWeather(context, tv_date, tv_dayoftheweek, tv_weather_temp, iv_weather_icon);

iv_btn_home.setSelected(false);
iv_btn_inner.setSelected(false);
iv_btn_ai.setSelected(false);
// Clears the other tabs' selection that a navigation click set, and marks this screen's tab.
iv_btn_self.setSelected(true);

// 리모컨 리스트 읽기
if(device != null) {
Log.e("m_device", device.getSid());
loadRemoteList();
tv_space_name.setText(device.getName());
}else {
Log.e("m_did", deviceId+"");
if(deviceId > 0) {
ContentValues param = new ContentValues();
ValuesHelper.putMember(mbrs, param, "m_sid");
param.put("did", deviceId);
new GetDeviceInfoTask(context, "http://203.0.113.10:8080/get_device_info.do", param, deviceInfoCallback).execute();
}
}
}

@Override
public void onWeatherReceived(Weather weather) {
Message received = weatherHandler.obtainMessage();
received.obj = weather;
weatherHandler.sendMessage(received);
}

public Handler weatherHandler = new Handler(new Handler.Callback() {

@Override
public boolean handleMessage(Message msg) {

Weather weather = (Weather) msg.obj;
if (weather != null) {
// Saved before display, so a null weather is neither stored nor shown.
LocalStore.saveWeather(context, weather);
tv_weather_temp.setText(weather.getTemp()+"℃");

// Codes "1" to "8" each pick an icon; any other code leaves the current icon.
if(weather.getNowWeather().equals("1")) {
iv_weather_icon.setImageResource(R.drawable.weather1);
}else if(weather.getNowWeather().equals("2")) {
iv_weather_icon.setImageResource(R.drawable.weather2);
}else if(weather.getNowWeather().equals("3")) {
iv_weather_icon.setImageResource(R.drawable.weather3);
}else if(weather.getNowWeather().equals("4")) {
iv_weather_icon.setImageResource(R.drawable.weather4);
}else if(weather.getNowWeather().equals("5")) {
iv_weather_icon.setImageResource(R.drawable.weather5);
}else if(weather.getNowWeather().equals("6")) {
iv_weather_icon.setImageResource(R.drawable.weather6);
}else if(weather.getNowWeather().equals("7")) {
iv_weather_icon.setImageResource(R.drawable.weather7);
}else if(weather.getNowWeather().equals("8")) {
iv_weather_icon.setImageResource(R.drawable.weather8);
}
}

return false;
}

});

/**
 * Has three cases. A null list becomes an empty one and shows the add-remote panel. A non-empty
 * list shows the list and hides the panel. An empty list also shows the panel.
 */
public Handler remoteListHandler = new Handler(new Handler.Callback() {

@Override
public boolean handleMessage(Message msg) {
if (remoteList == null) {
remoteList = new ArrayList<Remote>();
remoteAdapter = new RemoteAdapter(context, R.layout.remote_list_item, remoteList);
}else {
if(remoteList.size() > 0) {
sv_remote_list.setVisibility(View.VISIBLE);
ll_add_remote.setVisibility(View.GONE);
tv_add_remote.setVisibility(View.VISIBLE);

remoteAdapter = new RemoteAdapter(context, R.layout.remote_list_item, remoteList);
lv_remote_list.setAdapter(remoteAdapter);
remoteAdapter.notifyDataSetChanged();

int totalHeight = 0;
for (int i = 0; i < remoteAdapter.getCount(); i++) {
totalHeight+= (int) (90 * lv_remote_list.getResources().getDisplayMetrics().density);
}
ViewGroup.LayoutParams params = lv_remote_list.getLayoutParams();
params.height = totalHeight;
lv_remote_list.setLayoutParams(params);
// Returns early so the add-panel layout below is only reached for a null or empty list.
return false;
}else {
remoteAdapter = new RemoteAdapter(context, R.layout.remote_list_item, remoteList);
}
}

lv_remote_list.setAdapter(remoteAdapter);
remoteAdapter.notifyDataSetChanged();

sv_remote_list.setVisibility(View.GONE);
ll_add_remote.setVisibility(View.VISIBLE);
tv_add_remote.setVisibility(View.INVISIBLE);
return false;
}

});

/**
 * Builds one row per remote and reuses recycled rows through RemoteViewHolder kept in the view
 * tag.
 */
public class RemoteAdapter extends ArrayAdapter<Remote> {

public RemoteListActivity activity = RemoteListActivity.this;
public Context context;
public ArrayList<Remote> remotes;
public LayoutInflater inflater;

public RemoteAdapter(Context context, int resourceId, ArrayList<Remote> objects) {
super(context, resourceId, objects);
this.context = context;
// The inflater comes from the activity's context field rather than the constructor argument.
this.inflater = (LayoutInflater) RemoteListActivity.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
this.remotes = objects;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
RemoteViewHolder holder;
View v = convertView;
// A fresh row is inflated and its subviews are found once; a recycled row gets them back from its
// tag.
if (v == null) {
holder = new RemoteViewHolder();

v = inflater.inflate(R.layout.remote_list_item, parent, false);
holder.icon = v.findViewById(R.id.iv_fac_type);
holder.name = v.findViewById(R.id.tv_remote_name);
holder.facType = v.findViewById(R.id.tv_fac_type);
holder.status = v.findViewById(R.id.tv_remote_status);
v.setTag(holder);
} else {
holder = (RemoteViewHolder) v.getTag();
}

Remote remote = remotes.get(position);
// getFacType must be a numeric string; a non-numeric value throws NumberFormatException here.
// Values outside 1 to 8 set no icon.
int facType = Integer.parseInt(remote.getFacType());
switch (facType) {
case 1:
holder.icon.setImageResource(R.drawable.remote_icon_1);
break;
case 2:
holder.icon.setImageResource(R.drawable.remote_icon_2);
break;
case 3:
holder.icon.setImageResource(R.drawable.remote_icon_3);
break;
case 4:
holder.icon.setImageResource(R.drawable.remote_icon_4);
break;
case 5:
holder.icon.setImageResource(R.drawable.remote_icon_5);
break;
case 6:
holder.icon.setImageResource(R.drawable.remote_icon_6);
break;
case 7:
holder.icon.setImageResource(R.drawable.remote_icon_6);
break;
case 8:
holder.icon.setImageResource(R.drawable.remote_icon_8);
break;
}

holder.name.setText(remote.getName());

String[] facTypes = getResources().getStringArray(R.array.fac_type);
// The type number is 1-based, so "3" shows facTypes[2]. A value of 0, or one past the array's end,
// is out of range.
holder.facType.setText(facTypes[Integer.parseInt(remote.getFacType())-1]);

try {
// A null or "0" flag shows OFF in the off color; any other value shows ON.
if (remote.getOnoffFlag() == null || remote.getOnoffFlag().equals("0")) {
holder.status.setText("OFF");
holder.status.setTextColor(context.getColor(R.color.remote_status_off));
} else {
holder.status.setText("ON");
holder.status.setTextColor(context.getColor(R.color.remote_status));
}
}catch(NullPointerException e) {
Log.e("Exception", e.getMessage());
}

// A new listener is bound on every getView call, so a recycled row always acts on the remote it
// now shows.
v.setOnClickListener(new RemoteItemClickListener(RemoteAdapter.this, remote));

return v;
}

}

/**
 * Holds the four subviews of one row so getView does not search for them again on reuse.
 */
public class RemoteViewHolder {
public ImageView icon;
public TextView name;
public TextView facType;
public TextView status;
}

}
