package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

public class ConnectWifiActivity_ViewBinding implements Unbinder {

    public ConnectWifiActivity_ViewBinding(ConnectWifiActivity target, View source) {

        target.txt_title = c_2.a(c_2.b(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.tv_second = c_2.a(c_2.b(source, R.id.tv_second, "field 'tv_second'"), R.id.tv_second, "field 'tv_second'", TextView.class);
        target.iv_loading_bar = c_2.a(c_2.b(source, R.id.iv_loading_bar, "field 'iv_loading_bar'"), R.id.iv_loading_bar, "field 'iv_loading_bar'", ImageView.class);
    }


}
