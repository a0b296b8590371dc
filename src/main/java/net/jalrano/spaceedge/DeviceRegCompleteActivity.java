/*
 * Collects the extra details for a just-registered device and sends them to the server. onCreate
 * requests the room list for the stored place's building use. roomListHandler fills the name
 * spinner from a list of strings and shows the free-text name field only for an entry containing
 * 기타. The save button checks the fields in order, shows the first problem as a short toast through
 * toastHandler, and otherwise posts the device info with RegDeviceTask.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.network.task.GetDeviceNameTask;
import app.network.task.RegDeviceTask;
import app.util.LocalStore;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.jalrano.spaceedge.vo.Place;

public class DeviceRegCompleteActivity extends LoadingActivity implements GetDeviceNameTask.DeviceRegCallback {

    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.sp_device_name)
    public Spinner sp_device_name;
    @BindView(R.id.et_device_name)
    public EditText et_device_name;
    @BindView(R.id.et_device_floor)
    public EditText et_device_floor;
    @BindView(R.id.et_building_size)
    public EditText et_building_size;
    @BindView(R.id.sp_building_size_type)
    public Spinner sp_building_size_type;
    @BindView(R.id.sp_direction)
    public Spinner sp_direction;
    @BindView(R.id.et_man_cnt)
    public EditText et_man_cnt;

    /**
     * Set to this activity in onCreate and passed to GetDeviceNameTask as its callback.
     */
    public GetDeviceNameTask.DeviceRegCallback roomListListener;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_reg_complete);

        roomListListener = this;
        ButterKnife.bind(this);

        txt_title.setText(R.string.complete_spaceedge_title);

        Log.e("DeviceRegCompleteActivity", "추가 정보 페이지");

        // building_use of the locally stored place is the only parameter of the room list request.
        Place place = LocalStore.getPlace(context);

        ContentValues values = new ContentValues();
        values.put("building_use",place.getBuildingUse());

        new GetDeviceNameTask(context, "http://203.0.113.10:8080/get_room_list.do", values, roomListListener).execute();
    }

    @OnClick(R.id.ll_save)
    public void onButtonClicked(View view) {
        vibrator.vibrate(100);

        if (view.getId() == R.id.ll_save) {
            // Each failing check below only builds msg; the shared lines after the chain set arg1
            // and send it. Position 0 is rejected along with -1, so the first spinner entry can
            // never be saved.
            Message msg;
            // -1 while the room list has not loaded
            if(sp_device_name.getSelectedItemPosition() <= 0)
            {
                msg = new Message();
                msg.obj = "장치 이름을 선택해 주십시요!";
            }
            else if(sp_device_name.getSelectedItem().toString().contains("기타") && et_device_name.getText().toString().equals(""))
            {
                // The 기타 case sends its own toast and returns early, also making the name field
                // focusable, instead of using the shared send below.
                msg = new Message();
                msg.obj = "기타 장치 이름을 선택해 주십시요!";
                msg.arg1 = 1;
                toastHandler.sendMessage(msg);

                et_device_name.setFocusable(true);
                return;

            }
            else if(et_device_floor.getText().toString().equals(""))
            {
                msg = new Message();
                msg.obj = "설치공간 층수를 입력해 주십시요!";
            }
            else if(et_building_size.getText().toString().equals(""))
            {
                msg = new Message();
                msg.obj = "공간면적을 입력해 주십시요!";
            }
            else if(et_man_cnt.getText().toString().equals(""))
            {
                msg = new Message();
                msg.obj = "상주인원을 입력해 주십시요!";
            }
            else
            {
                ContentValues values = new ContentValues();
                values.put("m_sid",mbrs.getSid());
                values.put("s_num",session.getSerialNumber());
                // When the chosen entry contains 기타, the typed text is sent as the name; otherwise
                // the spinner entry itself is sent.
                values.put("name",(sp_device_name.getSelectedItem().toString().contains("기타") ? et_device_name.getText():sp_device_name.getSelectedItem()).toString());
                values.put("room_floor",et_device_floor.getText().toString());

                BigDecimal metre;
                try {
                    metre = new BigDecimal(et_building_size.getText().toString());
                } catch (NumberFormatException e) {   // e.g. only "." typed
                    msg = new Message();
                    msg.obj = "공간면적을 입력해 주십시요!";
                    msg.arg1 = 1;
                    toastHandler.sendMessage(msg);
                    return;
                }

                // Unit position 0 converts the typed size to square metres: 10 becomes 10 ×
                // 3.305785 = 33.05785. Any other position sends the number unchanged.
                if(sp_building_size_type.getSelectedItemPosition() == 0)
                { //평인경우
                    metre=metre.multiply(BigDecimal.valueOf(3.305785));
                }

                // Stored as a float, so the exact BigDecimal value may be rounded.
                values.put("room_size",metre.floatValue());
                values.put("room_direction",sp_direction.getSelectedItem().toString());
                values.put("room_man_cnt",et_man_cnt.getText().toString());

                new RegDeviceTask(context, "http://203.0.113.10:8080/set_device_info.do", values).execute();

                // This return is needed: msg is never assigned on this path, and the shared send
                // below relies on every branch that reaches it having set msg.
                return;
            }

            msg.arg1 = 1;
            toastHandler.sendMessage(msg);
        }

    }

    // Fills the device name spinner with the room list carried in the message
    public Handler roomListHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // msg.obj must be an ArrayList of strings; any other type throws at this cast.
            ArrayList<String> rooms = (ArrayList<String>) msg.obj;

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, rooms);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_device_name.setAdapter(spinnerArrayAdapter);

            // Runs on each selection change: the free-text name field is VISIBLE for an entry
            // containing 기타 and GONE otherwise.
            sp_device_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if(sp_device_name.getSelectedItem().toString().contains("기타"))
                    {
                        et_device_name.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        et_device_name.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Returning true marks the message as handled.
            return true;
        }
    });

    /**
     * Shows msg.obj as a toast: arg1 1 for short, 2 for long, any other value shows nothing. Every
     * sender in this class uses 1.
     */
    public final Handler toastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
            } else if (msg.arg1 == 2) {
                Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
            }
        }
    };
}
