/*
 * Holds direct references to the views of the anchor search layout, so screen code reaches them
 * without repeated lookups. An instance comes from inflate, which builds the layout and hands its
 * root to bind, or from bind alone for a tree that already exists. Bind is where every reference
 * is resolved and checked. After construction every field is final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;
import com.welleno.live.model.common.ui.view.EmptyView;

import com.welleno.live.R;

/**
 * Binds R.layout.activity_anchor_search: title bar, search field, search history and the
 * recommended and searched anchor lists. recommendEmpty binds the included header layout.
 */
public final class ActivityAnchorSearchBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot to satisfy ViewBinding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final View changeView;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ConstraintLayout clHistory;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final Flow flowHistory;

    @NonNull
    public final View lineDivider;

    @NonNull
    public final ImageView bgHeader;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final EmptyView searchEmpty;

    @NonNull
    public final HeaderBinding recommendEmpty;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ActivityAnchorSearchBinding(@NonNull LinearLayout rootView,
                                        @NonNull CommonTitleBar titleBar,
                                        @NonNull EditText etSearch,
                                        @NonNull View changeView,
                                        @NonNull ImageView ivSearch,
                                        @NonNull ConstraintLayout clHistory,
                                        @NonNull ImageView ivDelete,
                                        @NonNull Flow flowHistory,
                                        @NonNull View lineDivider,
                                        @NonNull ImageView bgHeader,
                                        @NonNull ImageView ivRecommend,
                                        @NonNull LinearLayout llRecommend,
                                        @NonNull RecyclerView rvRecommend,
                                        @NonNull RecyclerView rvSearch,
                                        @NonNull EmptyView searchEmpty,
                                        @NonNull HeaderBinding recommendEmpty) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etSearch = etSearch;
        this.changeView = changeView;
        this.ivSearch = ivSearch;
        this.clHistory = clHistory;
        this.ivDelete = ivDelete;
        this.flowHistory = flowHistory;
        this.lineDivider = lineDivider;
        this.bgHeader = bgHeader;
        this.ivRecommend = ivRecommend;
        this.llRecommend = llRecommend;
        this.rvRecommend = rvRecommend;
        this.rvSearch = rvSearch;
        this.searchEmpty = searchEmpty;
        this.recommendEmpty = recommendEmpty;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
     * so callers of this form size the root themselves.
     */
    @NonNull
    public static ActivityAnchorSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false, so the inflater returns the layout root rather than the
     * parent, and then adds it by hand. A non-null parent still lets the root's layout_ attributes
     * become its params. If attachToParent is true, parent must be non-null or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityAnchorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_anchor_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required view in a fixed order and returns a binding only when all are
     * present. rootView must be the LinearLayout this layout inflates to, or the cast at the end
     * throws ClassCastException.
     */
    @NonNull
    public static ActivityAnchorSearchBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still names the view that was absent,
        // and only the first absent one is reported.
        int id;
        // The block ends in a return, so the code after it runs only when a break leaves early.
        missingId: {
            id = R.id.title_bar;
            // findChildViewById searches below the root and casts its generic result to the
            // declared type. A view with this id but another class therefore fails with
            // ClassCastException, not a missing-id error.
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.change_view;
            View changeView = ViewBindings.findChildViewById(rootView, id);
            if (changeView == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.cl_history;
            ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
            if (clHistory == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.flow_history;
            Flow flowHistory = ViewBindings.findChildViewById(rootView, id);
            if (flowHistory == null) {
                break missingId;
            }

            id = R.id.line_divider;
            View lineDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineDivider == null) {
                break missingId;
            }

            id = R.id.bg_header;
            ImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
            if (bgHeader == null) {
                break missingId;
            }

            id = R.id.iv_recommend;
            ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommend == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.search_empty;
            EmptyView searchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (searchEmpty == null) {
                break missingId;
            }

            id = R.id.recommend_empty;
            // Looked up as a plain View. The typed binding is built from it on the next step, and
            // any exception from that bind call propagates out of this method.
            View recommendEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (recommendEmptyView == null) {
                break missingId;
            }
            HeaderBinding recommendEmpty = HeaderBinding.bind(recommendEmptyView);

            // Arguments must follow the constructor's parameter order. Four are ImageViews and two
            // are RecyclerViews, so a swap still compiles but puts views in the wrong fields.
            return new ActivityAnchorSearchBinding((LinearLayout) rootView, titleBar, etSearch,
                    changeView, ivSearch, clHistory, ivDelete, flowHistory, lineDivider, bgHeader,
                    ivRecommend, llRecommend, rvRecommend, rvSearch, searchEmpty, recommendEmpty);
        }
        // getResourceName gives the full package:type/name form, which identifies the absent view
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
