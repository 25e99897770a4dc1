/*
 * Launch screen. After a 2-second delay it copies an optional "url" extra into Constants.url, but
 * only for http or https links. It then opens WebViewA if onboarding was already answered, or
 * Question1A otherwise. Finally it finishes itself.
 */
package com.mivevio.mykeralajobs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.mivevio.mykeralajobs.R;
import com.mivevio.mykeralajobs.Sessions.Constants;
import com.mivevio.mykeralajobs.Sessions.SessionManager;
import com.mivevio.mykeralajobs.utils.Functions;

public class SplashA extends AppCompatActivity {
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Set status bar color
        Functions.setStatusBarColor(this, this, R.color.color_secondary);

        sessionManager = new SessionManager(this);

        // The no-argument Handler is bound to the looper of the thread that creates it, here the
        // main thread, so run() executes on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getExtras() != null) {
                    String url = getIntent().getExtras().getString("url");
                    if (url != null && isWebUrl(url)) {
                        // WebViewA reads Constants.url in onCreate and onResume to open this link
                        // instead of its home page.
                        Constants.url = url;
                    }
                }

                if (sessionManager.getIsAnswered()) {
                    startActivity(new Intent(SplashA.this, WebViewA.class));
                } else {
                    startActivity(new Intent(SplashA.this, Question1A.class));
                }

                // Finishing the splash screen keeps it out of the back stack.
                finish();
            }
        }, 2000);
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }
}
