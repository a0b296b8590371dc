/*
 * Shows the remotes registered to one device as a checkable list and sends the chosen ones to the
 * server for removal. onCreate reads the device and list position from the launching intent and
 * starts a weather request, while onResume reloads the remote list each time the screen returns.
 * Each network task reports back through one of the three callback interfaces this activity
 * implements. Each callback posts its result to a Handler on the main thread, and that Handler
 * updates the views. The delete button joins the sids in selectedRemotes into a comma list, and
 * the server's answer arrives in onRemotesChanged, which moves on to RemoteListActivity.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.RemoteDeleteToggleListener;
import app.base.LoadingActivity;
import app.network.task.GetRemoteListTask;
import app.network.task.RemoteDelListTask;
import app.network.task.WeatherTask;
import app.ui.DeviceUtil;
import app.ui.WeatherView;
import app.util.LocalStore;

import java.util.ArrayList;

import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Remote;
import net.jalrano.spaceedge.vo.Weather;

public class RemoteDeleteListActivity extends LoadingActivity implements WeatherTask.WeatherListener, GetRemoteListTask.RemoteListCallback, RemoteDelListTask.RemoteDelCallback {

    /**
     * All three listener fields end up pointing at this activity; each is assigned in onCreate
     * before the task that receives it is created.
     */
    public WeatherTask.WeatherListener weatherListener;
    public GetRemoteListTask.RemoteListCallback remoteListListener;
    public RemoteDelListTask.RemoteDelCallback removeListener;

    @BindView(R.id.lv_remote_list) public ListView lv_remote_list;
    @BindView(R.id.tv_space_name) public TextView tv_space_name;
    @BindView(R.id.iv_weather_icon) public ImageView iv_weather_icon;
    @BindView(R.id.tv_date) public TextView tv_date;
    @BindView(R.id.tv_dayoftheweek) public TextView tv_dayoftheweek;
    @BindView(R.id.tv_weather_temp) public TextView tv_weather_temp;

    @BindView(R.id.iv_btn_home) public ImageView iv_btn_home;
    @BindView(R.id.iv_btn_inner) public ImageView iv_btn_inner;
    @BindView(R.id.iv_btn_ai) public ImageView iv_btn_ai;
    @BindView(R.id.iv_btn_self) public ImageView iv_btn_self;

    /**
     * Rebuilt from remotes on every list load rather than updated in place.
     */
    public RemoteAdapter remoteAdapter;

    /**
     * Holds the latest list from onRemotesLoaded; null until the first load, in which case
     * remoteListHandler leaves the list untouched.
     */
    public ArrayList<Remote> remotes;
    /**
     * Remotes chosen for deletion, sent in the order stored; an empty list makes the delete button
     * show a toast instead of calling the server.
     */
    public ArrayList<Remote> selectedRemotes;

    public Device device;
    /**
     * Passed through unchanged to MainActivity and RemoteListActivity; defaults to 0 when the
     * launching intent lacks it.
     */
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remode_delete_list);
        // Binding must follow setContentView, since the generated binder looks up every view by id
        // and throws if any is missing.
        ButterKnife.bind(RemoteDeleteListActivity.this);

        Intent myIntent = getIntent();
        selectedPosition = myIntent.getIntExtra("selected_position", 0);
        // device is null when the extra is absent; onResume checks for that before requesting the
        // list.
        device = (Device) myIntent.getSerializableExtra("device");

        weatherListener = this;

        String dateString = DeviceUtil.getToday();
        tv_date.setText(dateString);
        String dayOfTheWeek = DeviceUtil.getWeekdayName();
        tv_dayoftheweek.setText(dayOfTheWeek);

        ContentValues weatherValues = new ContentValues();
        weatherValues.put("m_sid", mbrs.getSid());
        // The result comes back through onWeatherReceived, which forwards it to weatherHandler.
        new WeatherTask(context, "http://203.0.113.10:8080/get_weather.do", weatherValues, weatherListener).execute();

        remoteListListener = this;

        removeListener = this;

        // Created fresh here, so a recreated activity starts with nothing selected.
        selectedRemotes = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();

        WeatherView weatherView = new WeatherView();
        // Passes the four header views to WeatherView on every resume, separately from the request
        // started in onCreate.
        weatherView.updateWeather(context, tv_date, tv_dayoftheweek, tv_weather_temp, iv_weather_icon);

        // Only iv_btn_self shows as selected while this screen is visible; onButtonClicked changes
        // the selection before leaving.
        iv_btn_home.setSelected(false);
        iv_btn_inner.setSelected(false);
        iv_btn_ai.setSelected(false);
        iv_btn_self.setSelected(true);

        // The list request runs on every resume, so coming back from another screen reloads it;
        // without a device nothing is requested and the space name is left as the layout set it.
        if (device != null) {
            ContentValues remoteListValues = new ContentValues();
            remoteListValues.put("m_sid", mbrs.getSid());
            remoteListValues.put("did", device.getSid());
            new GetRemoteListTask(context, "http://203.0.113.10:8080/get_remote_list.do", remoteListValues, remoteListListener).execute();

            tv_space_name.setText(device.getName());
        }
    }

    /**
     * Created in a field initializer, so it binds to the thread that constructs the activity, the
     * main thread, and its callback can touch views whichever thread the task reports from.
     * Returning false lets the Handler's own handleMessage run as well, which does nothing here.
     */
    public Handler weatherHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Weather weather = (Weather) msg.obj;
            // A null weather leaves the header untouched and saves nothing.
            if (weather != null) {
                LocalStore.saveWeather(context, weather);
                // The Celsius sign is appended to the value as is, so a temp of 23 displays as
                // 23℃.
                tv_weather_temp.setText(weather.getTemp() + "℃");

                // Codes "1" to "8" each pick the drawable of the same number, and any other code
                // keeps the current icon; getNowWeather must not be null, or equals throws.
                if (weather.getNowWeather().equals("1")) {
                    iv_weather_icon.setImageResource(R.drawable.weather1);
                } else if (weather.getNowWeather().equals("2")) {
                    iv_weather_icon.setImageResource(R.drawable.weather2);
                } else if (weather.getNowWeather().equals("3")) {
                    iv_weather_icon.setImageResource(R.drawable.weather3);
                } else if (weather.getNowWeather().equals("4")) {
                    iv_weather_icon.setImageResource(R.drawable.weather4);
                } else if (weather.getNowWeather().equals("5")) {
                    iv_weather_icon.setImageResource(R.drawable.weather5);
                } else if (weather.getNowWeather().equals("6")) {
                    iv_weather_icon.setImageResource(R.drawable.weather6);
                } else if (weather.getNowWeather().equals("7")) {
                    iv_weather_icon.setImageResource(R.drawable.weather7);
                } else if (weather.getNowWeather().equals("8")) {
                    iv_weather_icon.setImageResource(R.drawable.weather8);
                }
            }
            return false;
        }
    });

    /**
     * Reads the remotes field rather than the message, so onRemotesLoaded must assign the field
     * before posting.
     */
    public Handler remoteListHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (remotes != null) {
                // A new adapter replaces any earlier one on each load.
                remoteAdapter = new RemoteAdapter(context, R.layout.remote_list_item, remotes);
                lv_remote_list.setAdapter(remoteAdapter);
                remoteAdapter.notifyDataSetChanged();

                // The list gets a fixed height of 90dp per row
                int totalHeight = 0;
                for (int i = 0; i < remoteAdapter.getCount(); i++) {
                    float px = 90 * (lv_remote_list.getResources().getDisplayMetrics().density);
                    // The float is added into an int, so each step truncates: at density 2.625 a
                    // row is 236.25px and three rows give 236, 472, 708 rather than 708.75. At
                    // density 2.0, five rows give exactly 900.
                    totalHeight += px;
                }

                ViewGroup.LayoutParams params = lv_remote_list.getLayoutParams();
                // An explicit height sized to every row means the ListView itself never scrolls;
                // an empty list gets height 0.
                params.height = totalHeight;
                lv_remote_list.setLayoutParams(params);
            }
            return false;
        }
    });

    /**
     * Bound explicitly to the main looper. arg1 picks the duration, 1 for short and 2 for long,
     * and obj must be the String to show; any other arg1 is ignored.
     */
    public final Handler toastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1: {
                    Toast.makeText(context, (String)msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 2: {
                    Toast.makeText(context, (String)msg.obj, Toast.LENGTH_LONG).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.iv_btn_home, R.id.iv_btn_inner, R.id.iv_btn_ai, R.id.iv_btn_self, R.id.ll_del_btn, R.id.tv_cancel})
    public void onButtonClicked(View view) {

        // Every listed click vibrates for 50 ms, cancel and delete included.
        vibrator.vibrate(50);

        // All four tabs are cleared and the clicked view is marked selected, even for cancel and
        // delete, which are not tabs.
        iv_btn_home.setSelected(false);
        iv_btn_inner.setSelected(false);
        iv_btn_ai.setSelected(false);
        iv_btn_self.setSelected(false);

        view.setSelected(true);

        Intent intent = null;
        // Only the four tabs build an intent; cancel and delete leave it null, so nothing is
        // started below.
        switch (view.getId()) {
            case R.id.iv_btn_home:
                intent = new Intent(context, HomeActivity.class);
                // CLEAR_TOP brings back an existing instance in the back stack and finishes the
                // activities above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case R.id.iv_btn_inner:
                intent = new Intent(context, MainActivity.class);
                // MainActivity and RemoteListActivity get both selected_position and device,
                // AiMainActivity gets only device, and HomeActivity gets neither.
                intent.putExtra("selected_position", selectedPosition);
                intent.putExtra("device", device);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case R.id.iv_btn_ai:
                intent = new Intent(context, AiMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("device", device);
                break;

            case R.id.iv_btn_self:
                intent = new Intent(context, RemoteListActivity.class);
                intent.putExtra("selected_position", selectedPosition);
                intent.putExtra("device", device);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case R.id.tv_cancel:
                finish();
                break;

            case R.id.ll_del_btn: {
                if (selectedRemotes.size() == 0) {
                    Message msg = new Message();
                    msg.obj = "하나 이상의 리모컨을 선택해 주십시요!";
                    msg.arg1 = 1;
                    toastHandler.sendMessage(msg);
                } else {
                    StringBuilder deleteString = new StringBuilder();
                    // Sids are joined with commas and no trailing one: selected sids 3, 7 and 9
                    // give "3,7,9", and a single selection gives just its sid.
                    for (int i = 0 ; i < selectedRemotes.size() ; i ++) {
                        if (i < selectedRemotes.size() -1) {
                            deleteString.append(selectedRemotes.get(i).getSid()).append(",");
                        } else {
                            deleteString.append(selectedRemotes.get(i).getSid());
                        }
                    }

                    ContentValues delValues = new ContentValues();
                    delValues.put("m_sid", mbrs.getSid());
                    delValues.put("did", device.getSid());
                    delValues.put("remote_id_list", deleteString.toString());
                    // The server's reply comes back through onRemotesChanged on removeListener.
                    new RemoteDelListTask(context, "http://203.0.113.10:8080/set_remote_remove.do", delValues, removeListener).execute();
                }
                break;
            }
        }

        if (intent != null) {
            startActivity(intent);
            // The fade replaces the default transition for all four tab destinations.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onWeatherReceived(Weather weather) {
        // obtainMessage takes a pooled Message; sending it moves the Weather onto the handler's
        // thread.
        Message msg = weatherHandler.obtainMessage();
        msg.obj = weather;
        weatherHandler.sendMessage(msg);
    }

    @Override
    public void onRemotesLoaded(ArrayList<Remote> remotes) {
        // The field must be set before the message is sent, because remoteListHandler reads
        // remotes rather than the message.
        this.remotes = remotes;

        Message msg = remoteListHandler.obtainMessage();
        remoteListHandler.sendMessage(msg);
    }

    @Override
    public void onRemotesChanged(ArrayList<Remote> remotes) {
        // The returned list is not read. The screen goes to RemoteListActivity with CLEAR_TOP and
        // only the device extra, so selected_position is not passed on the way the tab buttons
        // pass it.
        Intent intent = new Intent(context, RemoteListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("device", device);
        context.startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Rows are inflated from remote_del_list_item in getView, so the layout id given to the
     * constructor only reaches ArrayAdapter. items is the same list object the activity holds in
     * remotes.
     */
    public class RemoteAdapter extends ArrayAdapter<Remote> {

        /**
         * Reference to the enclosing activity, reachable by anything handed the adapter, including
         * the RemoteDeleteToggleListener set on each row.
         */
        public RemoteDeleteListActivity activity = RemoteDeleteListActivity.this;
        public Context context;
        public LayoutInflater inflater;
        public ArrayList<Remote> items;

        public RemoteAdapter(final Context context, final int resource, final ArrayList<Remote> objects){
            super(context, resource, objects);
            this.context = context;
            inflater = (LayoutInflater) RemoteDeleteListActivity.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            items = objects;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {

            ViewHolder holder;
            // Rows are recycled: a view is inflated and its children cached in a ViewHolder tag
            // only when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.remote_del_list_item, parent, false);
                holder.icon = convertView.findViewById(R.id.iv_fac_type);
                holder.nameText = convertView.findViewById(R.id.tv_remote_name);
                holder.typeText = convertView.findViewById(R.id.tv_fac_type);
                holder.statusText = convertView.findViewById(R.id.tv_remote_status);
                holder.checkedIcon = convertView.findViewById(R.id.iv_checked);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Remote remote = items.get(position);
            // getFacType must be a numeric string, or parseInt throws. Types 6 and 7 share one
            // icon, and a value outside 1 to 8 sets no icon, so a recycled row keeps the icon it
            // already showed.
            int fac_type = Integer.parseInt(remote.getFacType());
            switch (fac_type) {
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
                case 7:
                    holder.icon.setImageResource(R.drawable.remote_icon_6);
                    break;

                case 8:
                    holder.icon.setImageResource(R.drawable.remote_icon_8);
                    break;
            }

            holder.nameText.setText(remote.getName());
            String[] typeStringArray = getResources().getStringArray(R.array.fac_type);
            // Type labels are one-based into the fac_type array: facType "1" reads index 0, and a
            // value past the array's length throws.
            holder.typeText.setText(typeStringArray[Integer.parseInt(remote.getFacType()) - 1]);

            // A null or "0" flag shows OFF; any other value shows ON.
            if (remote.getOnoffFlag() == null || remote.getOnoffFlag().equals("0")) {
                holder.statusText.setText("OFF");
                holder.statusText.setTextColor(context.getColor(R.color.remote_status_off));
            } else {
                holder.statusText.setText("ON");
                holder.statusText.setTextColor(context.getColor(R.color.remote_status));
            }

            // A new listener is attached on every bind, so a recycled view acts on the remote it
            // now shows, not the one it first held.
            convertView.setOnClickListener(new RemoteDeleteToggleListener(RemoteAdapter.this, remote, holder));

            return convertView;
        }
    }

    /**
     * Cached child views of one row, stored as that row's tag; checkedIcon is looked up but not
     * changed by getView.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView typeText;
        public TextView statusText;
        public ImageView checkedIcon;

    }
}
