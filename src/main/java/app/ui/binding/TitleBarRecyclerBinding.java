/*
 * Binds a layout rooted in a LinearLayout to two text views, a CommonTitleBar, a RecyclerView, an
 * image found by R.id.add_photo and a count text found by R.id.photo_count. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the four ViewIds children first, and
 * each failure breaks to one shared throw. It then checks the two R.id children with inline
 * throws, so the error always names the first missing view in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

public final class TitleBarRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final TextView photoCount;

  private TitleBarRecyclerBinding(@NonNull LinearLayout root, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull CommonTitleBar titleBar,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView addPhoto,
      @NonNull TextView photoCount) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.addPhoto = addPhoto;
    this.photoCount = photoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.listTitleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The search is scoped to this rootView's descendants, so sharing ViewIds.recyclerView with
      // other layouts does not make lookups collide.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // From here on, lookups leave id at ViewIds.recyclerView and throw immediately with their
      // own R.id name. If both addPhoto and photoCount are absent, only add_photo is reported.
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, R.id.add_photo);
      if (addPhoto == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_photo)));
      }
      TextView photoCount = ViewBindings.findChildViewById(rootView, R.id.photo_count);
      if (photoCount == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.photo_count)));
      }
      // The cast matches getRoot's LinearLayout type; a root of another class throws
      // ClassCastException after all six lookups succeed.
      return new TitleBarRecyclerBinding((LinearLayout) rootView, firstText, secondText, titleBar,
          recyclerView,
          addPhoto,
          photoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleBarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.titleBarRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
