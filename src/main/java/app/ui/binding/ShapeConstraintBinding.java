/*
 * Binds the shape_constraint layout, a ShapeConstraintLayout root with eight required children.
 * Lookups run in two phases: six ViewIds constants checked in a nested chain that tracks the
 * current ID in a shared variable, then two R.id constants that each throw on their own. Both
 * inflate overloads end in bind, and any missing child stops it with a NullPointerException naming
 * that resource, so a binding is returned only with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.ImageView;

/** View binding for the shape_constraint layout, rooted at a ShapeConstraintLayout. */
public final class ShapeConstraintBinding implements ViewBinding {
    /**
     * The inflated ShapeConstraintLayout; bind casts the given view to this type, so a root of
     * another type throws ClassCastException.
     */
    private final ShapeConstraintLayout root;

    public final AppCompatTextView textTitle;

    public final AppCompatImageView imageIcon;

    public final LinearLayoutCompat linearContainer;

    /**
     * Found under ViewIds.list_recycler; rvData is a second, separate RecyclerView found under
     * R.id.rv_data, so the layout needs both IDs.
     */
    public final RecyclerView recyclerList;

    /**
     * textPrimary and textSecondary come from primary_text and secondary_text, the fifth and sixth
     * chained lookups.
     */
    public final AppCompatTextView textPrimary;

    public final AppCompatTextView textSecondary;

    /**
     * Found under R.id.rv_data in the second phase, checked only after all six chained views were
     * found.
     */
    public final RecyclerView rvData;

    /**
     * Found under R.id.iv_task, the last lookup; its type is android.widget.ImageView rather than
     * the AppCompatImageView used for imageIcon.
     */
    public final ImageView ivTask;

    private ShapeConstraintBinding(ShapeConstraintLayout root,
                                   AppCompatTextView textTitle,
                                   AppCompatImageView imageIcon,
                                   LinearLayoutCompat linearContainer,
                                   RecyclerView recyclerList,
                                   AppCompatTextView textPrimary,
                                   AppCompatTextView textSecondary,
                                   RecyclerView rvData,
                                   ImageView ivTask) {
        this.root = root;
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
        this.linearContainer = linearContainer;
        this.recyclerList = recyclerList;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.rvData = rvData;
        this.ivTask = ivTask;
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    public static ShapeConstraintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShapeConstraintBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent with false takes layout params from parent without attaching; attaching
        // happens only on request, and then parent must be non-null.
        View view = inflater.inflate(LayoutIds.shape_constraint, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShapeConstraintBinding bind(View rootView) {
        // id is reassigned before each chained lookup so the shared throw names the one that
        // failed; with container_layout missing, title and icon are found, id is
        // ViewIds.container_layout, and the message names it.
        int id = ViewIds.title_text;
        AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
        if (textTitle != null) {
            id = ViewIds.icon_image;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon != null) {
                id = ViewIds.container_layout;
                LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
                if (linearContainer != null) {
                    id = ViewIds.list_recycler;
                    RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerList != null) {
                        id = ViewIds.primary_text;
                        AppCompatTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
                        if (textPrimary != null) {
                            id = ViewIds.secondary_text;
                            AppCompatTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
                            if (textSecondary != null) {
                                // From here the lookups use R.id constants and throw inline,
                                // resolving the name from the same constant, so they do not need
                                // to update id.
                                RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
                                if (rvData == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_data)));
                                }
                                ImageView ivTask = ViewBindings.findChildViewById(rootView, R.id.iv_task);
                                if (ivTask == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_task)));
                                }
                                // Reached only when all eight children are found; the arguments
                                // follow the constructor's parameter order, where the two
                                // RecyclerView and the AppCompatTextView parameters would still
                                // compile if swapped.
                                return new ShapeConstraintBinding((ShapeConstraintLayout) rootView, textTitle, imageIcon, linearContainer, recyclerList, textPrimary, textSecondary, rvData, ivTask);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a chained check fails, with id holding that lookup's ID;
        // getResourceName throws Resources.NotFoundException instead if the ID is not defined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
