/*
 * Binds the shape-card layout, a ConstraintLayout root with eleven required descendants, by
 * inflating ResourceIdsOne.LAYOUT_SHAPE_CARD and handing the tree to bind. bind resolves nine
 * views through ViewIds in a nested chain that shares one failure throw. It then resolves
 * ivCommodity and labelText through R.id, each with its own throw. Construction happens only after
 * all eleven are found, so although the fields carry no @NonNull, none of them is null on an
 * instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;

/**
 * 类名：ShapeCardBinding
 * 描述：Shape 样式卡片 ViewBinding。
 */
public final class ShapeCardBinding implements ViewBinding {
    /**
     * Set from the ViewIds lookup of SHAPE_CARD_ICON_IMAGE, the third step in bind.
     */
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView primaryText;
    public final ShapeTextView shapeTextView;
    public final ShapeLinearLayout shapeLayout;
    /**
     * First view bind looks up; if it is missing, the failure message names SHAPE_CARD_SHAPE_VIEW.
     */
    public final ShapeView shapeView;
    public final AppCompatTextView secondaryText;
    public final LinearLayoutCompat infoRow;
    public final AppCompatTextView tertiaryText;

    /**
     * Resolved by R.id after the nine ViewIds lookups; labelText below is resolved the same way.
     */
    public final ImageView ivCommodity;

    public final TextView labelText;
    /**
     * The card's root view, cast from the view bind received and returned by getRoot.
     */
    private final ConstraintLayout root;

    /**
     * Parameter order differs from field declaration order; the call in bind follows this order,
     * so both must change together.
     */
    private ShapeCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeView shapeView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayoutCompat infoRow,
            @NonNull ShapeLinearLayout shapeLayout,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull AppCompatTextView tertiaryText,
            @NonNull ShapeTextView shapeTextView,
            @NonNull ImageView ivCommodity,
            @NonNull TextView labelText) {
        this.root = root;
        this.shapeView = shapeView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.infoRow = infoRow;
        this.shapeLayout = shapeLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.shapeTextView = shapeTextView;
        this.ivCommodity = ivCommodity;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects, while the parent still supplies layout params.
        View root = inflater.inflate(ResourceIdsOne.LAYOUT_SHAPE_CARD, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the current ViewIds lookup; the shared throw after the chain reads it to
        // report which view was absent.
        int id;
        id = ViewIds.SHAPE_CARD_SHAPE_VIEW;
        // Each lookup searches the root's children and their subtrees and returns null when
        // nothing matches; a match of another class fails with ClassCastException at this
        // assignment.
        ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
        if (shapeView != null) {
            id = ViewIds.SHAPE_CARD_TITLE_TEXT;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.SHAPE_CARD_ICON_IMAGE;
                AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ViewIds.SHAPE_CARD_INFO_ROW;
                    LinearLayoutCompat infoRow = ViewBindings.findChildViewById(rootView, id);
                    if (infoRow != null) {
                        id = ViewIds.SHAPE_CARD_SHAPE_LAYOUT;
                        ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
                        if (shapeLayout != null) {
                            id = ViewIds.SHAPE_CARD_PRIMARY_TEXT;
                            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
                            if (primaryText != null) {
                                id = ViewIds.SHAPE_CARD_SECONDARY_TEXT;
                                AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                if (secondaryText != null) {
                                    id = ViewIds.SHAPE_CARD_TERTIARY_TEXT;
                                    AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                    if (tertiaryText != null) {
                                        id = ViewIds.SHAPE_CARD_SHAPE_TEXT_VIEW;
                                        ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (shapeTextView != null) {
                                            // R.id lookups throw here on failure, so they never
                                            // pass through id or reach the shared throw.
                                            ImageView ivCommodity = ViewBindings.findChildViewById(rootView, R.id.iv_commodity);
                                            if (ivCommodity == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_commodity)));
                                            }
                                            TextView labelText = ViewBindings.findChildViewById(rootView, R.id.label_text);
                                            if (labelText == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label_text)));
                                            }
                                            // Reached only when every check above has passed;
                                            // rootView must be a ConstraintLayout for this cast.
                                            return new ShapeCardBinding((ConstraintLayout) rootView, shapeView, titleText, iconImage, infoRow, shapeLayout, primaryText, secondaryText, tertiaryText, shapeTextView, ivCommodity, labelText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first five lookups succeed and primaryText is absent, id holds
        // SHAPE_CARD_PRIMARY_TEXT, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
