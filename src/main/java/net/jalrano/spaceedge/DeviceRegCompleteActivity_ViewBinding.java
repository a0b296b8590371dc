/*
 * Wires DeviceRegCompleteActivity's eight view fields and its save button to the inflated layout.
 * Each field is found by id and cast to its declared widget type, so a layout that lacks an id or
 * uses another widget type fails at bind time, naming the quoted field or method. Clicks on
 * ll_save are forwarded to onButtonClicked.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceRegCompleteActivity_ViewBinding implements Unbinder {

    public DeviceRegCompleteActivity_ViewBinding(DeviceRegCompleteActivity target, View source) {

        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.sp_device_name = Utils.castView(Utils.findRequiredView(source, R.id.sp_device_name, "field 'sp_device_name'"), R.id.sp_device_name, "field 'sp_device_name'", Spinner.class);
        target.et_device_name = Utils.castView(Utils.findRequiredView(source, R.id.et_device_name, "field 'et_device_name'"), R.id.et_device_name, "field 'et_device_name'", EditText.class);
        target.et_device_floor = Utils.castView(Utils.findRequiredView(source, R.id.et_device_floor, "field 'et_device_floor'"), R.id.et_device_floor, "field 'et_device_floor'", EditText.class);
        target.et_building_size = Utils.castView(Utils.findRequiredView(source, R.id.et_building_size, "field 'et_building_size'"), R.id.et_building_size, "field 'et_building_size'", EditText.class);
        target.sp_building_size_type = Utils.castView(Utils.findRequiredView(source, R.id.sp_building_size_type, "field 'sp_building_size_type'"), R.id.sp_building_size_type, "field 'sp_building_size_type'", Spinner.class);
        target.sp_direction = Utils.castView(Utils.findRequiredView(source, R.id.sp_direction, "field 'sp_direction'"), R.id.sp_direction, "field 'sp_direction'", Spinner.class);
        target.et_man_cnt = Utils.castView(Utils.findRequiredView(source, R.id.et_man_cnt, "field 'et_man_cnt'"), R.id.et_man_cnt, "field 'et_man_cnt'", EditText.class);
        View view;
        // The lookup text names the target method, so a missing ll_save reports which handler
        // could not be bound. DebouncingOnClickListener ignores a second click that arrives before
        // it re-enables itself, so a quick double tap does not call onButtonClicked twice.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClicked(v);
            }
        });

    }

    /**
     * Empty, so the fields keep their views and the save listener stays attached.
     */
    @Override
    public void unbind() {
    }
}
