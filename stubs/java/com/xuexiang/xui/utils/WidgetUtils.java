// Stand-in for XUI's WidgetUtils, written for this app: only the members the app calls.
package com.xuexiang.xui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class WidgetUtils {
    private WidgetUtils() {
    }

    /** Vertical list; dividerHeight px of space below every item but the last (0 = none). */
    public static void initRecyclerView(RecyclerView recyclerView, final int dividerHeight) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (dividerHeight > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                           RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    boolean last = position == state.getItemCount() - 1;
                    outRect.set(0, 0, 0, last ? 0 : dividerHeight);
                }
            });
        }
    }

    /** Grid with spanCount columns. */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }
}
