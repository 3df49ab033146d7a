package com.lantedor.managerhelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.tapdaq.sdk.TMTestActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * The launcher: reads the ad config, starts the SDKs, fills the four ad slots, and its button
 * opens the ad debugger by way of an interstitial.
 */
public class MainActivity extends Activity {
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The config is read once per process; a recreated activity keeps the one in place.
        if (Controller$Pub.config.length() == 0) {
            // The whole file is read and parsed as UTF-8 JSON.
            try (InputStream in = getAssets().open("config.json")) {
                Controller$Pub.config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                // A missing or malformed config stops the activity; there is no fallback.
                throw new IllegalStateException("Cannot read assets/config.json", e);
            }
        }

        // The SDKs start before any slot is asked to load.
        Controller$Pub.initSdks(this);
        // Each of these ids must be a RelativeLayout in the layout, or the cast fails.
        Controller$Pub.loadBanner((RelativeLayout) findViewById(R.id.banner));
        Controller$Pub.loadMediumRectangle((RelativeLayout) findViewById(R.id.medium_rectangle));
        Controller$Pub.loadNative((RelativeLayout) findViewById(R.id.native_ad));
        Controller$Pub.loadNativeBanner((RelativeLayout) findViewById(R.id.native_banner));
        findViewById(R.id.open_debugger).setOnClickListener(new ActivityClickListener(this));
    }

    public void handleClick() {
        // The debugger's intent goes to the interstitial call rather than being started here.
        Controller$Pub.loadInterstitial(this, new Intent(this, TMTestActivity.class));
    }
}
