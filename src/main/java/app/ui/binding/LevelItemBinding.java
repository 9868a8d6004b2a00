/*
 * Collects six views of a level list item whose root is a LinearLayoutCompat. inflate builds
 * LayoutIds.levelItem and calls bind, which looks the children up in a fixed order. Four go
 * through ViewIds and share one error path keyed on id; then two go through R.id and each throw on
 * their own. The binding is built only after all six are found, so every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.model.common.ui.view.LevelView;
import com.welleno.live.R;
import android.widget.LinearLayout;

/**
 * Binding item level
 */
public final class LevelItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Looked up by ViewIds.levelView; a second LevelView is held in level under R.id.level.
     */
    @NonNull
    public final LevelView levelView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Filled from the view with ID ViewIds.labelText.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LevelView level;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    private final LinearLayoutCompat root;

    /**
     * The argument order differs from the field order: levelView comes before container, and bind
     * passes them in this order.
     */
    private LevelItemBinding(@NonNull LinearLayoutCompat root, @NonNull LevelView levelView,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull LevelView level,
            @NonNull LinearLayout llUser) {
        this.root = root;
        this.levelView = levelView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.level = level;
        this.llUser = llUser;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static LevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching so it gets layout parameters for
        // that parent; addView then attaches it only on request.
        View root = inflater.inflate(LayoutIds.levelItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the first four lookups, so a break reports the first of
        // levelView, container, titleText and subtitleText that is absent.
        missingId: {
            id = ViewIds.levelView;
            LevelView levelView = ViewBindings.findChildViewById(rootView, id);
            if (levelView == null) {
                break missingId;
            }

            id = ViewIds.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.labelText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // These two lookups sit after the ViewIds checks and throw directly with their R.id
            // names, so they run only once the first four views exist.
            LevelView level = ViewBindings.findChildViewById(rootView, R.id.level);
            if (level == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level)));
            }
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, R.id.ll_user);
            if (llUser == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_user)));
            }
            return new LevelItemBinding((LinearLayoutCompat) rootView, levelView, container,
                    titleText, subtitleText, level, llUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
