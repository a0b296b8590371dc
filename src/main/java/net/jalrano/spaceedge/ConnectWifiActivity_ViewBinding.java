/*
 * Assigns ConnectWifiActivity's three view fields from the root view, finding each by id and
 * casting it to the field's type. A missing view or a different widget type makes ButterKnife
 * throw, naming the quoted field.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ConnectWifiActivity_ViewBinding implements Unbinder {

    public ConnectWifiActivity_ViewBinding(ConnectWifiActivity target, View source) {

        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.tv_second = Utils.castView(Utils.findRequiredView(source, R.id.tv_second, "field 'tv_second'"), R.id.tv_second, "field 'tv_second'", TextView.class);
        target.iv_loading_bar = Utils.castView(Utils.findRequiredView(source, R.id.iv_loading_bar, "field 'iv_loading_bar'"), R.id.iv_loading_bar, "field 'iv_loading_bar'", ImageView.class);
    }

    /**
     * Releases nothing, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
