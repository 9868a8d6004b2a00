/*
 * Binds a layout with a ConstraintLayout root that holds two FrameLayouts and a
 * RoomPkGiftDataView, each found in bind by an id from ViewIds. inflate inflates pkGiftLayout
 * detached and feeds the root to bind. bind fails with a NullPointerException naming the first
 * absent id, and casts the root only after all three children resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welleno.live.model.pk.RoomPkGiftDataView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PkGiftBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * giftContainer and giftOverlay share the FrameLayout type and are told apart only by their
     * ids, so swapping the ids in bind would still compile.
     */
    public final FrameLayout giftContainer;
    public final RoomPkGiftDataView pkGiftView;
    public final FrameLayout giftOverlay;
    private PkGiftBinding(ConstraintLayout root, FrameLayout container, RoomPkGiftDataView pk, FrameLayout overlay) {
        this.rootView = root;
        this.giftContainer = container;
        this.pkGiftView = pk;
        this.giftOverlay = overlay;
    }
    public static PkGiftBinding bind(View view) {
        int id = ViewIds.giftContainer;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        int pkId = ViewIds.pkGiftView;
        // Cast to the custom RoomPkGiftDataView, so a view of another class under this id throws
        // ClassCastException instead of the missing-view NullPointerException.
        RoomPkGiftDataView pk = (RoomPkGiftDataView) ViewBindings.findChildViewById(view, pkId);
        if (pk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(pkId)));
        }
        int overlayId = ViewIds.giftOverlay;
        FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(view, overlayId);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(overlayId)));
        }
        // The root cast comes after all lookups, so a root that is not a ConstraintLayout is
        // reported only when every child exists.
        return new PkGiftBinding((ConstraintLayout) view, container, pk, overlay);
    }
    public static PkGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static PkGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. Attachment, if requested, is a
        // separate addView so that bind sees the inflated root, and it needs a non-null parent.
        View view = inflater.inflate(ResourceIdsOne.pkGiftLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
