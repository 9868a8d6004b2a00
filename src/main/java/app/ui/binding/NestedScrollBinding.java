/*
 * Binds the nested-scroll layout, whose root is a NestedScrollView with eleven required
 * descendants: two dividers, a ConstraintLayout container, two LinearLayoutCompat rows, three
 * RecyclerViews, a CommonTitleBar and two labels. inflate creates the tree from
 * ResourceIdsOne.LAYOUT_NESTED_SCROLL and passes it to bind, which resolves all eleven views
 * through ViewIds in one nested chain of null checks. It calls the private constructor only when
 * every view is found. The first missing view ends binding with a NullPointerException that names
 * its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.welleno.live.common.widget.CommonTitleBar;

/**
 * 类名：NestedScrollBinding
 * 描述：嵌套滚动与多列表页 ViewBinding。
 */
public final class NestedScrollBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listA;

    /**
     * Declared as plain View, so bind accepts any view class under this ID; bottomDivider is typed
     * the same way.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final RecyclerView listB;

    @NonNull
    public final LinearLayoutCompat leftRow;

    @NonNull
    public final RecyclerView listC;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayoutCompat rightRow;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * The view bind received; getRoot returns it typed as NestedScrollView, so callers need no
     * cast.
     */
    private final NestedScrollView root;

    /**
     * Parameters come in a different order from the field declarations; bind passes its arguments
     * by this order, so both must change together.
     */
    private NestedScrollBinding(@NonNull NestedScrollView root, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ConstraintLayout container, @NonNull LinearLayoutCompat leftRow, @NonNull LinearLayoutCompat rightRow, @NonNull RecyclerView listA,
                                @NonNull RecyclerView listB, @NonNull RecyclerView listC, @NonNull CommonTitleBar titleBar, @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.container = container;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.listA = listA;
        this.listB = listB;
        this.listC = listC;
        this.titleBar = titleBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent, and the
        // parent is used only for layout params.
        View root = inflater.inflate(ResourceIdsOne.LAYOUT_NESTED_SCROLL, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID it is about to look up into id before the lookup, and the shared
        // throw at the end relies on this.
        id = ViewIds.NESTED_SCROLL_TOP_DIVIDER;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider != null) {
            id = ViewIds.NESTED_SCROLL_BOTTOM_DIVIDER;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider != null) {
                id = ViewIds.NESTED_SCROLL_CONTAINER;
                // The generic lookup result is cast to the variable's type at assignment, so a
                // view of another class under this ID throws ClassCastException rather than
                // yielding null.
                ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = ViewIds.NESTED_SCROLL_LEFT_ROW;
                    LinearLayoutCompat leftRow = ViewBindings.findChildViewById(rootView, id);
                    if (leftRow != null) {
                        id = ViewIds.NESTED_SCROLL_RIGHT_ROW;
                        LinearLayoutCompat rightRow = ViewBindings.findChildViewById(rootView, id);
                        if (rightRow != null) {
                            id = ViewIds.NESTED_SCROLL_LIST_A;
                            RecyclerView listA = ViewBindings.findChildViewById(rootView, id);
                            if (listA != null) {
                                id = ViewIds.NESTED_SCROLL_LIST_B;
                                RecyclerView listB = ViewBindings.findChildViewById(rootView, id);
                                if (listB != null) {
                                    id = ViewIds.NESTED_SCROLL_LIST_C;
                                    RecyclerView listC = ViewBindings.findChildViewById(rootView, id);
                                    if (listC != null) {
                                        id = ViewIds.NESTED_SCROLL_TITLE_BAR;
                                        CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                        if (titleBar != null) {
                                            id = ViewIds.NESTED_SCROLL_FIRST_LABEL;
                                            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (firstLabel != null) {
                                                id = ViewIds.NESTED_SCROLL_SECOND_LABEL;
                                                AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (secondLabel != null) {
                                                    return new NestedScrollBinding((NestedScrollView) rootView, topDivider, bottomDivider, container, leftRow, rightRow, listA, listB, listC, titleBar, firstLabel, secondLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first seven lookups succeed and listC is missing, id still holds
        // NESTED_SCROLL_LIST_C, and getResourceName turns it into the package:type/entry name
        // printed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
