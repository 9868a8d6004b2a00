/*
 * Binds the six required views of R.layout.live_anchor_tab: the two tab views, the game, rank and
 * search buttons and the pager container. inflate always inflates detached, may then add the root
 * to the parent itself, and ends in bind. bind tries each id in turn inside a labelled block. The
 * first lookup that returns null breaks out to a NullPointerException carrying that id's resource
 * name, and only a complete set reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.SVGAView;
import com.welleno.live.common.widget.ViewPagerContainer;
import com.welleno.live.model.ui.widget.AnchorTabWeight;

import com.welleno.live.R;

/**
 * Binds R.layout.live_anchor_tab: the follow/live tab row with the game, rank and search
 * buttons above the pager of the two anchor lists.
 */
public final class LiveAnchorTabBinding implements ViewBinding {
    /**
     * Typed as LinearLayout; bind casts the passed view to it, so binding a view of another class
     * throws ClassCastException before the constructor runs.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnchorTabWeight tabFollow;

    @NonNull
    public final AnchorTabWeight tabLive;

    @NonNull
    public final SVGAView ivGame;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ViewPagerContainer viewPagerContainer;

    private LiveAnchorTabBinding(@NonNull LinearLayout rootView,
                                 @NonNull AnchorTabWeight tabFollow,
                                 @NonNull AnchorTabWeight tabLive,
                                 @NonNull SVGAView ivGame,
                                 @NonNull ImageView ivRank,
                                 @NonNull ImageView ivSearch,
                                 @NonNull ViewPagerContainer viewPagerContainer) {
        this.rootView = rootView;
        this.tabFollow = tabFollow;
        this.tabLive = tabLive;
        this.ivGame = ivGame;
        this.ivRank = ivRank;
        this.ivSearch = ivSearch;
        this.viewPagerContainer = viewPagerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveAnchorTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no layout params and the view is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveAnchorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns root rather than parent, which bind needs;
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.live_anchor_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveAnchorTabBinding bind(@NonNull View rootView) {
        int id;
        // The label lets every failed lookup jump to the shared throw below, while id records
        // which one failed. For example, a layout lacking iv_rank ends with id equal to
        // R.id.iv_rank after tab_follow, tab_live and iv_game were found.
        missingId: {
            id = R.id.tab_follow;
            AnchorTabWeight tabFollow = ViewBindings.findChildViewById(rootView, id);
            if (tabFollow == null) {
                break missingId;
            }

            id = R.id.tab_live;
            AnchorTabWeight tabLive = ViewBindings.findChildViewById(rootView, id);
            if (tabLive == null) {
                break missingId;
            }

            id = R.id.iv_game;
            // ivGame is typed as SVGAView, and the generic return of findChildViewById is cast on
            // assignment. A plain view under iv_game therefore throws ClassCastException rather
            // than the missing-view error.
            SVGAView ivGame = ViewBindings.findChildViewById(rootView, id);
            if (ivGame == null) {
                break missingId;
            }

            id = R.id.iv_rank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.view_pager_container;
            ViewPagerContainer viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContainer == null) {
                break missingId;
            }

            return new LiveAnchorTabBinding((LinearLayout) rootView, tabFollow, tabLive, ivGame,
                    ivRank, ivSearch, viewPagerContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
