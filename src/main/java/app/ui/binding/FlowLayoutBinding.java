/*
 * Wraps one inflated flow_layout and exposes eighteen required views: nested ConstraintLayouts,
 * ConstraintLayout Flow helpers, text views, an icon, a button row and a details row. Both inflate
 * overloads build the tree and call bind. bind resolves the views in two phases. First a nested
 * chain of eleven lookups tracks the current id for one shared error. Then seven standalone
 * lookups each throw immediately with their own id. A binding is returned only after all eighteen
 * are found, so each public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.LinearLayout;

/**
 * The private rootView is the inflated root, which getRoot returns. mainLayout and contentLayout
 * are separate ConstraintLayouts found beneath it.
 */
public final class FlowLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Flow is a ConstraintLayout helper and a View subclass, so bind finds these three by id like
     * any other child.
     */
    @NonNull
    public final Flow flowTop;

    @NonNull
    public final Flow flowMiddle;

    @NonNull
    public final Flow flowBottom;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * The seven fields from dataCl through llDetails are filled by the standalone checks in bind,
     * not by the nested chain.
     */
    @NonNull
    public final ConstraintLayout dataCl;

    @NonNull
    public final Flow flDataCount;

    @NonNull
    public final ConstraintLayout audienceCl;

    @NonNull
    public final Flow flAudienceCount;

    @NonNull
    public final ConstraintLayout otherCl;

    @NonNull
    public final Flow flOhter;

    @NonNull
    public final LinearLayout llDetails;

    /**
     * Parameter order pairs each view with its field. Many parameters share a type, such as six
     * ConstraintLayouts, five Flows and three AppCompatTextViews, so a swap in the call from bind
     * would still compile but wire the wrong views.
     */
    private FlowLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout mainLayout,
        @NonNull ConstraintLayout contentLayout,
        @NonNull Flow flowTop,
        @NonNull Flow flowMiddle,
        @NonNull Flow flowBottom,
        @NonNull AppCompatImageView iconImage,
        @NonNull LinearLayoutCompat buttonRow,
        @NonNull ConstraintLayout footerLayout,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView statusText,
        @NonNull ConstraintLayout dataCl,
        @NonNull Flow flDataCount,
        @NonNull ConstraintLayout audienceCl,
        @NonNull Flow flAudienceCount,
        @NonNull ConstraintLayout otherCl,
        @NonNull Flow flOhter,
        @NonNull LinearLayout llDetails
    ) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
        this.flowTop = flowTop;
        this.flowMiddle = flowMiddle;
        this.flowBottom = flowBottom;
        this.iconImage = iconImage;
        this.buttonRow = buttonRow;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.dataCl = dataCl;
        this.flDataCount = flDataCount;
        this.audienceCl = audienceCl;
        this.flAudienceCount = flAudienceCount;
        this.otherCl = otherCl;
        this.flOhter = flOhter;
        this.llDetails = llDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is never asked to attach, because it would then return the parent and bind
        // would look for children in the wrong tree. The parent is passed only so the root gets
        // compatible layout params. Manual attachment needs a non-null parent.
        View view = inflater.inflate(LayoutIds.flow_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FlowLayoutBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress through all eleven nested checks. For example, if
        // main_layout, content_layout and flow_top are found but flow_middle is missing, id equals
        // flow_middle when the final throw builds its message.
        int id = ViewIds.main_layout;
        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (mainLayout != null) {
            id = ViewIds.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ViewIds.flow_top;
                Flow flowTop = (Flow) ViewBindings.findChildViewById(rootView, id);
                if (flowTop != null) {
                    id = ViewIds.flow_middle;
                    Flow flowMiddle = (Flow) ViewBindings.findChildViewById(rootView, id);
                    if (flowMiddle != null) {
                        id = ViewIds.flow_bottom;
                        Flow flowBottom = (Flow) ViewBindings.findChildViewById(rootView, id);
                        if (flowBottom != null) {
                            // The icon is looked up under icon_image and the title, subtitle and
                            // status texts under their own ids. Any id renamed in the layout must
                            // be changed here too.
                            id = ViewIds.icon_image;
                            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = ViewIds.button_row;
                                LinearLayoutCompat buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                if (buttonRow != null) {
                                    id = ViewIds.footer_layout;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayout != null) {
                                        id = ViewIds.title_text;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = ViewIds.subtitle_text;
                                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = ViewIds.status_text;
                                                AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (statusText != null) {
                                                    // From here each lookup uses R.id and throws right
                                                    // away with its own resource name. The shared id
                                                    // variable stays at status_text, so these failures
                                                    // never reach the final throw.
                                                    ConstraintLayout dataCl = ViewBindings.findChildViewById(rootView, R.id.data_cl);
                                                    if (dataCl == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.data_cl)));
                                                    }
                                                    // Lookup order decides which view is reported when
                                                    // several are missing. If both data_cl and
                                                    // fl_data_count are absent, only data_cl appears in
                                                    // the message.
                                                    Flow flDataCount = ViewBindings.findChildViewById(rootView, R.id.fl_data_count);
                                                    if (flDataCount == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_data_count)));
                                                    }
                                                    ConstraintLayout audienceCl = ViewBindings.findChildViewById(rootView, R.id.audience_cl);
                                                    if (audienceCl == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.audience_cl)));
                                                    }
                                                    Flow flAudienceCount = ViewBindings.findChildViewById(rootView, R.id.fl_audience_count);
                                                    if (flAudienceCount == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_audience_count)));
                                                    }
                                                    ConstraintLayout otherCl = ViewBindings.findChildViewById(rootView, R.id.other_cl);
                                                    if (otherCl == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.other_cl)));
                                                    }
                                                    // The fl_ohter id is read exactly as spelled. It
                                                    // must match the id in the layout file, or this
                                                    // check throws.
                                                    Flow flOhter = ViewBindings.findChildViewById(rootView, R.id.fl_ohter);
                                                    if (flOhter == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_ohter)));
                                                    }
                                                    LinearLayout llDetails = ViewBindings.findChildViewById(rootView, R.id.ll_details);
                                                    if (llDetails == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_details)));
                                                    }
                                                    // Reached only after all eighteen lookups succeed.
                                                    // The root cast fails with a ClassCastException if
                                                    // the layout root is not a ConstraintLayout.
                                                    return new FlowLayoutBinding(
                                                        (ConstraintLayout) rootView,
                                                        mainLayout,
                                                        contentLayout,
                                                        flowTop,
                                                        flowMiddle,
                                                        flowBottom,
                                                        iconImage,
                                                        buttonRow,
                                                        footerLayout,
                                                        titleText,
                                                        subtitleText,
                                                        statusText,
                                                        dataCl,
                                                        flDataCount,
                                                        audienceCl,
                                                        flAudienceCount,
                                                        otherCl,
                                                        flOhter,
                                                        llDetails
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
        }
        // Thrown only when one of the eleven tracked lookups, from main_layout to status_text,
        // returns null. The message uses the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
