/*
 * Runs the job-site screen under Robolectric after storing answers in SessionManager, and checks
 * what it loads, the refresh spinner, back navigation, downloads and the Firebase topics it
 * subscribes. setUp clears the static Constants fields and restarts Firebase so no state carries
 * over; open stores both answers and the answered flag before starting the activity. Topic checks
 * read firebase-messaging's queued operations from its SharedPreferences, polling until the queue
 * holds the expected count.
 */
package com.mivevio.mykeralajobs.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseProcess;
import com.mivevio.mykeralajobs.R;
import com.mivevio.mykeralajobs.Sessions.Constants;
import com.mivevio.mykeralajobs.Sessions.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WebViewATest {

    static final String HOME = "https://www.careerboard.example/";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Constants.url = "";
        Constants.pageNo = 0;
        FirebaseProcess.start();
    }

    private WebViewA open(String answer1, String answer2) {
        SessionManager sessionManager = new SessionManager(app);
        sessionManager.setAnswer1(answer1);
        sessionManager.setAnswer2(answer2);
        sessionManager.setIsAnswered(true);
        return Robolectric.setupActivity(WebViewA.class);
    }

    @Test
    public void loadsTheJobSiteOrANotificationsUrl() {
        WebViewA activity = open("Degree", "Gulf");
        // On start the activity must ask for storage write access, load HOME and enable
        // JavaScript.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        String notificationUrl = HOME + "jobs/42";
        Constants.url = notificationUrl;
        // A second activity built while Constants.url is set must load that url instead of HOME.
        ActivityController<WebViewA> controller = Robolectric.buildActivity(WebViewA.class).setup();
        webView = controller.get().findViewById(R.id.webView);
        assertEquals(notificationUrl, shadowOf(webView).getLastLoadedUrl());

        // back in the foreground, the page that a link opened stays: neither that url nor home loads again
        webView.loadUrl(HOME + "jobs");
        controller.pause().resume();
        assertEquals(HOME + "jobs", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void spinnerFollowsThePageAndBackWalksTheLinksThenHomeThenLeaves() {
        WebViewA activity = open("Degree", "Gulf");
        WebView webView = activity.findViewById(R.id.webView);
        SwipeRefreshLayout swipeRefreshLayout = activity.findViewById(R.id.swipeRefreshLayout);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The client's page callbacks must turn the spinner on at page start and off at page
        // finish.
        client.onPageStarted(webView, HOME, null);
        assertTrue(swipeRefreshLayout.isRefreshing());
        client.onPageFinished(webView, HOME);
        assertFalse(swipeRefreshLayout.isRefreshing());

        for (String link : Arrays.asList(HOME + "jobs", HOME + "jobs/42")) {
            // false: the WebView goes on to load the link itself
            assertFalse(client.shouldOverrideUrlLoading(webView, link));
            webView.loadUrl(link);
        }
        // With history available and two links counted, each of the first two backs must step the
        // WebView back.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(2, shadowOf(webView).getGoBackInvocations());
        // Once the count is used up, back must reload HOME rather than leave, and only a further
        // back finishes; about:blank makes that HOME reload visible as the last loaded url.
        webView.loadUrl("about:blank");
        activity.onBackPressed();
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileThatTheSiteOffersGoesToDownloadManager() {
        WebView webView = open("Degree", "Gulf").findViewById(R.id.webView);
        String url = HOME + "files/notice.pdf";
        // Calls the listener the activity installed, as the WebView would for a link to a file.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "agent", "attachment; filename=\"notice.pdf\"", "application/pdf", 1024);

        ShadowDownloadManager downloadManager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloadManager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloadManager.getRequest(0));
        assertEquals(url, request.getUri().toString());
        assertEquals("application/pdf", request.getMimeType());
        assertTrue(request.getDestination().getPath().endsWith("/Download/notice.pdf"));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
    }

    // What firebase-messaging has queued to subscribe, once it holds the expected count.
    private Set<String> queuedTopics(int expected) {
        Set<String> topics = new HashSet<>();
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so queued work
        // runs; it stops once the expected count is reached, and otherwise returns the last read
        // so the caller's assertion shows the difference.
        for (int i = 0; i < 100 && topics.size() < expected; i++) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(50);
            String queue = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                    .getString("topic_operation_queue", "");
            // Rebuilt on each pass so the set reflects only the latest queue.
            topics.clear();
            // Entries are comma-separated, and those starting with S! are subscriptions whose
            // prefix is stripped, so S!Gulf gives Gulf.
            for (String operation : queue.split(",")) {
                if (operation.startsWith("S!")) {
                    topics.add(operation.substring(2));
                }
            }
        }
        return topics;
    }

    @Test
    public void subscribesEachQualificationUpToTheChosenOneWithEachChosenJobType() {
        open("Degree", "Gulf, IT Work");
        // Each job type alone with spaces removed (IT Work becomes ITWork), each qualification
        // from 8th up to the chosen Degree, and each qualification joined to each job type by a
        // hyphen: 2 + 5 * 3 = 17 topics.
        Set<String> expected = new HashSet<>(Arrays.asList("Gulf", "ITWork"));
        for (String qualification : Arrays.asList("8th", "10th", "ITI", "PlusTwo", "Degree")) {
            expected.add(qualification);
            expected.add(qualification + "-Gulf");
            expected.add(qualification + "-ITWork");
        }
        assertEquals(expected, queuedTopics(expected.size()));
    }

    @Test
    public void knowAllJobNewsSubscribesEveryJobType() {
        // 8th is the lowest qualification, so 10th must not appear, while Know all job news must
        // bring in every entry of Constants.jobTypeList and pairs such as 8th-Delivery.
        open("8th", "Gulf, Know all job news");
        Set<String> topics = queuedTopics(29);
        assertEquals(29, topics.size());
        assertTrue(topics.containsAll(Constants.jobTypeList));
        assertTrue(topics.contains("8th-Delivery"));
        assertFalse(topics.contains("10th"));
    }

}
