package app.resources;

import com.welleno.live.R;

/** Layouts the code reads through LayoutRes: each is R.layout of the name in lower snake case. */
public final class LayoutRes {

    public static final int LOADING = R.layout.loading;
    public static final int dialog = R.layout.dialog;
    public static final int loadingDialog = R.layout.loading_dialog;

    private LayoutRes() {
    }
}
