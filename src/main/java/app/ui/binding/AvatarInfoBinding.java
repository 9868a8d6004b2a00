/*
 * Gives typed access to the six child views of the avatar info layout. inflate creates the root,
 * and bind looks up five of the children by ids from the ViewIds table and one by R.id.avatar.
 * Lookups run in order, and the first missing view ends bind with a NullPointerException that
 * names it. The root must be a LinearLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

public final class AvatarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView rankText;

  /**
   * Looked up by R.id.avatar rather than a ViewIds entry, and only after the other five views have
   * been found.
   */
  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Called only from bind once every lookup has succeeded; arguments follow the same order as the
   * fields.
   */
  private AvatarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView levelText, @NonNull TextView scoreText, @NonNull TextView rankText, @NonNull ShapeableImageView avatar) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only if attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIdsOne.avatarInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; stops at the first one that is missing.
    int id;
    // Each break leaves id set to the lookup that failed; a successful pass returns from inside
    // the block and never reaches the code after it.
    missingId: {
      id = ViewIds.avatarInfoImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.avatarInfoNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.avatarInfoLevelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds.avatarInfoScoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.avatarInfoRankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // This lookup does not use the break path. A missing avatar throws right here, with the same
      // message format, and id is left holding the rank text's id, which is never read on this
      // path.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
      }
      // Casting to LinearLayout fails with a ClassCastException if the root is of another type.
      return new AvatarInfoBinding((LinearLayout) rootView, avatarImage, nameText, levelText,
          scoreText, rankText, avatar);
    }
    // For example, if only the name text is absent, id is ViewIds.avatarInfoNameText here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
