package com.brirevo.yokohama;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the media that the user wants featured, passed as text in the "data" extra.
 */
public class FeatureMeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView dataText = new TextView(this);
        dataText.setText(getIntent().getStringExtra("data"));
        setContentView(dataText);
    }
}
