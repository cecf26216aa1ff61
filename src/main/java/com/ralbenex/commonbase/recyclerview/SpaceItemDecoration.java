package com.ralbenex.commonbase.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives each RecyclerView item the same inset on all four sides, so neighbours end up twice the
 * spacing apart. For example, spacing 8 leaves 16 between two items and 8 at the list edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call only resets rect, and all four sides are then overwritten.
        super.getItemOffsets(rect, view, parent, state);
        int i = this.spacing;
        rect.left = i;
        rect.bottom = i;
        rect.top = i;
        rect.right = i;
    }
}
