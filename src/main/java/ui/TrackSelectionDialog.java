/*
 * The selector and dismiss listener reach the dialog only through Companion.create and never
 * through fragment arguments. onCreateDialog and onDismiss both need those fields, so a dialog
 * must be built with create.
 */
package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import g1.n0_2;

import java.util.List;

import z2.f_2;

/**
 * Lists the video tracks of the current stream, with the automatic choice first. A pick becomes
 * the selector's parameters, and closing the dialog calls the dismiss listener.
 */
public final class TrackSelectionDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The dialog is worth showing only when the selector reports at least one track; the
         * automatic row alone does not count.
         */
        public boolean canShow(f_2 selector) {
            return !selector.getTracks().isEmpty();
        }

        public TrackSelectionDialog create(f_2 selector, DialogInterface.OnDismissListener onDismissListener) {
            TrackSelectionDialog dialog = new TrackSelectionDialog();
            dialog.selector = selector;
            dialog.onDismissListener = onDismissListener;
            return dialog;
        }
    }

    private f_2 selector;
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<n0_2> tracks = selector.getTracks();
        // One extra slot holds the automatic row: with two tracks the list has three rows,
        // automatic at 0 and the tracks at 1 and 2.
        String[] items = new String[tracks.size() + 1];
        items[0] = "Automática";
        for (int index = 0; index < tracks.size(); index++) {
            items[index + 1] = tracks.get(index).toString();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("Pistas de vídeo")
                .setSingleChoiceItems(items, selector.getParameters().override + 1, (dialog, which) -> {
                    // Subtracting one turns the row back into an override: row 1 gives 0 and
                    // Automática gives -1. The rebuilt parameters go to selector.M before the
                    // dialog closes.
                    selector.M(selector.getParameters().buildUpon().setSelectionOverride(which - 1).a());
                    dialog.dismiss();
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass so the fragment's own dismissal finishes first; it needs the
        // listener that create stored.
        onDismissListener.onDismiss(dialog);
    }
}
