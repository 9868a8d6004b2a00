/*
 * Binds a pager screen layout with a ConstraintLayout root, exposing a title, a ViewPager2, a
 * container, five text labels and a RecyclerView as public fields. Both inflate overloads end in
 * bind, which resolves nine required children in a fixed order. The holder is built only when
 * every lookup succeeds. The first missing child stops the search, and the NullPointerException
 * names that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import com.welleno.live.R;
import app.resources.ViewIds;

public final class PagerListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatTextView titleView;
    public final ViewPager2 pager;
    public final LinearLayoutCompat container;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final RecyclerView list;
    /** The tabs of the normal gifts and of the backpack. */
    public final AppCompatTextView labelFour;
    /**
     * Resolved last in bind, so it is searched only once all other children are present.
     */
    public final AppCompatTextView labelFive;

    private PagerListBinding(ConstraintLayout root, AppCompatTextView titleView, ViewPager2 pager,
                             LinearLayoutCompat container, AppCompatTextView labelOne,
                             AppCompatTextView labelTwo, AppCompatTextView labelThree,
                             RecyclerView list, AppCompatTextView labelFour, AppCompatTextView labelFive) {
        this.root = root;
        this.titleView = titleView;
        this.pager = pager;
        this.container = container;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.list = list;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in this order: title, pager, container, labels one to three, list, label four,
     * label five. Each lookup is guarded by the one before it, and id holds the id of the lookup
     * being tried. For example, if everything up to the list is present but label four is missing,
     * id is pager_label_four when the throw runs and the message names it.
     */
    public static PagerListBinding bind(View view) {
        int id = ViewIds.pagerTitleView;
        AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ViewIds.pagerView;
            ViewPager2 pager = ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                id = ViewIds.pagerContainer;
                LinearLayoutCompat container = ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = ViewIds.pagerLabelOne;
                    AppCompatTextView labelOne = ViewBindings.findChildViewById(view, id);
                    if (labelOne != null) {
                        id = ViewIds.pagerLabelTwo;
                        AppCompatTextView labelTwo = ViewBindings.findChildViewById(view, id);
                        if (labelTwo != null) {
                            id = ViewIds.pagerLabelThree;
                            AppCompatTextView labelThree = ViewBindings.findChildViewById(view, id);
                            if (labelThree != null) {
                                id = ViewIds.pagerList;
                                RecyclerView list = ViewBindings.findChildViewById(view, id);
                                if (list != null) {
                                    // Labels four and five take their ids from R.id rather than
                                    // ViewIds, but they follow the same null check and
                                    // reassignment of id.
                                    id = R.id.pager_label_four;
                                    AppCompatTextView labelFour = ViewBindings.findChildViewById(view, id);
                                    if (labelFour != null) {
                                        id = R.id.pager_label_five;
                                        AppCompatTextView labelFive = ViewBindings.findChildViewById(view, id);
                                        if (labelFive != null) {
                                    // Reached only with all nine children non-null. The root cast
                                    // to ConstraintLayout happens here, last.
                                    return new PagerListBinding((ConstraintLayout) view, titleView, pager, container,
                                            labelOne, labelTwo, labelThree, list, labelFour, labelFive);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PagerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PagerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout id comes from LayoutIds. parent supplies layout params, while the view stays
        // detached unless attachToParent is true.
        View view = inflater.inflate(LayoutIds.pagerList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
