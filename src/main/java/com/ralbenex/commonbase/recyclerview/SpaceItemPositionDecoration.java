/*
 * Sets per-item RecyclerView insets on the sides chosen by mode. The four-value constructor fixes
 * MODE_ALL with independent sides. The mode-and-spacing constructor copies spacing to all four
 * sides, so the multi-side modes use it uniformly.
 */
package com.ralbenex.commonbase.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemPositionDecoration extends RecyclerView.ItemDecoration {
    public static final int MODE_ALL = 1001;
    public static final int MODE_BOTTOM = 1005;
    public static final int MODE_HORIZONTAL = 1003;
    public static final int MODE_LEFT = 1007;
    public static final int MODE_RIGHT = 1006;
    public static final int MODE_TOP = 1004;
    public static final int MODE_VERTICAL = 1002;
    private int bottom;
    private int left;
    private int mode;
    private int right;
    private int spacing;
    private int top;

    public SpaceItemPositionDecoration(int top, int bottom, int right, int left) {
        this.top = top;
        this.bottom = bottom;
        this.right = right;
        this.left = left;
        // 1001 is MODE_ALL, so this constructor always sets all four sides and leaves spacing at
        // 0.
        this.mode = 1001;
    }

    public SpaceItemPositionDecoration(int mode, int spacing) {
        this.spacing = spacing;
        this.top = spacing;
        this.bottom = spacing;
        this.right = spacing;
        this.left = spacing;
        this.mode = mode;
    }

    /**
     * Returns the span count of a GridLayoutManager or StaggeredGridLayoutManager, and 0 for any
     * other manager or none.
     */
    private int resolveSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager leyout = parent.getLayoutManager();
        int i = 0;
        if (leyout instanceof GridLayoutManager) {
            i = ((GridLayoutManager) leyout).getSpanCount();
        }
        // A GridLayoutManager is not a StaggeredGridLayoutManager, so at most one branch supplies
        // the count.
        return leyout instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) leyout).getSpanCount() : i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Sides the chosen mode does not touch keep the zero set by this super call, and an
        // unknown mode leaves all four at 0.
        super.getItemOffsets(rect, view, parent, state);
        int i = this.mode;
        if (i == 1001) {
            rect.top = this.top;
            rect.left = this.left;
            rect.bottom = this.bottom;
            rect.right = this.right;
        } else if (i == 1002) {
            rect.bottom = this.bottom;
            rect.top = this.top;
        } else if (i == 1003) {
            rect.left = this.left;
            rect.right = this.right;
        } else if (i == 1007) {
            rect.left = this.spacing;
        } else if (i == 1006) {
            rect.right = this.spacing;
        } else if (i == 1005) {
            rect.bottom = this.spacing;
        } else if (i == 1004) {
            rect.top = this.spacing;
        }
    }
}
