/*
 * Looks up the three required views of item_weekly_mission (day text, status icon and reward text)
 * beneath a LinearLayout root and stores them in public final fields. bind checks them in that
 * order and throws a NullPointerException naming the first missing id. inflate, with or without a
 * parent, always ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;

/**
 * Binds R.layout.item_weekly_mission, one day of the weekly mission row.
 */
public final class WeeklyMissionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView rewardText;

    private WeeklyMissionItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView dayText,
                                     @NonNull ImageView statusIcon,
                                     @NonNull TextView rewardText) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.statusIcon = statusIcon;
        this.rewardText = rewardText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyMissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the returned view is the item's own root; when attachToParent is
        // true the root is added to parent here, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_weekly_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyMissionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.day_text;
            // The search covers rootView's descendants, not rootView itself, and the generic
            // result is cast to TextView on assignment.
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            return new WeeklyMissionItemBinding((LinearLayout) rootView, dayText, statusIcon,
                    rewardText);
        }
        // id names the lookup that failed, for example R.id.status_icon when only day_text was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
