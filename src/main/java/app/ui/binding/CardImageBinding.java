/*
 * Binds a card layout whose root is a CardView to an image, a frame container and a close image.
 * inflate builds the tree from ResourceIdsOne.cardImageItem and passes its root to bind. bind
 * either returns a populated instance or throws a NullPointerException naming the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

public final class CardImageBinding implements ViewBinding {
  private final CardView root;

  public final ImageView image;

  /**
   * Not a separate child: bind assigns the root view here, so cardView and getRoot return the same
   * CardView.
   */
  public final CardView cardView;

  public final FrameLayout container;

  public final ImageView videoClose;

  private CardImageBinding(CardView root, ImageView image, CardView cardView,
      FrameLayout container,
      ImageView videoClose) {
    this.root = root;
    this.image = image;
    this.cardView = cardView;
    this.container = container;
    this.videoClose = videoClose;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static CardImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs inflation; the root is attached by addView when asked, and a null
   * parent with attachToParent true throws there.
   */
  public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.cardImageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a missing image is reported before a root of the
      // wrong type would raise ClassCastException.
      CardView cardView = (CardView) rootView;

      id = ViewIds.cardContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // video_close throws with its own id instead of using the shared exit, leaving id at
      // cardContainer.
      ImageView videoClose = ViewBindings.findChildViewById(rootView, R.id.video_close);
      if (videoClose == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_close)));
      }
      return new CardImageBinding((CardView) rootView, image, cardView, container, videoClose);
    }
    // Reached only by a break; the message names whichever of cardImage or cardContainer was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
