package com.ralrirex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures tall enough to show all its rows, since it sits inside a scrolling
 * screen.
 */
public class SCROLL108GRID2022 extends GridView {

    public SCROLL108GRID2022(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge bound lets the grid take its full content height. The bound is
        // shifted by 2 because the top two bits of a spec hold its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
