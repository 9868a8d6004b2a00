/*
 * Binds a layout rooted at a ConstraintLayout and exposes a search field, two icons, a filter row,
 * a result panel with its RecyclerView, a text view, and two more views found by R.id. bind runs
 * seven lookups in a labelled block that reports the first missing id. It then looks up ivBack and
 * editSearch, each throwing with its own resource name, and casts the root last. inflate loads
 * ResourceIdsOne.search and hands the new root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.EditText;

// Layout: <androidx.constraintlayout.widget.ConstraintLayout>
// searchEdit -> androidx.appcompat.widget.AppCompatEditText
// leftIcon -> androidx.appcompat.widget.AppCompatImageView
// rightIcon -> androidx.appcompat.widget.AppCompatImageView
// filterLayout -> androidx.appcompat.widget.LinearLayoutCompat
// resultLayout -> <RelativeLayout>
// resultList -> androidx.recyclerview.widget.RecyclerView
// emptyText -> androidx.appcompat.widget.AppCompatTextView
public final class SearchBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatEditText searchEdit;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final LinearLayoutCompat filterLayout;

    public final RelativeLayout resultLayout;

    public final RecyclerView resultList;

    public final AppCompatTextView emptyText;

    /**
     * ivBack and editSearch are looked up by R.id after the labelled block, so they are checked
     * only when the seven earlier views were all found.
     */
    public final ImageView ivBack;

    public final EditText editSearch;

    private SearchBinding(ConstraintLayout root, AppCompatEditText searchEdit,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            LinearLayoutCompat filterLayout, RelativeLayout resultLayout, RecyclerView resultList,
            AppCompatTextView emptyText,
            ImageView ivBack,
            EditText editSearch) {
        this.root = root;
        this.searchEdit = searchEdit;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.filterLayout = filterLayout;
        this.resultLayout = resultLayout;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.ivBack = ivBack;
        this.editSearch = editSearch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchBinding bind(View view) {
        int id;
        // If searchEdit and leftIcon exist but rightIcon does not, id equals ViewIds.rightIcon at
        // the break and the message names it. Each lookup must assign id before searching, or the
        // message would name an earlier view.
        missingId: {
            id = ViewIds.searchEdit;
            AppCompatEditText searchEdit = ViewBindings.findChildViewById(view, id);
            if (searchEdit == null) {
                break missingId;
            }

            // leftIcon comes from ViewIds.iconImage, and emptyText below comes from messageText.
            // FormBinding4 and FormLayoutBinding also read iconImage, so renaming that id affects
            // those bindings as well.
            id = ViewIds.iconImage;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.rightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.filterLayout;
            LinearLayoutCompat filterLayout = ViewBindings.findChildViewById(view, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = ViewIds.resultLayout;
            RelativeLayout resultLayout = ViewBindings.findChildViewById(view, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = ViewIds.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(view, id);
            if (resultList == null) {
                break missingId;
            }

            id = ViewIds.messageText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }

            // This lookup and the next throw directly rather than breaking, because id still holds
            // messageText's value and would name the wrong view.
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
            }
            EditText editSearch = ViewBindings.findChildViewById(view, R.id.edit_search);
            if (editSearch == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.edit_search)));
            }
            // The root is cast only here, after all nine lookups, so a root of another type throws
            // ClassCastException even when every child exists.
            return new SearchBinding((ConstraintLayout) view, searchEdit, leftIcon, rightIcon, filterLayout, resultLayout, resultList, emptyText, ivBack, editSearch);
        }

        // Reached only through a break. If id has no resource entry, getResourceName throws
        // Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation. attachToParent
        // true with a null parent makes addView throw.
        View root = inflater.inflate(ResourceIdsOne.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
