/*
 * Wraps one inflated circle_progress layout and exposes twelve view references: five RTextView
 * buttons, an icon, a count label, a row, the root again, an overlay frame, a progress bar and one
 * more image. Both inflate overloads build the tree and delegate to bind. bind resolves the
 * children in a fixed order and returns only when every one is present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first absent view, so a
 * broken layout fails at binding time rather than at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CustomCircleProgressBar;
import com.ruffian.library.widget.RTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * Every public field is non-null once construction finishes, because bind passes values to the
 * private constructor only after checking each of them.
 */
public final class CircleProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RTextView firstButton;

    @NonNull
    public final RTextView secondButton;

    @NonNull
    public final RTextView thirdButton;

    @NonNull
    public final RTextView fourthButton;

    @NonNull
    public final RTextView fifthButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout infoRow;

    /**
     * containerLayout is not a separate child: bind passes the root itself, so it refers to the
     * same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final CustomCircleProgressBar progressBar;

    @NonNull
    public final ImageView doubleGiftImg;

    private CircleProgressBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RTextView firstButton,
        @NonNull RTextView secondButton,
        @NonNull RTextView thirdButton,
        @NonNull RTextView fourthButton,
        @NonNull RTextView fifthButton,
        @NonNull ImageView iconImage,
        @NonNull TextView countText,
        @NonNull LinearLayout infoRow,
        @NonNull RelativeLayout containerLayout,
        @NonNull FrameLayout overlayFrame,
        @NonNull CustomCircleProgressBar progressBar,
        @NonNull ImageView doubleGiftImg
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.iconImage = iconImage;
        this.countText = countText;
        this.infoRow = infoRow;
        this.containerLayout = containerLayout;
        this.overlayFrame = overlayFrame;
        this.progressBar = progressBar;
        this.doubleGiftImg = doubleGiftImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleProgressBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation never attaches directly, because LayoutInflater would then return the parent
        // rather than this layout's root. Passing the parent still gives the root proper layout
        // params, and the manual addView attaches only when asked, which requires a non-null
        // parent.
        View view = inflater.inflate(LayoutIds.circle_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CircleProgressBinding bind(@NonNull View rootView) {
        // The nested checks mirror the field order. Before each lookup, id is set to the id being
        // searched, so when a check fails the final throw reports that view. For example, with the
        // first four buttons present and fifth_button absent, the message names fifth_button.
        int id = ViewIds.first_button;
        RTextView firstButton = (RTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.second_button;
            RTextView secondButton = (RTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.third_button;
                RTextView thirdButton = (RTextView) ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    id = ViewIds.fourth_button;
                    RTextView fourthButton = (RTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fourthButton != null) {
                        id = ViewIds.fifth_button;
                        RTextView fifthButton = (RTextView) ViewBindings.findChildViewById(rootView, id);
                        if (fifthButton != null) {
                            // The icon lives under the circle_icon id even though the field is
                            // named iconImage.
                            id = ViewIds.circle_icon;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = ViewIds.count_text;
                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (countText != null) {
                                    id = ViewIds.info_row;
                                    LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (infoRow != null) {
                                        // No lookup happens here: the root is reused as
                                        // containerLayout, which also means a root that is not a
                                        // RelativeLayout fails with a ClassCastException at this
                                        // cast.
                                        RelativeLayout containerLayout = (RelativeLayout) rootView;
                                        id = ViewIds.overlay_frame;
                                        FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (overlayFrame != null) {
                                            id = ViewIds.progress_bar;
                                            CustomCircleProgressBar progressBar = (CustomCircleProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (progressBar != null) {
                                                // double_gift_img is checked outside the id-tracking
                                                // chain and throws with its own resource name,
                                                // because id still holds progress_bar here.
                                                ImageView doubleGiftImg = ViewBindings.findChildViewById(rootView, R.id.double_gift_img);
                                                if (doubleGiftImg == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.double_gift_img)));
                                                }
                                                // The argument order must match the constructor's
                                                // parameter order exactly. Several arguments share a
                                                // type, so swapping two RTextView or two ImageView
                                                // arguments would still compile but bind the wrong
                                                // views.
                                                return new CircleProgressBinding(
                                                    (RelativeLayout) rootView,
                                                    firstButton,
                                                    secondButton,
                                                    thirdButton,
                                                    fourthButton,
                                                    fifthButton,
                                                    iconImage,
                                                    countText,
                                                    infoRow,
                                                    containerLayout,
                                                    overlayFrame,
                                                    progressBar,
                                                    doubleGiftImg
                                                );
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
        // Reached only when one of the ten tracked lookups, from first_button through
        // progress_bar, returns null. getResourceName turns the failed id into a readable name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
