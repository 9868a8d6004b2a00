/*
 * Holds the two views of the live room fragment's layout. inflate builds the layout and passes the
 * root to bind. bind looks up room_container, then placeholder, and returns a binding only when
 * both exist. getRoot hands back the FrameLayout at the top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;

/**
 * Binds R.layout.fragment_live_room: the container the room view is added to and the
 * placeholder shown until the room is joined.
 */
public final class FragmentLiveRoomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found below the root, so it is a different FrameLayout from rootView, and bind guarantees it
     * is non-null.
     */
    @NonNull
    public final FrameLayout roomContainer;

    @NonNull
    public final ProgressBar placeholder;

    private FragmentLiveRoomBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout roomContainer,
                                    @NonNull ProgressBar placeholder) {
        this.rootView = rootView;
        this.roomContainer = roomContainer;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added by addView after
     * inflating detached.
     */
    @NonNull
    public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both ids are absent, the error names room_container, the first one checked.
            id = R.id.room_container;
            FrameLayout roomContainer = ViewBindings.findChildViewById(rootView, id);
            if (roomContainer == null) {
                break missingId;
            }

            id = R.id.placeholder;
            ProgressBar placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            // The fragment layout's root must be a FrameLayout; any other root type fails this
            // cast.
            return new FragmentLiveRoomBinding((FrameLayout) rootView, roomContainer, placeholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
