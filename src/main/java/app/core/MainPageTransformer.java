/*
 * A ViewPager page transformer that changes nothing: it does not store the activity it is given,
 * and every page keeps its default slide.
 */
package app.core;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.jalrano.spaceedge.MainActivity;

public class MainPageTransformer implements ViewPager.PageTransformer {
    public MainPageTransformer(MainActivity activity) {
    }

    @Override
    public void transformPage(View page, float position) {
        // pages keep their plain slide; MainActivity's padding and page margin show the neighbours
    }
}
