/*
 * Looks up the five required views of the gift panel page in R.layout.gift_fragment and holds them
 * in public final fields, so callers reach them without findViewById. Both inflate overloads end
 * in bind. bind checks each id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The root must be a LinearLayout, because bind casts it before
 * calling the private constructor.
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

import com.welleno.live.model.gift.lucky.GiftLuckyProgressView;
import com.welleno.live.model.gift.view.GiftSelectNumberView;

import com.welleno.live.R;

/**
 * Binds R.layout.gift_fragment: one page of the gift panel with the lucky-gift progress banner,
 * the gift grid, the coin balance and the count selector.
 */
public final class GiftFragmentBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GiftLuckyProgressView giftFragmentTipBanner;

    @NonNull
    public final RecyclerView giftFragmentRecyclerView;

    @NonNull
    public final LinearLayout llCoins;

    @NonNull
    public final TextView coinsText;

    @NonNull
    public final GiftSelectNumberView numberSelectView;

    private GiftFragmentBinding(@NonNull LinearLayout rootView,
                                @NonNull GiftLuckyProgressView giftFragmentTipBanner,
                                @NonNull RecyclerView giftFragmentRecyclerView,
                                @NonNull LinearLayout llCoins,
                                @NonNull TextView coinsText,
                                @NonNull GiftSelectNumberView numberSelectView) {
        this.rootView = rootView;
        this.giftFragmentTipBanner = giftFragmentTipBanner;
        this.giftFragmentRecyclerView = giftFragmentRecyclerView;
        this.llCoins = llCoins;
        this.coinsText = coinsText;
        this.numberSelectView = numberSelectView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes produce no layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout
        // root rather than parent, while parent still supplies its layout params. With
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.gift_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gift_fragment_tip_banner;
            // findChildViewById searches the children of rootView and their subtrees, never
            // rootView itself, and the result is cast to the declared type on assignment; a view
            // of another class under this id throws ClassCastException here.
            GiftLuckyProgressView giftFragmentTipBanner = ViewBindings.findChildViewById(rootView, id);
            if (giftFragmentTipBanner == null) {
                break missingId;
            }

            id = R.id.gift_fragment_recycler_view;
            RecyclerView giftFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (giftFragmentRecyclerView == null) {
                break missingId;
            }

            id = R.id.ll_coins;
            LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
            if (llCoins == null) {
                break missingId;
            }

            id = R.id.coins_text;
            TextView coinsText = ViewBindings.findChildViewById(rootView, id);
            if (coinsText == null) {
                break missingId;
            }

            id = R.id.number_select_view;
            GiftSelectNumberView numberSelectView = ViewBindings.findChildViewById(rootView, id);
            if (numberSelectView == null) {
                break missingId;
            }

            return new GiftFragmentBinding((LinearLayout) rootView, giftFragmentTipBanner,
                    giftFragmentRecyclerView, llCoins, coinsText, numberSelectView);
        }
        // id still holds the lookup that failed, so the message names the first missing view in
        // the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
