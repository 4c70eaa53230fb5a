// Stand-in for the unserved ScrollablePanel library (com.custom.lib.ScrollablePanel, API as in
// Kelin-Hong's ScrollablePanel): a table that scrolls both ways. Row 0 stays at the top and
// scrolls sideways with the body; every cell is a view holder made and bound by the GridAdapter.
package com.custom.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import grid.GridAdapter;

public class ScrollablePanel extends FrameLayout {

    private final HorizontalScrollView headerScroll;
    private final LinearLayout headerRow;
    private final HorizontalScrollView bodyScroll;
    private final LinearLayout bodyRows;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollablePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        headerScroll = new HorizontalScrollView(context);
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerRow = newRow(context);
        headerScroll.addView(headerRow, new ViewGroup.LayoutParams(wrap, wrap));
        column.addView(headerScroll, new LinearLayout.LayoutParams(match, wrap));

        ScrollView verticalScroll = new ScrollView(context);
        bodyScroll = new HorizontalScrollView(context);
        bodyRows = new LinearLayout(context);
        bodyRows.setOrientation(LinearLayout.VERTICAL);
        bodyScroll.addView(bodyRows, new ViewGroup.LayoutParams(wrap, wrap));
        verticalScroll.addView(bodyScroll, new ViewGroup.LayoutParams(match, wrap));
        column.addView(verticalScroll, new LinearLayout.LayoutParams(match, 0, 1f));

        addView(column, new LayoutParams(match, match));

        // Header and body scroll sideways together.
        headerScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (bodyScroll.getScrollX() != x) bodyScroll.scrollTo(x, 0);
        });
        bodyScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (headerScroll.getScrollX() != x) headerScroll.scrollTo(x, 0);
        });
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    /**
     * Sets the adapter and lays the table out again from it, so calling it after the adapter's
     * data changed shows the new rows.
     */
    public void setPanelAdapter(GridAdapter panelAdapter) {
        headerRow.removeAllViews();
        bodyRows.removeAllViews();
        if (panelAdapter == null) return;

        int rowCount = panelAdapter.getRowCount();
        int columnCount = panelAdapter.getColumnCount();
        for (int row = 0; row < rowCount; row++) {
            // Only row 0 stays fixed here, and column 0 scrolls sideways with the other columns,
            // unlike the library, which also pins the first column.
            LinearLayout rowView = row == 0 ? headerRow : newRow(getContext());
            // Every cell is created and bound at once and none is recycled, unlike the library,
            // which shows its cells through RecyclerViews.
            for (int col = 0; col < columnCount; col++) {
                RecyclerView.ViewHolder holder =
                        panelAdapter.onCreateViewHolder(rowView, panelAdapter.getItemViewType(row, col));
                panelAdapter.onBindViewHolder(holder, row, col);
                rowView.addView(holder.itemView);
            }
            if (row > 0) {
                bodyRows.addView(rowView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        bodyScroll.scrollTo(headerScroll.getScrollX(), 0);
    }
}
