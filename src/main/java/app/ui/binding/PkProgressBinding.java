/*
 * Binds a layout with a ConstraintLayout root containing two RecyclerViews and a
 * RoomPkProgressView, found in bind by ids from ViewIds. inflate inflates pkProgressLayout
 * detached and passes the root to bind. bind throws a NullPointerException naming the first id it
 * cannot find, and casts the root only once all three children resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welleno.live.model.pk.RoomPkProgressView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PkProgressBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * listView and rankList are both RecyclerViews, distinguished only by the ids listView and
     * rankList that bind reads them from.
     */
    public final RecyclerView listView;
    public final RoomPkProgressView progressView;
    public final RecyclerView rankList;
    private PkProgressBinding(ConstraintLayout root, RecyclerView list, RoomPkProgressView progress, RecyclerView rank) {
        this.rootView = root;
        this.listView = list;
        this.progressView = progress;
        this.rankList = rank;
    }
    /**
     * The lookup order of list, progress, then rank decides which missing id is reported when
     * several are absent.
     */
    public static PkProgressBinding bind(View view) {
        int listId = ViewIds.listView;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, listId);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(listId)));
        }
        int progressId = ViewIds.progressView;
        // The cast targets the custom RoomPkProgressView, so a view of another class under this id
        // fails with ClassCastException.
        RoomPkProgressView progress = (RoomPkProgressView) ViewBindings.findChildViewById(view, progressId);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(progressId)));
        }
        int rankId = ViewIds.rankList;
        RecyclerView rank = (RecyclerView) ViewBindings.findChildViewById(view, rankId);
        if (rank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rankId)));
        }
        // The root is cast last, so a wrong root type shows up only after every child lookup
        // passed.
        return new PkProgressBinding((ConstraintLayout) view, list, progress, rank);
    }
    public static PkProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static PkProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root. With attachToParent true,
        // parent must be non-null for addView.
        View view = inflater.inflate(ResourceIdsOne.pkProgressLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
