/*
 * Shows the signed-in member's home screen: today's date, the current weather, the selected place,
 * and a device list that is fetched again and again. Network tasks report back through
 * onWeatherReceived and onDeviceListLoaded. These wrap each result in a Message and send it to one
 * of two Handlers, which make the view changes. onResume starts a Timer that requests the device
 * list every ten seconds, and onPause cancels it, so polling only runs between those two calls.
 * DeviceAdapter draws each device row. The two click listeners at the end read the target row
 * position from the shared TitleDialog's data field.
 */
package net.jalrano.spaceedge;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import app.util.LocalStore;

import app.core.DeviceItemClickListener;
import app.core.DeviceItemLongClickListener;
import app.core.TokenRegistrationListener;
import app.base.LoadingActivity;
import app.network.task.GetDeviceListTask;
import app.network.task.RemoveDeviceTask;
import app.network.task.WeatherTask;
import app.ui.DeviceUtil;
import app.ui.TitleDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Place;
import net.jalrano.spaceedge.vo.Weather;

/**
 * Serves as its own weather and device-list callback. Neither callback touches views directly;
 * each posts its result to the matching Handler field instead.
 */
public class HomeActivity extends LoadingActivity implements WeatherTask.WeatherListener, GetDeviceListTask.DeviceListCallback {

    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_dayoftheweek)
    public TextView tv_dayoftheweek;
    @BindView(R.id.tv_weather_temp)
    public TextView tv_weather_temp;
    @BindView(R.id.iv_weather_icon)
    public ImageView iv_weather_icon;

    @BindView(R.id.iv_space_logo)
    public ImageView iv_space_logo;
    @BindView(R.id.tv_space_name)
    public TextView tv_space_name;

    @BindView(R.id.tv_empty_comment)
    public TextView tv_empty_comment;

    /**
     * Non-null exactly while polling is scheduled. onResume starts a new timer only when this is
     * null, and onPause resets it to null after cancelling.
     */
    public DeviceListPollTask deviceListTask;

    /**
     * These point to this activity and are set in onCreate before any task is created. The weather
     * request and DeviceListPollTask pass them along as callbacks.
     */
    public WeatherTask.WeatherListener weatherCallback;
    public GetDeviceListTask.DeviceListCallback deviceListCallback;
    @BindView(R.id.lv_device_list)
    public ListView lv_device_list;
    /**
     * Holds the latest list from the server and is replaced on every poll. deleteClickListener
     * also changes it, and the current DeviceAdapter holds the same list object, so both see the
     * same rows.
     */
    public ArrayList<Device> devices;
    public DeviceAdapter deviceAdapter;
    public static final int DEFAULT_POSITION = 0;

    public String token;

    public Place currentPlace;
    /**
     * A new Timer is made on each resume because a java.util.Timer cannot schedule tasks again
     * once cancelled.
     */
    public Timer timer;


    /**
     * Keeps a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder {
        public LinearLayout itemLayout;
        public ImageView airStateIcon;
        public TextView deviceName;
        public TextView deviceMode;
        public ImageView roomTypeIcon;
    }

    /**
     * Shared by the two listeners at the end; its data must hold the boxed int position of the row
     * being acted on.
     */
    public TitleDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView so the bound ids exist in the view tree. It fills the view
        // fields and wires the add, weather and menu click handlers.
        ButterKnife.bind(this);

        // Assigned before the weather task is built, because the task receives weatherCallback and
        // would otherwise get null.
        deviceListCallback = this;
        weatherCallback = this;

        String today = DeviceUtil.getToday();
        tv_date.setText(today);

        String dayName = DeviceUtil.getWeekdayName();
        tv_dayoftheweek.setText(dayName);
        // Weather
        ContentValues weatherPair = new ContentValues();
        // The inherited mbrs supplies the member sid that the weather request is keyed on.
        weatherPair.put("m_sid", mbrs.getSid());
        // Weather is requested once per activity creation, not on every resume, so returning to
        // this screen shows the last fetched values.
        new WeatherTask(this.context, "http://203.0.113.10:8080/get_weather.do", weatherPair, weatherCallback).execute();

        // Token
        if (session.getMbrSid() > 0)
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenRegistrationListener(this));
    }

    // Weather Task Handler
    public Handler weatherHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The message object is a Weather or null; a null result leaves the header exactly as
            // it was and caches nothing.
            Weather weather = (Weather) msg.obj;
            if(weather !=null){
                // Every non-null result is written to LocalStore, even when its temperature turns
                // out to be blank.
                LocalStore.saveWeather(context,weather);

                // Skips null, empty and the literal text "null" and keeps the previous text in
                // those cases; a temperature of "23" is shown as "23℃".
                if (weather.getTemp() != null && !weather.getTemp().equals("null") && !weather.getTemp().equals(""))
                    tv_weather_temp.setText(weather.getTemp() + "℃");
                // Codes "1" through "8" each pick an icon; any other code keeps the current icon.
                // getNowWeather must not return null, because a switch on a null String throws
                // NullPointerException.
                switch (weather.getNowWeather()) {
                    case "1":
                        iv_weather_icon.setImageResource(R.drawable.weather1);

                        break;
                    case "2":
                        iv_weather_icon.setImageResource(R.drawable.weather2);
                        break;
                    case "3":
                        iv_weather_icon.setImageResource(R.drawable.weather3);
                        break;
                    case "4":
                        iv_weather_icon.setImageResource(R.drawable.weather4);
                        break;
                    case "5":
                        iv_weather_icon.setImageResource(R.drawable.weather5);
                        break;
                    case "6":
                        iv_weather_icon.setImageResource(R.drawable.weather6);
                        break;
                    case "7":
                        iv_weather_icon.setImageResource(R.drawable.weather7);
                        break;
                    case "8":
                        iv_weather_icon.setImageResource(R.drawable.weather8);
                        break;
                }
            }

            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden and so does nothing.
            return false;
        }
    });

    @Override
    public void onWeatherReceived(Weather weather) {
        // obtainMessage takes a pooled Message already aimed at weatherHandler, so the view update
        // runs on that handler's looper and not on the caller's thread.
        Message msg = weatherHandler.obtainMessage();
        msg.obj = weather;
        weatherHandler.sendMessage(msg);
    }

    @OnClick({R.id.add_device, R.id.ll_weather_info})
    public void onButtonClicked(View v) {
        // Gives a 50 ms vibration on every click routed here, before the view id is checked.
        vibrator.vibrate(50);
        Intent intent;
        switch (v.getId()) {
            case R.id.add_device:
                intent = new Intent(this.context, AddSpaceEdgeActivity.class);
                // NO_HISTORY keeps the add-device screen off the back stack once the user
                // navigates away from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                break;
            case R.id.ll_weather_info:
                intent = new Intent(this.context, WeatherInfoActivity.class);
                break;
            default:
                // Ids not listed start nothing and skip the fade transition.
                return;
        }
        this.startActivity(intent);
        // Fade Animation
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check keeps a pause without a prior resume from cancelling anything. Cancelling
        // both the task and its timer stops polling, and nulling the task lets the next onResume
        // schedule again.
        if (deviceListTask != null) {
            deviceListTask.cancel();
            deviceListTask = null;
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (deviceListTask == null) {
            deviceListTask = new DeviceListPollTask();
            timer = new Timer();
            // The first poll runs after 100 ms, then one every 10 000 ms at a fixed rate, on the
            // Timer's own background thread.
            timer.scheduleAtFixedRate(deviceListTask, 100, 10 * 1000);
        }
        // Read again on every resume, so a place saved to LocalStore while this screen was hidden
        // is shown on return; a null place leaves logo and name unchanged.
        currentPlace = LocalStore.getPlace(this.context);

        if (currentPlace != null) {
            // The logo is chosen by position in the building_use array: indexes 0 to 5 map to
            // icons 1, 3, 2, 4, 5 and 6, and any other value falls back to icon 1. The array needs
            // at least six entries.
            String[] buildingTypes = getResources().getStringArray(R.array.building_use);
            if (currentPlace.getBuildingUse().equals(buildingTypes[0])) {
                iv_space_logo.setImageResource(R.drawable.icon_home_1);
            } else if (currentPlace.getBuildingUse().equals(buildingTypes[1])) {
                iv_space_logo.setImageResource(R.drawable.icon_home_3);
            } else if (currentPlace.getBuildingUse().equals(buildingTypes[2])) {
                iv_space_logo.setImageResource(R.drawable.icon_home_2);
            } else if (currentPlace.getBuildingUse().equals(buildingTypes[3])) {
                iv_space_logo.setImageResource(R.drawable.icon_home_4);
            } else if (currentPlace.getBuildingUse().equals(buildingTypes[4])) {
                iv_space_logo.setImageResource(R.drawable.icon_home_5);
            } else if (currentPlace.getBuildingUse().equals(buildingTypes[5])) {
                iv_space_logo.setImageResource(R.drawable.icon_home_6);
            } else {
                iv_space_logo.setImageResource(R.drawable.icon_home_1);
            }
            tv_space_name.setText(currentPlace.getName());
        }

    }

    @Override
    public void onDeviceListLoaded(ArrayList<Device> deviceList) {
        // Same handoff as onWeatherReceived: the list travels in msg.obj to deviceListHandler,
        // which updates the views on its own looper.
        Message msg = deviceListHandler.obtainMessage();
        msg.obj = deviceList;
        deviceListHandler.sendMessage(msg);
    }

    public Handler deviceListHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Each poll replaces devices outright. A null list leaves the adapter and the empty
            // text as they were, while an empty list clears them below.
            devices = (ArrayList<Device>) msg.obj;
            if (devices != null) {
                if (devices.size() > 0) {
                    // A new adapter is built on every poll, so scroll state and recycled rows are
                    // reset each time.
                    deviceAdapter = new DeviceAdapter(context, R.layout.device_list_item, devices);
                    lv_device_list.setAdapter(deviceAdapter);
                    deviceAdapter.notifyDataSetChanged();
                    tv_empty_comment.setVisibility(View.GONE);

                    // Stretch the list so every item (90dp each) is shown
                    int totalHeight = 0;
                    // Adds 90dp per item, converted with the display density and cast after each
                    // step. For example, with 3 items at density 2.0 the height is 540 px; at
                    // density 2.625 each step adds 236, giving 708.
                    for (int i = 0; i < deviceAdapter.getCount(); i++) {
                        totalHeight = (int) (totalHeight + lv_device_list.getResources().getDisplayMetrics().density * 90.0F);
                    }
                    ViewGroup.LayoutParams params = lv_device_list.getLayoutParams();
                    // Writing the computed height into the layout params replaces whatever height
                    // the layout file gave the list.
                    params.height = totalHeight;
                    lv_device_list.setLayoutParams(params);
                } else {
                    // Clearing the adapter removes the rows from the previous poll when the server
                    // now reports no devices.
                    lv_device_list.setAdapter(null);
                    tv_empty_comment.setVisibility(View.VISIBLE);
                }
            }

            return false;
        }
    });

    /**
     * Runs on the Timer thread and only starts a request; the result comes back later through
     * onDeviceListLoaded, not from run itself.
     */
    public class DeviceListPollTask extends TimerTask {
        @Override
        public void run() {
            ContentValues values = new ContentValues();
            values.put("m_sid", mbrs.getSid());
            new GetDeviceListTask(context, "http://203.0.113.10:8080/get_device_list.do", values, deviceListCallback).execute();
            Log.e("scheduledGetDeviceList", "HomeActivity");
        }

    }

    /**
     * Keeps the same list object the activity holds in devices, so a row removed by
     * deleteClickListener disappears after notifyDataSetChanged.
     */
    public class DeviceAdapter extends ArrayAdapter<Device> {
        public HomeActivity activity = HomeActivity.this;
        public ArrayList<Device> devices;
        public LayoutInflater inflater;

        public DeviceAdapter(Context context, int textViewResourceId, ArrayList<Device> deviceList) {
            super(context, textViewResourceId, deviceList);
            devices = deviceList;
            // The inflater comes from the activity's context, so inflated rows use the activity's
            // theme.
            inflater = (LayoutInflater) HomeActivity.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View itemView;
            // A null convertView means no row to recycle: inflate one and store its holder in the
            // tag. Otherwise the holder saved earlier is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                itemView = inflater.inflate(R.layout.device_list_item, parent, false);
                holder.airStateIcon = itemView.findViewById(R.id.iv_device_air_state);
                holder.deviceName = itemView.findViewById(R.id.tv_device_name);
                holder.deviceMode = itemView.findViewById(R.id.tv_device_mode);
                holder.roomTypeIcon = itemView.findViewById(R.id.tv_room_type);
                holder.itemLayout = itemView.findViewById(R.id.ll_space_list_item);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (ViewHolder) itemView.getTag();
            }
            Device device = devices.get(position);
            // A row whose device or env is null keeps whatever the recycled view showed before,
            // but it still gets new click listeners below.
            if(device !=null && device.getEnv() != null) {

                int airStateImage;
                // env must be a decimal integer string: 1 to 4 pick a bad icon, 5 to 7 a normal
                // one, 8 to 10 a good one, and any other number the none icon.
                switch (Integer.parseInt(device.getEnv())) {
                    case 1:
                        airStateImage = R.drawable.state_bad_1;
                        break;
                    case 2:
                        airStateImage = R.drawable.state_bad_2;
                        break;
                    case 3:
                        airStateImage = R.drawable.state_bad_3;
                        break;
                    case 4:
                        airStateImage = R.drawable.state_bad_4;
                        break;
                    case 5:
                        airStateImage = R.drawable.state_normal_1;
                        break;
                    case 6:
                        airStateImage = R.drawable.state_normal_2;
                        break;
                    case 7:
                        airStateImage = R.drawable.state_normal_3;
                        break;
                    case 8:
                        airStateImage = R.drawable.state_good_1;
                        break;
                    case 9:
                        airStateImage = R.drawable.state_good_2;
                        break;
                    case 10:
                        airStateImage = R.drawable.state_good_3;
                        break;
                    default:
                        airStateImage = R.drawable.state_none_1;
                        break;
                }
                holder.airStateIcon.setImageResource(airStateImage);

                // getWorkType is parsed as an index into device_workmode_type; for example "0"
                // selects the first name in that array.
                String[] workModeNames = getResources().getStringArray(R.array.device_workmode_type);
                holder.deviceName.setText(device.getName());
                holder.deviceMode.setText(workModeNames[Integer.parseInt(device.getWorkType())]);

                // Room icon by building use and room type; a room type entered directly gets the default icon
                String buildingUse = device.getBuildingUse();
                String roomType = device.getRoom();
                // This default is also kept when the room is null or when the building and room
                // pair matches no case below.
                int roomTypeImage = R.drawable.home7_1;
                if (roomType != null && !roomType.equals("\uc9c1\uc811\uc785\ub825")) {
                    // The outer key is the device's building use and the inner key is its room
                    // name. buildingUse must be non-null whenever roomType passes the check above,
                    // since a switch on a null String throws.
                    switch (buildingUse) {
                        case "\uacf5\uc7a5/\ucc3d\uace0":
                            switch (roomType) {
                                case "\uc2dd\ub2f9":
                                    roomTypeImage = R.drawable.home4_5;
                                    break;
                                case "\uc8fc\ubc29":
                                    roomTypeImage = R.drawable.home4_6;
                                    break;
                                case "\uacf5\uc7a5\ub3d9":
                                    roomTypeImage = R.drawable.home4_3;
                                    break;
                                case "\uc0ac\ubb34\uc2e4":
                                    roomTypeImage = R.drawable.home4_1;
                                    break;
                                case "\ud734\uac8c\uc2e4":
                                    roomTypeImage = R.drawable.home4_4;
                                    break;
                                case "\ud68c\uc758\uc2e4":
                                    roomTypeImage = R.drawable.home4_2;
                                    break;
                            }
                            break;
                        case "\uc0c1\uc810/\uc74c\uc2dd\uc810":
                            switch (roomType) {
                                case "\ub8f8":
                                    roomTypeImage = R.drawable.home3_2;
                                    break;
                                case "\ud640":
                                    roomTypeImage = R.drawable.home3_1;
                                    break;
                                case "\uc8fc\ubc29":
                                    roomTypeImage = R.drawable.home3_3;
                                    break;
                                case "\uc0ac\ubb34\uc2e4":
                                    roomTypeImage = R.drawable.home3_4;
                                    break;
                            }
                            break;
                        case "\uad50\uc2e4":
                            switch (roomType) {
                                case "\uad50\uc2e4":
                                    roomTypeImage = R.drawable.home4_1;
                                    break;
                                case "\uac15\ub2f9\uc2e4":
                                    roomTypeImage = R.drawable.home4_7;
                                    break;
                                case "\uad50\ubb34\uc2e4":
                                    roomTypeImage = R.drawable.home4_2;
                                    break;
                                case "\uc2e4\ud5d8\uc2e4":
                                    roomTypeImage = R.drawable.home4_5;
                                    break;
                                case "\uc5f0\uad6c\uc2e4":
                                    roomTypeImage = R.drawable.home4_6;
                                    break;
                                case "\uc74c\uc545\uc2e4":
                                    roomTypeImage = R.drawable.home4_4;
                                    break;
                                case "\ud68c\uc758\uc2e4":
                                    roomTypeImage = R.drawable.home4_3;
                                    break;
                            }
                            break;
                        case "\uc758\ub8cc/\ubcd1\uc2e4":
                            switch (roomType) {
                                case "\ubcf5\ub3c4(\ub300\uae30\uc2e4)":
                                    roomTypeImage = R.drawable.home4_5;
                                    break;
                                case "\uc785\uc6d0\uc2e4":
                                    roomTypeImage = R.drawable.home4_1;
                                    break;
                                case "\uc9c4\ub8cc\uc2e4":
                                    roomTypeImage = R.drawable.home4_2;
                                    break;
                                case "\uce58\ub8cc\ub3d9":
                                    roomTypeImage = R.drawable.home4_3;
                                    break;
                                case "\uac04\ud638\uc0ac\uc2e4":
                                    roomTypeImage = R.drawable.home4_4;
                                    break;
                            }
                            break;
                        case "\uc0ac\ubb34\uc2dc\uc124":
                            switch (roomType) {
                                case "\uc0ac\ubb34\uc2e4":
                                    roomTypeImage = R.drawable.home4_1;
                                    break;
                                case "\uc5f0\uad6c\uc2e4":
                                    roomTypeImage = R.drawable.home4_5;
                                    break;
                                case "\uc804\uc0b0\uc2e4":
                                    roomTypeImage = R.drawable.home4_3;
                                    break;
                                case "\ud734\uac8c\uc2e4":
                                    roomTypeImage = R.drawable.home4_4;
                                    break;
                                case "\ud68c\uc758\uc2e4":
                                    roomTypeImage = R.drawable.home4_2;
                                    break;
                            }
                            break;
                        case "\uc8fc\uac70/\uc219\ubc15":
                            switch (roomType) {
                                case "\uac70\uc2e4":
                                    roomTypeImage = R.drawable.home1_2;
                                    break;
                                case "\uc8fc\ubc29":
                                    roomTypeImage = R.drawable.home1_3;
                                    break;
                                case "\uce68\uc2e4":
                                    roomTypeImage = R.drawable.home1_1;
                                    break;
                            }
                            break;
                    }
                }
                holder.roomTypeIcon.setImageResource(roomTypeImage);

                // A flag of "1" gets the normal box and any other non-null value the gray one; a
                // null flag leaves the recycled background as it was.
                if (device.getConnFlag() != null) {
                    if (device.getConnFlag().equals("1")) {
                        holder.itemLayout.setBackgroundResource(R.drawable.shadow_box);
                    } else {
                        holder.itemLayout.setBackgroundResource(R.drawable.shadow_box_gray);
                    }
                }
            }
            // Listeners are set again on every bind, so a recycled row always reports its current
            // position and device, never one from an earlier bind.
            itemView.setOnLongClickListener(new DeviceItemLongClickListener(this, position));
            itemView.setOnClickListener(new DeviceItemClickListener(this, device, position));
            return itemView;
        }
    }

    /**
     * Closes the shared dialog without changing anything.
     */
    public View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };
    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast unboxes dialog.data into the row index used to find the device.
            int position = (int) dialog.data;
            Device device = devices.get( position);
            if (device != null) {
                ContentValues values = new ContentValues();
                values.put("m_sid", mbrs.getSid());
                values.put("did", device.getSid());
                // The row is removed locally right after the request starts, without waiting for
                // the server's answer; the next poll replaces the list with what the server
                // returns.
                new RemoveDeviceTask(context, "http://203.0.113.10:8080/set_device_remove.do", values).execute();
                devices.remove(position);
                deviceAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    };

}
