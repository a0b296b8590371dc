package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

public class DeviceRegCompleteActivity_ViewBinding implements Unbinder {

    public DeviceRegCompleteActivity_ViewBinding(DeviceRegCompleteActivity target, View source) {

        target.txt_title = c_2.a(c_2.b(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.sp_device_name = c_2.a(c_2.b(source, R.id.sp_device_name, "field 'sp_device_name'"), R.id.sp_device_name, "field 'sp_device_name'", Spinner.class);
        target.et_device_name = c_2.a(c_2.b(source, R.id.et_device_name, "field 'et_device_name'"), R.id.et_device_name, "field 'et_device_name'", EditText.class);
        target.et_device_floor = c_2.a(c_2.b(source, R.id.et_device_floor, "field 'et_device_floor'"), R.id.et_device_floor, "field 'et_device_floor'", EditText.class);
        target.et_building_size = c_2.a(c_2.b(source, R.id.et_building_size, "field 'et_building_size'"), R.id.et_building_size, "field 'et_building_size'", EditText.class);
        target.sp_building_size_type = c_2.a(c_2.b(source, R.id.sp_building_size_type, "field 'sp_building_size_type'"), R.id.sp_building_size_type, "field 'sp_building_size_type'", Spinner.class);
        target.sp_direction = c_2.a(c_2.b(source, R.id.sp_direction, "field 'sp_direction'"), R.id.sp_direction, "field 'sp_direction'", Spinner.class);
        target.et_man_cnt = c_2.a(c_2.b(source, R.id.et_man_cnt, "field 'et_man_cnt'"), R.id.et_man_cnt, "field 'et_man_cnt'", EditText.class);
        View view1;
        view1 = c_2.b(source, R.id.ll_save, "method 'onButtonClicked'");
        view1.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onButtonClicked(p0);
            }
        });

    }


}
