/*
 * Offers a TV viewer three choices with no text field. Each button calls one Listener method on
 * the hosting activity, which must implement Listener or the cast in onCreateDialog throws.
 */
package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Asks a TV viewer whether to type a PIN, confirm without one, or cancel.
 */
public final class ShouldEnterPinDialog extends DialogFragment {
    public interface Listener {
        void onShowPinDialogRequested();

        void onShouldEnterPinConfirm();

        void onShouldEnterPinCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Listener listener = (Listener) getActivity();
        // No button carries data; what each choice leads to is left entirely to the activity's
        // Listener methods.
        return new AlertDialog.Builder(getActivity())
                .setTitle("¿Desea introducir el PIN?")
                .setPositiveButton("Introducir PIN", (dialog, which) -> listener.onShowPinDialogRequested())
                .setNeutralButton("Confirmar", (dialog, which) -> listener.onShouldEnterPinConfirm())
                .setNegativeButton("Cancelar", (dialog, which) -> listener.onShouldEnterPinCancel())
                .create();
    }
}
