// Stand-in for com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader (RecyclerViewHeader2; the
// served 2.0.1 is built on the old support-library RecyclerView): a header laid over the top of a
// RecyclerView that keeps room for itself above the first item and scrolls away with the list.
package com.bartoszlipinski.recyclerviewheader2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView recyclerView;
    private boolean vertical = true;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The header should sit in the same parent as the list, over its top (or start) edge. */
    public final void attachTo(RecyclerView recycler) {
        recyclerView = recycler;
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        vertical = !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0 && getVisibility() != GONE) {
                    if (vertical) {
                        outRect.top = getHeight();
                    } else {
                        outRect.left = getWidth();
                    }
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                followList();
            }
        });
    }

    /** Moves the header by how far the list has scrolled. */
    private void followList() {
        if (vertical) {
            setTranslationY(-recyclerView.computeVerticalScrollOffset());
        } else {
            setTranslationX(-recyclerView.computeHorizontalScrollOffset());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && recyclerView != null) {
            // The room kept above the first item follows the header's new size.
            recyclerView.post(() -> {
                recyclerView.invalidateItemDecorations();
                followList();
            });
        }
    }

    @Override
    public void setVisibility(int visibility) {
        boolean roomChanges = (visibility == GONE) != (getVisibility() == GONE);
        super.setVisibility(visibility);
        if (roomChanges && recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }
}
