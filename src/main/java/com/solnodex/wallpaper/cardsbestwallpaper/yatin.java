/*
 * Full-screen waiting screen that scarves starts for a result before an ad is shown. It shows the
 * "reap" text centred in white. After "bots" milliseconds it finishes with RESULT_OK, and
 * scarves.onActivityResult then shows the ad. On creation it copies the "spent" preference into
 * "remained".
 */
package com.solnodex.wallpaper.cardsbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class yatin extends Activity {

    long durationMs;
    String message;
    Bundle extras;
    SharedPreferences prefs;
    String resultExtraKey;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();

        if(extras  == null) {
            durationMs= 0;
            message = "";
        } else {
            // A missing "bots" extra reads as 0, which starts no timer. A missing "reap" reads as
            // null, which the TextView shows as empty text.
            durationMs= extras.getLong("bots");
            message = extras.getString("reap");

        }

        prefs = getSharedPreferences("rollover", Context.MODE_PRIVATE);
        // Name of the single extra placed on the result intent. Its value is always "".
        resultExtraKey = prefs.getString("goats","");

        prefs.edit().putString("remained",prefs.getString("spent","")).apply();

        RelativeLayout layout;

        // This must come before setContentView, or Android throws when it is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layout = new RelativeLayout(this);


        TextView text = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        text.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

        layout.addView(text,textParams);
        setContentView(layout);

        if (durationMs > 0) {
            // The interval equals the duration, so the timer does its work once, in onFinish.
            countDownTimer = new CountDownTimer(durationMs,durationMs) {

                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Intent intent = new Intent();
                    intent.putExtra(resultExtraKey, "");
                    setResult(Activity.RESULT_OK, intent);

                    finish();

                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from setting a result on a screen that has already closed.
        // Leaving with Back returns RESULT_CANCELED, and no ad is shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
