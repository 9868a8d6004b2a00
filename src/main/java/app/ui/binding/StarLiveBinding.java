/*
 * Resolves the twelve required child views of R.layout.star_live, from the PreviewVideoView and
 * the title EditText to the go-live TextView, and keeps them in public final fields beside a
 * private FrameLayout root. inflate inflates detached, may attach the root to the given parent,
 * and hands it to bind. bind looks up the ids in declaration order and stops at the first absent
 * one, throwing a NullPointerException that names it. The private constructor runs only when all
 * twelve are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welleno.live.model.room.ui.widget.PreviewVideoView;
import com.welleno.live.model.room.ui.widget.SwitchRoomTypeView;

import com.welleno.live.R;

/**
 * Binds R.layout.star_live, the go-live setup screen: the camera preview behind a form with the
 * cover, title, room type tabs, price/password input, duration tags and the go-live button.
 */
public final class StarLiveBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, which narrows the type to FrameLayout; bind's cast is what
     * guarantees that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PreviewVideoView countdownView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SwitchRoomTypeView priceInput;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final TextView tryLiveTip;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final ImageView ivCameraSwitch;

    @NonNull
    public final ImageView ivBeauty;

    @NonNull
    public final TextView btnGoLive;

    private StarLiveBinding(@NonNull FrameLayout rootView,
                            @NonNull PreviewVideoView countdownView,
                            @NonNull ImageView ivClose,
                            @NonNull ImageView ivCover,
                            @NonNull EditText etTitle,
                            @NonNull TabLayout tabLayout,
                            @NonNull SwitchRoomTypeView priceInput,
                            @NonNull RecyclerView rvTags,
                            @NonNull TextView tryLiveTip,
                            @NonNull LinearLayout llBottom,
                            @NonNull ImageView ivCameraSwitch,
                            @NonNull ImageView ivBeauty,
                            @NonNull TextView btnGoLive) {
        this.rootView = rootView;
        this.countdownView = countdownView;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.etTitle = etTitle;
        this.tabLayout = tabLayout;
        this.priceInput = priceInput;
        this.rvTags = rvTags;
        this.tryLiveTip = tryLiveTip;
        this.llBottom = llBottom;
        this.ivCameraSwitch = ivCameraSwitch;
        this.ivBeauty = ivBeauty;
        this.btnGoLive = btnGoLive;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes yield no layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate hands back the FrameLayout root, not parent;
        // otherwise bind would receive the parent and search the wrong tree. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.star_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarLiveBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below breaks to the shared throw, and id is reassigned before each lookup.
        // For example, a layout missing try_live_tip, after the first seven views were found,
        // throws with the name of R.id.try_live_tip.
        missingId: {
            id = R.id.countdown_view;
            // countdownView is declared as PreviewVideoView, so a view of another class under
            // countdown_view throws ClassCastException at this assignment, before the null check.
            PreviewVideoView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.price_input;
            // priceInput is a SwitchRoomTypeView, and the view under price_input must be that
            // class or a subclass for this assignment to succeed.
            SwitchRoomTypeView priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.try_live_tip;
            TextView tryLiveTip = ViewBindings.findChildViewById(rootView, id);
            if (tryLiveTip == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.iv_camera_switch;
            ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraSwitch == null) {
                break missingId;
            }

            id = R.id.iv_beauty;
            ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
            if (ivBeauty == null) {
                break missingId;
            }

            id = R.id.btn_go_live;
            TextView btnGoLive = ViewBindings.findChildViewById(rootView, id);
            if (btnGoLive == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null; the root cast still throws
            // ClassCastException if the star_live root is not a FrameLayout.
            return new StarLiveBinding((FrameLayout) rootView, countdownView, ivClose, ivCover,
                    etTitle, tabLayout, priceInput, rvTags, tryLiveTip, llBottom, ivCameraSwitch,
                    ivBeauty, btnGoLive);
        }
        // id holds the failed lookup, and getResourceName reports it as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
