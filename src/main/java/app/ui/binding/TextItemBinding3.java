/*
 * Binds a layout made of a single AppCompatTextView, which serves both as the root and as the one
 * public field. bind performs no search: it casts the given view and stores it twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;
import com.welleno.live.R;


public final class TextItemBinding3 implements ViewBinding {
    private final AppCompatTextView text;

    @NonNull
    public final AppCompatTextView textView;

    private TextItemBinding3(
        @NonNull AppCompatTextView text,
        @NonNull AppCompatTextView textView) {
        this.text = text;
        this.textView = textView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return text;
    }

    @NonNull
    public static TextItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unlike the other bindings here, the layout id comes straight from R.layout.
        View root = inflater.inflate(R.layout.text_item_layout_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding3 bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException carrying the message rootView,
        // before the cast. A non-null view of another class fails at the cast with
        // ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        AppCompatTextView textView = (AppCompatTextView) rootView;
        return new TextItemBinding3(textView, textView);
    }
}
