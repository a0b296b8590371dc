package app.core;

import androidx.viewpager.widget.ViewPager;

import net.jalrano.spaceedge.MainActivity;

public class MainPageChangeListener implements ViewPager.i_2 {
    public MainPageChangeListener(MainActivity activity) {
    }
}
