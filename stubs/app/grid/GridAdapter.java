// Stand-in for the adapter base of the unserved ScrollablePanel library (its PanelAdapter), under
// the name the app imports (grid.GridAdapter). com.custom.lib.ScrollablePanel builds its table
// from it.
package grid;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GridAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    /** View type of the cell at (row, column); one type unless overridden. */
    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
