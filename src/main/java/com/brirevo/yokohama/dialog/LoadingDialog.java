/*
 * A ProgressDialog preset to an indeterminate spinner that the user cannot cancel, so the code
 * showing it must dismiss it.
 */
package com.brirevo.yokohama.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
		super(context);
		initSpinner();
	}

    private void initSpinner() {
    	setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	setIndeterminate(true);
    	setCancelable(false);
    }
}
