// Stand-in for AndroidX fragment's DialogFragment (not served here), on the framework's DialogFragment.
package androidx.fragment.app;

import android.app.FragmentManager;

public class DialogFragment extends android.app.DialogFragment {
    /** Sets whether back or an outside touch may cancel the dialog. */
    public void O1(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** Shows the dialog under the given tag. */
    public void R1(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** Dismisses the dialog. */
    public void K1() {
        dismiss();
    }
}
