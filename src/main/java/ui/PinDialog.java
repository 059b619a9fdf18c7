/*
 * Builds a numeric, password-style PIN prompt whose three buttons each call one Listener method on
 * the hosting activity. Only the positive button passes data, the text typed so far; the neutral
 * and negative buttons pass nothing. The hosting activity must implement Listener.
 */
package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

/**
 * Asks for the PIN that confirms a purchase, and reports the choice to the activity.
 */
public final class PinDialog extends DialogFragment {
    public interface Listener {
        void onPinEntered(String pin);

        void onPinDialogConfirmIncrement();

        void onPinDialogCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast runs once, when the dialog is built, and throws ClassCastException if the
        // activity does not implement Listener.
        Listener listener = (Listener) getActivity();
        EditText pinField = new EditText(getActivity());
        // A fixed framework id lets code that holds only the dialog find this field, as
        // PlayerHost's pin line does.
        pinField.setId(android.R.id.edit);
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Introduzca su PIN")
                .setView(pinField)
                .setPositiveButton("Enviar PIN", (dialog, which) -> listener.onPinEntered(pinField.getText().toString()))
                .setNeutralButton("Confirmar", (dialog, which) -> listener.onPinDialogConfirmIncrement())
                .setNegativeButton("Cancelar", (dialog, which) -> listener.onPinDialogCancel())
                .create();
    }
}
