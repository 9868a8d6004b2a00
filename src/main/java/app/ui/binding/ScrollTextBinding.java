/*
 * Binds the scroll_text layout, holding its icon, NestedScrollView and two text views as public
 * final fields. Both inflate overloads build the tree and pass it to bind, which checks the four
 * IDs in order and builds the binding only when every one is found. The first missing ID ends the
 * checks with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** View binding for the scroll_text layout, rooted at a LinearLayoutCompat. */
public final class ScrollTextBinding implements ViewBinding {
    /**
     * The inflated root; bind casts the given view to LinearLayoutCompat, so any other root type
     * throws ClassCastException.
     */
    private final LinearLayoutCompat root;

    public final AppCompatImageView imageIcon;

    /**
     * Found under ViewIds.scroll_content among the root's descendants, so it is the
     * NestedScrollView inside the layout, not the root.
     */
    public final NestedScrollView scrollContent;

    public final AppCompatTextView textTitle;

    public final AppCompatTextView textSubtitle;

    private ScrollTextBinding(LinearLayoutCompat root,
                              AppCompatImageView imageIcon,
                              NestedScrollView scrollContent,
                              AppCompatTextView textTitle,
                              AppCompatTextView textSubtitle) {
        this.root = root;
        this.imageIcon = imageIcon;
        this.scrollContent = scrollContent;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ScrollTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollTextBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with false takes layout params from parent without attaching; attaching
        // happens only on request, and then parent must be non-null.
        View view = inflater.inflate(LayoutIds.scroll_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScrollTextBinding bind(View rootView) {
        // id is updated before each lookup so the shared throw names the failed one; for example,
        // with scroll_title_text missing, the icon and scroll view are found, id is
        // ViewIds.scroll_title_text, and the message names it.
        int id = ViewIds.scroll_icon_image;
        AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageIcon != null) {
            id = ViewIds.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent != null) {
                id = ViewIds.scroll_title_text;
                AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
                if (textTitle != null) {
                    id = ViewIds.scroll_subtitle_text;
                    AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (textSubtitle != null) {
                        // Reached only when all four lookups return non-null; the argument order
                        // matches the constructor, where textTitle and textSubtitle share a type
                        // and would compile even if swapped.
                        return new ScrollTextBinding((LinearLayoutCompat) rootView, imageIcon, scrollContent, textTitle, textSubtitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
