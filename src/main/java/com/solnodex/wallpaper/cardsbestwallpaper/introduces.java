/*
 * Reads the message stored under "halogen" in the "rollover" preferences and shows it as 20sp text
 * centred in a RelativeLayout built in code, with no layout resource, so Host.text can find the
 * text as the first child of the content view's first child.
 */
package com.solnodex.wallpaper.cardsbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screen that economic opens after setting or saving a wallpaper. It shows the message left
 * under "halogen".
 */
public class introduces extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An absent key gives an empty string, so the screen then shows blank text rather than
        // failing.
        String message = getSharedPreferences("rollover", Context.MODE_PRIVATE).getString("halogen", "");

        RelativeLayout layout = new RelativeLayout(this);
        TextView text = new TextView(this);
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centring in the parent keeps the wrap-content text in the middle whatever its length.
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        layout.addView(text, textParams);
        setContentView(layout);
    }
}
