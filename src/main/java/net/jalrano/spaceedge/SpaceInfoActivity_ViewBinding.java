/*
 * Connects SpaceInfoActivity's annotated fields and its click method to the views of the
 * activity's layout when the activity calls ButterKnife.bind(this). The layout must therefore be
 * set first and must contain every id used here. Each field is looked up and cast in turn. Then
 * the save and exit views get listeners that forward to onButtonClicked, which tells them apart by
 * view id.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpaceInfoActivity_ViewBinding implements Unbinder {
    public SpaceInfoActivity_ViewBinding(final SpaceInfoActivity target, View source) {
        // findRequiredView throws with the quoted description when the id is absent, and castView
        // does the same when the view is not of the field's type. A layout mismatch therefore
        // fails at bind time, not on first use.
        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"),
                R.id.txt_title, "field 'txt_title'", TextView.class);
        target.sp_area = Utils.castView(Utils.findRequiredView(source, R.id.sp_area, "field 'sp_area'"),
                R.id.sp_area, "field 'sp_area'", Spinner.class);
        target.sp_city = Utils.castView(Utils.findRequiredView(source, R.id.sp_city, "field 'sp_city'"),
                R.id.sp_city, "field 'sp_city'", Spinner.class);
        target.sp_dong = Utils.castView(Utils.findRequiredView(source, R.id.sp_dong, "field 'sp_dong'"),
                R.id.sp_dong, "field 'sp_dong'", Spinner.class);
        target.sp_building_use = Utils.castView(Utils.findRequiredView(source, R.id.sp_building_use, "field 'sp_building_use'"),
                R.id.sp_building_use, "field 'sp_building_use'", Spinner.class);
        target.et_floor = Utils.castView(Utils.findRequiredView(source, R.id.et_floor, "field 'et_floor'"),
                R.id.et_floor, "field 'et_floor'", EditText.class);
        target.et_building_size = Utils.castView(Utils.findRequiredView(source, R.id.et_building_size, "field 'et_building_size'"),
                R.id.et_building_size, "field 'et_building_size'", EditText.class);
        target.sp_building_size_type = Utils.castView(Utils.findRequiredView(source, R.id.sp_building_size_type, "field 'sp_building_size_type'"),
                R.id.sp_building_size_type, "field 'sp_building_size_type'", Spinner.class);
        target.sp_direction = Utils.castView(Utils.findRequiredView(source, R.id.sp_direction, "field 'sp_direction'"),
                R.id.sp_direction, "field 'sp_direction'", Spinner.class);
        target.sp_build_year = Utils.castView(Utils.findRequiredView(source, R.id.sp_build_year, "field 'sp_build_year'"),
                R.id.sp_build_year, "field 'sp_build_year'", Spinner.class);
        target.et_man_cnt = Utils.castView(Utils.findRequiredView(source, R.id.et_man_cnt, "field 'et_man_cnt'"),
                R.id.et_man_cnt, "field 'et_man_cnt'", EditText.class);
        target.et_space_name = Utils.castView(Utils.findRequiredView(source, R.id.space_name, "field 'et_space_name'"),
                R.id.space_name, "field 'et_space_name'", EditText.class);
        // ButterKnife's debouncing listener ignores further clicks until the main thread has run
        // its re-enable step after the current one, so quick repeated taps on save do not each
        // start a request.
        Utils.findRequiredView(source, R.id.ll_save, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
    }

    /**
     * Releases nothing: the fields and click listeners stay as set after unbind.
     */
    public void unbind() {}
}
