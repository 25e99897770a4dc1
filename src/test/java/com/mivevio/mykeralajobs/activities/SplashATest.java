/*
 * Starts the launcher activity as the system would and checks where it leads after its two-second
 * wait: the questions on first use, the job site once they are answered. It also checks that a
 * notification's url extra is kept only when it is a web address.
 */
package com.mivevio.mykeralajobs.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mivevio.mykeralajobs.R;
import com.mivevio.mykeralajobs.Sessions.Constants;
import com.mivevio.mykeralajobs.Sessions.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashATest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Constants.url is static, so each test clears it before checking what the splash stores
        // there.
        Constants.url = "";
    }

    // Starts the manifest's launcher activity as a tap on the app's icon or a notification does.
    private String launch(String url) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (url != null) {
            intent.putExtra("url", url);
        }
        SplashA splash = Robolectric.buildActivity(SplashA.class, intent).setup().get();
        // The splash must also colour its status bar with color_secondary.
        assertEquals(app.getColor(R.color.color_secondary), splash.getWindow().getStatusBarColor());
        // Advancing the main looper two seconds runs the delayed hand-off, after which the splash
        // must be finishing and have started exactly the screen returned.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksTheQuestionsAndLaterOnesOpenTheJobSite() {
        assertEquals(Question1A.class.getName(), launch(null));
        // SharedPreferences persist within the test, so the flag set here is what the second
        // launch reads.
        new SessionManager(app).setIsAnswered(true);
        assertEquals(WebViewA.class.getName(), launch(null));
    }

    @Test
    public void aNotificationsUrlIsTakenOnlyWhenItIsAWebAddress() {
        // A javascript: url must leave Constants.url empty, while an https one is copied
        // unchanged.
        launch("javascript:alert(1)");
        assertEquals("", Constants.url);
        launch("https://www.careerboard.example/jobs/42");
        assertEquals("https://www.careerboard.example/jobs/42", Constants.url);
    }

}
