/*
 * A dialog fragment built from the error_screen layout with two buttons: one dismisses it, the
 * other starts the system's wireless settings screen and leaves the dialog open behind it.
 */
package com.ralvavik.allbrand.utils;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.ralvavik.allbrand.R;

/**
 * Tells that there is no connection. "Got it" closes the dialog, and "Settings" opens the system's
 * wireless settings.
 */
public class DialogNoConnection extends DialogFragment {

    public static DialogNoConnection newInstance() {
        return new DialogNoConnection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, since the DialogFragment places the returned view in
        // its dialog itself.
        View view = inflater.inflate(R.layout.error_screen, container, false);

        view.findViewById(R.id.btn_GotIt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_Settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss here, so after returning from settings the dialog is still
                // shown until Got it is pressed.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        return view;
    }
}
