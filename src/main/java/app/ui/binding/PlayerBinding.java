/*
 * Binds a layout with a RelativeLayout root holding a cover image, an ExoPlayer PlayerView and a
 * back image. bind finds each child by id, two from ViewIds and one from R.id, and throws a
 * NullPointerException with the missing id's name. It casts the root only after all three children
 * are found. inflate creates the layout detached and passes it on to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

public final class PlayerBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Read from the playerCoverImage id, not the coverImage id that other bindings here use.
     */
    public final ImageView coverImage;
    public final PlayerView playerView;

    public final ImageView back;
    private PlayerBinding(RelativeLayout root, ImageView image, PlayerView player, ImageView back) {
        this.rootView = root;
        this.coverImage = image;
        this.playerView = player;
        this.back = back;
    }
    public static PlayerBinding bind(View view) {
        int imageId = ViewIds.playerCoverImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, imageId);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
        }
        int playerId = ViewIds.playerView;
        // The cast targets ExoPlayer's PlayerView, so a view of another class under this id throws
        // ClassCastException.
        PlayerView player = (PlayerView) ViewBindings.findChildViewById(view, playerId);
        if (player == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(playerId)));
        }
        // The id comes from R.id, and the generic findChildViewById infers ImageView from the
        // variable.
        ImageView back = ViewBindings.findChildViewById(view, R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.back)));
        }
        return new PlayerBinding((RelativeLayout) view, image, player, back);
    }
    public static PlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root. Attachment, if requested, follows
        // through addView on a non-null parent.
        View view = inflater.inflate(ResourceIdsOne.playerLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
