/*
 * Wraps one inflated refresh_list layout and exposes two tab rows, a pull-to-refresh container, a
 * RecyclerView, four text views and a time-interval row. Inflation always ends in bind. bind walks
 * eight nested lookups while tracking the current id, then checks ll_time_interval separately. On
 * the first missing view it throws a NullPointerException with that view's resource name. A
 * returned binding holds nine non-null child references plus the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.LinearLayout;
import com.welleno.live.R;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat leftTabRow;

    @NonNull
    public final LinearLayoutCompat rightTabRow;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final LinearLayout llTimeInterval;

    private RefreshListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayoutCompat leftTabRow,
        @NonNull LinearLayoutCompat rightTabRow,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull RecyclerView itemList,
        @NonNull AppCompatTextView headerText,
        @NonNull AppCompatTextView footerText,
        @NonNull AppCompatTextView emptyText,
        @NonNull AppCompatTextView badgeText,
        @NonNull LinearLayout llTimeInterval
    ) {
        this.rootView = rootView;
        this.leftTabRow = leftTabRow;
        this.rightTabRow = rightTabRow;
        this.refreshLayout = refreshLayout;
        this.itemList = itemList;
        this.headerText = headerText;
        this.footerText = footerText;
        this.emptyText = emptyText;
        this.badgeText = badgeText;
        this.llTimeInterval = llTimeInterval;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // LayoutInflater is asked not to attach because it would then return the parent instead of
        // this root. The parent still supplies layout params, and addView runs only when
        // attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(LayoutIds.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Each check sets id before searching, so the shared throw reports the exact view. For
        // example, if both tab rows are found but refresh_layout is not, the message names
        // refresh_layout.
        int id = ViewIds.left_tab_row;
        LinearLayoutCompat leftTabRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (leftTabRow != null) {
            id = ViewIds.right_tab_row;
            LinearLayoutCompat rightTabRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (rightTabRow != null) {
                id = ViewIds.refresh_layout;
                // The refresh container and the list are looked up independently beneath the root.
                // Nothing here checks that the list sits inside the refresh layout.
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = ViewIds.item_list;
                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (itemList != null) {
                        id = ViewIds.header_text;
                        AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (headerText != null) {
                            id = ViewIds.footer_text;
                            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (footerText != null) {
                                id = ViewIds.empty_text;
                                AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (emptyText != null) {
                                    id = ViewIds.badge_text;
                                    AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (badgeText != null) {
                                        // ll_time_interval comes from R.id and throws with its own
                                        // name, because id still holds badge_text after the nested
                                        // chain.
                                        LinearLayout llTimeInterval = ViewBindings.findChildViewById(rootView, R.id.ll_time_interval);
                                        if (llTimeInterval == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_time_interval)));
                                        }
                                        // The argument order follows the constructor's parameters.
                                        // With two LinearLayoutCompat and four AppCompatTextView
                                        // arguments, a swap would compile but bind the wrong
                                        // views.
                                        return new RefreshListBinding(
                                            (ConstraintLayout) rootView,
                                            leftTabRow,
                                            rightTabRow,
                                            refreshLayout,
                                            itemList,
                                            headerText,
                                            footerText,
                                            emptyText,
                                            badgeText,
                                            llTimeInterval
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only failures in the eight tracked lookups land here. getResourceName turns the tracked
        // id into the readable name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
