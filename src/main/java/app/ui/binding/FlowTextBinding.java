/*
 * Binds a layout whose root is a ConstraintLayout holding a Flow helper, a nested ConstraintLayout
 * and four AppCompatTextViews. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up the six children in a fixed order and stores them in final public fields,
 * and getRoot returns the root. When a lookup fails, no binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

public final class FlowTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintHelper, but it is found by id like any other child.
     */
    public final Flow flowView;

    public final AppCompatTextView firstText;

    public final ConstraintLayout middleLayout;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    private FlowTextBinding(ConstraintLayout rootView, Flow flowView, AppCompatTextView firstText,
            ConstraintLayout middleLayout, AppCompatTextView secondText, AppCompatTextView thirdText,
            AppCompatTextView fourthText) {
        this.rootView = rootView;
        this.flowView = flowView;
        this.firstText = firstText;
        this.middleLayout = middleLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlowTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes produce no layout params, so the caller sets
        // them when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent. This is the view bind
        // needs, and adding it to the parent is left to the next step.
        @NonNull View root = inflater.inflate(ResourceIdsOne.flowText, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowTextBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id always holds the last id tried, so the shared throw below names the first absent
        // child. For example, if flowView and firstText exist but middleLayout does not, the
        // message names ViewIds.middleLayout and the later lookups never run.
        missingId: {
            id = ViewIds.flowView;
            Flow flowView = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flowView == null) {
                break missingId;
            }

            id = ViewIds.firstText;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.middleLayout;
            ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = ViewIds.secondText;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ViewIds.thirdText;
            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ViewIds.fourthText;
            AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout; this cast happens
            // only after all six lookups have passed.
            return new FlowTextBinding((ConstraintLayout) rootView, flowView, firstText, middleLayout, secondText,
                    thirdText, fourthText);
        }
        // Reached only when one of the six lookups breaks out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
