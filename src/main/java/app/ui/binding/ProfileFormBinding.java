/*
 * Binds the profile form layout, a ConstraintLayout root with a button, text inputs, image views,
 * nested panels and rows, and exposes 31 public view fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind resolves twenty children by ViewIds constants,
 * reuses the root itself as footerPanel, and then resolves ten more by R.id constants under that
 * same root. A failed ViewIds lookup breaks to the shared throw at the end, while an R.id lookup
 * throws where it fails; both report NullPointerException with the same message prefix.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

public final class ProfileFormBinding implements ViewBinding {
    /**
     * bind passes footerPanel here, which is the same object as the inflated root, so getRoot
     * still returns the root of the layout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton submitButton;

    public final ConstraintLayout firstPanel;

    public final ConstraintLayout secondPanel;

    public final ConstraintLayout thirdPanel;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText emailInput;

    public final FrameLayout frameContainer;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final ShapeableImageView photoImage;

    public final AppCompatImageView iconFour;

    public final LinearLayoutCompat rowOne;

    public final ConstraintLayout panelFour;

    public final LinearLayoutCompat rowTwo;

    public final LinearLayoutCompat rowThree;

    /**
     * Not a child lookup: it holds the root view, so it is identical to getRoot().
     */
    public final ConstraintLayout footerPanel;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    /**
     * This field and the nine after it are resolved by R.id constants, only after every ViewIds
     * lookup has succeeded.
     */
    public final ImageView ivBack;

    public final LinearLayout llBoy;

    public final LinearLayout llGirl;

    public final ConstraintLayout clBirthday;

    public final ConstraintLayout clCountry;

    public final EditText etNickName;

    public final EditText etCode;

    public final TextView btnEnter;

    public final FrameLayout flHead;

    public final ImageView ivHead;

    /**
     * Arguments must arrive in field order. Many neighbours share a type, so swapping, say, two
     * ConstraintLayout or AppCompatTextView arguments would still compile but would bind the wrong
     * views.
     */
    private ProfileFormBinding(ConstraintLayout rootView, AppCompatButton submitButton,
            ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout thirdPanel,
            AppCompatEditText nameInput, AppCompatEditText emailInput, FrameLayout frameContainer,
            AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
            ShapeableImageView photoImage, AppCompatImageView iconFour, LinearLayoutCompat rowOne,
            ConstraintLayout panelFour, LinearLayoutCompat rowTwo, LinearLayoutCompat rowThree,
            ConstraintLayout footerPanel, AppCompatTextView labelOne, AppCompatTextView labelTwo,
            AppCompatTextView labelThree, AppCompatTextView labelFour, ImageView ivBack, LinearLayout llBoy, LinearLayout llGirl, ConstraintLayout clBirthday, ConstraintLayout clCountry, EditText etNickName, EditText etCode, TextView btnEnter, FrameLayout flHead, ImageView ivHead) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.frameContainer = frameContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.photoImage = photoImage;
        this.iconFour = iconFour;
        this.rowOne = rowOne;
        this.panelFour = panelFour;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.footerPanel = footerPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.ivBack = ivBack;
        this.llBoy = llBoy;
        this.llGirl = llGirl;
        this.clBirthday = clBirthday;
        this.clCountry = clCountry;
        this.etNickName = etNickName;
        this.etCode = etCode;
        this.btnEnter = btnEnter;
        this.flHead = flHead;
        this.ivHead = ivHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater creates no layout params from the root's layout attributes,
        // so whoever adds getRoot() to a hierarchy must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent, which is what bind
        // and getRoot rely on; attaching is done separately below.
        @NonNull View root = inflater.inflate(ResourceIdsOne.profileForm, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Before each lookup id is set to the id being searched, so a break leaves the id of the
        // missing child. For example, if the first fifteen children are found but rowThree is
        // null, the final message names ViewIds.rowThree and nothing after it is searched.
        missingId: {
            id = ViewIds.submitButton;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.firstPanel;
            ConstraintLayout firstPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = ViewIds.secondPanel;
            ConstraintLayout secondPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = ViewIds.thirdPanel;
            ConstraintLayout thirdPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = ViewIds.nameInput;
            AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ViewIds.emailInput;
            AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ViewIds.frameContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ViewIds.iconOne;
            AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ViewIds.iconTwo;
            AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ViewIds.iconThree;
            AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = ViewIds.photoImage;
            ShapeableImageView photoImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = ViewIds.iconFour;
            AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = ViewIds.rowOne;
            LinearLayoutCompat rowOne = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ViewIds.panelFour;
            ConstraintLayout panelFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelFour == null) {
                break missingId;
            }

            id = ViewIds.rowTwo;
            LinearLayoutCompat rowTwo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ViewIds.rowThree;
            LinearLayoutCompat rowThree = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            // The root view itself also fills the footer slot.
            ConstraintLayout footerPanel = (ConstraintLayout) rootView;

            // The four labels still use the break path, so a missing label is reported by the
            // shared throw at the end. A root that is not a ConstraintLayout has already failed
            // with ClassCastException at the footerPanel cast just above.
            id = ViewIds.labelOne;
            AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.labelTwo;
            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.labelThree;
            AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.labelFour;
            AppCompatTextView labelFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // Searching under footerPanel is the same as searching under rootView. A null here
            // throws at once rather than breaking, so the shared throw never sees these ten ids;
            // for example, a missing iv_back produces the same message prefix followed by the
            // resource name of R.id.iv_back.
            ImageView ivBack = ViewBindings.findChildViewById(footerPanel, R.id.iv_back);
            if (ivBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.iv_back)));
            }
            LinearLayout llBoy = ViewBindings.findChildViewById(footerPanel, R.id.ll_boy);
            if (llBoy == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.ll_boy)));
            }
            LinearLayout llGirl = ViewBindings.findChildViewById(footerPanel, R.id.ll_girl);
            if (llGirl == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.ll_girl)));
            }
            ConstraintLayout clBirthday = ViewBindings.findChildViewById(footerPanel, R.id.cl_birthday);
            if (clBirthday == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.cl_birthday)));
            }
            ConstraintLayout clCountry = ViewBindings.findChildViewById(footerPanel, R.id.cl_country);
            if (clCountry == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.cl_country)));
            }
            EditText etNickName = ViewBindings.findChildViewById(footerPanel, R.id.et_nick_name);
            if (etNickName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.et_nick_name)));
            }
            EditText etCode = ViewBindings.findChildViewById(footerPanel, R.id.et_code);
            if (etCode == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.et_code)));
            }
            // Typed as a plain TextView, so any TextView subclass carrying this id satisfies the
            // lookup.
            TextView btnEnter = ViewBindings.findChildViewById(footerPanel, R.id.btn_enter);
            if (btnEnter == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.btn_enter)));
            }
            FrameLayout flHead = ViewBindings.findChildViewById(footerPanel, R.id.fl_head);
            if (flHead == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.fl_head)));
            }
            ImageView ivHead = ViewBindings.findChildViewById(footerPanel, R.id.iv_head);
            if (ivHead == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(footerPanel.getResources().getResourceName(R.id.iv_head)));
            }
            // Both the root argument and the footerPanel argument are the rootView cast, so the
            // built binding holds the root twice.
            return new ProfileFormBinding(footerPanel, submitButton, firstPanel, secondPanel, thirdPanel,
                    nameInput, emailInput, frameContainer, iconOne, iconTwo, iconThree, photoImage,
                    iconFour, rowOne, panelFour, rowTwo, rowThree, footerPanel, labelOne, labelTwo,
                    labelThree, labelFour, ivBack, llBoy, llGirl, clBirthday, clCountry, etNickName, etCode, btnEnter, flHead, ivHead);
        }
        // Reached only by a break from one of the twenty ViewIds lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
