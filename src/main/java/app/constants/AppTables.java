/*
 * Static lookup tables of drawable IDs and integer levels, each read by position.
 */
package app.constants;

import net.jalrano.spaceedge.R;

public class AppTables {

    /**
     * Eight drawable IDs, so valid indexes run 0 to 7.
     */
    public static final int[] weatherIcons = {
            R.drawable.weather1,
            R.drawable.weather2,
            R.drawable.weather3,
            R.drawable.weather4,
            R.drawable.weather5,
            R.drawable.weather6,
            R.drawable.weather7,
            R.drawable.weather8,
    };

    /**
     * Nine rows of six values; row 0 is all zeros, each other row is a permutation of 1 to 6, and
     * rows 1-3 and 5-8 are identical.
     */
    public static final int[][] sortOrderTable = {
            {0,0,0,0,0,0},
            {3,1,2,4,6,5},
            {3,1,2,4,6,5},
            {3,1,2,4,6,5},
            {2,3,4,1,6,5},
            {3,1,2,4,6,5},
            {3,1,2,4,6,5},
            {3,1,2,4,6,5},
            {3,1,2,4,6,5},
    };

    public static final int[] percentLevels = {
            0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100
    };

    /**
     * Each entry is 90 percent of percentLevels at the same index, for example index 5 maps 50 to
     * 45; both arrays have eleven entries.
     */
    public static final int[] scaledLevels = {
            0, 9, 18, 27, 36, 45, 54, 63, 72, 81, 90
    };

}
