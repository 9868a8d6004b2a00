/*
 * Wraps the chat input bar. bind finds the text field, the send view, four icon views and the
 * three panel views below the root, in that order, and keeps them as final fields. inflate creates
 * the layout and then calls bind, and getRoot returns the LinearLayout heading it. A binding
 * exists only when all nine views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.model.chat.view.ChatAudioView;
import com.welleno.live.model.chat.view.ChatEmojiView;
import com.welleno.live.model.chat.view.ChatPhotoView;

import com.welleno.live.R;

/**
 * Binds R.layout.chat_message_control: the chat input row, the panel buttons and the emoji,
 * audio and photo panels. The input field carries the id keyboard_ignored_view, the id
 * ChatMessageControlView registers with ActivityHideKeyBoardUtils.
 */
public final class ChatMessageControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Named edit, but bind finds it under keyboard_ignored_view. Renaming that id in the layout
     * means changing the lookup in bind, not this field.
     */
    @NonNull
    public final EditText edit;

    @NonNull
    public final TextView send;

    @NonNull
    public final ImageView audio;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView camera;

    @NonNull
    public final ImageView emoji;

    @NonNull
    public final ChatEmojiView emojiView;

    @NonNull
    public final ChatAudioView audioView;

    @NonNull
    public final ChatPhotoView photoView;

    /**
     * Parameters arrive in the order bind looks the views up. audio and audioView, like photo and
     * photoView, are distinct views of different types.
     */
    private ChatMessageControlBinding(@NonNull LinearLayout rootView,
                                      @NonNull EditText edit,
                                      @NonNull TextView send,
                                      @NonNull ImageView audio,
                                      @NonNull ImageView photo,
                                      @NonNull ImageView camera,
                                      @NonNull ImageView emoji,
                                      @NonNull ChatEmojiView emojiView,
                                      @NonNull ChatAudioView audioView,
                                      @NonNull ChatPhotoView photoView) {
        this.rootView = rootView;
        this.edit = edit;
        this.send = send;
        this.audio = audio;
        this.photo = photo;
        this.camera = camera;
        this.emoji = emoji;
        this.emojiView = emojiView;
        this.audioView = audioView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root. It is added to parent only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.chat_message_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageControlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run top to bottom and the first null breaks out. A layout missing both send
            // and emoji therefore reports only send.
            id = R.id.keyboard_ignored_view;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.send;
            TextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.audio;
            ImageView audio = ViewBindings.findChildViewById(rootView, id);
            if (audio == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.camera;
            ImageView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.emoji;
            ImageView emoji = ViewBindings.findChildViewById(rootView, id);
            if (emoji == null) {
                break missingId;
            }

            id = R.id.emoji_view;
            // The panel views are custom classes. If the layout puts another class under this id,
            // the generic cast throws ClassCastException here instead of reporting a missing id.
            ChatEmojiView emojiView = ViewBindings.findChildViewById(rootView, id);
            if (emojiView == null) {
                break missingId;
            }

            id = R.id.audio_view;
            ChatAudioView audioView = ViewBindings.findChildViewById(rootView, id);
            if (audioView == null) {
                break missingId;
            }

            id = R.id.photo_view;
            ChatPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // Four arguments in a row are ImageViews, so reordering them still compiles but gives
            // audio, photo, camera and emoji each other's views.
            return new ChatMessageControlBinding((LinearLayout) rootView, edit, send, audio, photo,
                    camera, emoji, emojiView, audioView, photoView);
        }
        // Turns the remembered id into its package:type/name string, so the exception names the
        // view that failed the check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
