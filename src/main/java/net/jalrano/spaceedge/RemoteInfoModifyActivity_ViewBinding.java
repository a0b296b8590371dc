/*
 * Wires RemoteInfoModifyActivity to its layout in ButterKnife's style. The constructor finds each
 * required view by id, casts it to TextView and stores it on the target's fields. It then gives
 * the exit, save and delete views debouncing click listeners that all call the target's single
 * onButtonClicked, which tells them apart by view id.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteInfoModifyActivity_ViewBinding implements Unbinder{
    public RemoteInfoModifyActivity_ViewBinding(RemoteInfoModifyActivity target, View source) {

        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field in that failure.
        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.tv_remote_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_name, "field 'tv_remote_name'"), R.id.tv_remote_name, "field 'tv_remote_name'", TextView.class);
        target.tv_remote_count = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_count, "field 'tv_remote_count'"), R.id.tv_remote_count, "field 'tv_remote_count'", TextView.class);
        target.tv_remote_year = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_year, "field 'tv_remote_year'"), R.id.tv_remote_year, "field 'tv_remote_year'", TextView.class);


        // DebouncingOnClickListener drops clicks that come too fast in a row, so a double tap
        // reaches onButtonClicked once.
        Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClicked(v);

            }
        });

        Utils.findRequiredView(source, R.id.ll_save, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClicked(v);

            }
        });

        Utils.findRequiredView(source, R.id.btn_delete, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClicked(v);

            }
        });
    }

    public void unbind() {

    }
}
