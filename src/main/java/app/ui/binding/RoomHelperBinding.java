/*
 * Resolves the six TextViews of R.layout.room_helper into single-letter public fields and wraps
 * them together with the LinearLayout root. The constructor is private, so instances come only
 * from the static inflate and bind methods. bind checks the ids in the order profile, manager,
 * black, kick, report, cancel. The first id that is absent throws a NullPointerException with its
 * resource name, so a binding is never returned half-filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;

/**
 * Binds R.layout.room_helper, the room member action sheet. The field names are the ones
 * RoomHelperDialog reads: g view profile, f manager, b blacklist, d kick out, e report, c cancel.
 */
public final class RoomHelperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView b;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView c;

    private RoomHelperBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView g,
                              @NonNull TextView f,
                              @NonNull TextView b,
                              @NonNull TextView d,
                              @NonNull TextView e,
                              @NonNull TextView c) {
        this.rootView = rootView;
        this.g = g;
        this.f = f;
        this.b = b;
        this.d = d;
        this.e = e;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params; attaching happens separately, so the returned
        // view is the layout root.
        View root = inflater.inflate(R.layout.room_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomHelperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup searches below rootView only; a TextView that was itself the root would
            // not be found.
            id = R.id.room_helper_profile;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.room_helper_manager;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.room_helper_black;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.room_helper_kick;
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.room_helper_report;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.room_helper_cancel;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other class throws
            // ClassCastException even though every child was found.
            return new RoomHelperBinding((LinearLayout) rootView, g, f, b, d, e, c);
        }
        // Reached only by a break, with id naming the failed lookup; getResourceName turns it into
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
