/*
 * Spaces items of a grid RecyclerView by setting only right and top offsets: every column but the
 * last gets horizontalSpacing on the right, and items past the first spanCount positions get
 * verticalSpacing above.
 */
package app.order.format

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val horizontalSpacing: Int,
    val verticalSpacing: Int,
    val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        try {
            val layoutParams = view.layoutParams
            // With a non-grid layout manager this cast fails and the empty catch leaves the
            // offsets from super.
            val index = (layoutParams as GridLayoutManager.LayoutParams).spanIndex

            val recyclerItemIndex = parent.getChildLayoutPosition(view)

            //첫번째 열이거나 마지막 열이 아닌 경우 우측 간격 적용
            if(index % spanCount == 0 || index % spanCount != spanCount-1){
                outRect.right = horizontalSpacing
            }
            //첫 행은 상단 간격 없음
            if(recyclerItemIndex < spanCount){
                outRect.top = 0
            }else{
                outRect.top = verticalSpacing
            }
        } catch (e: Exception) {
        }
    }
}
