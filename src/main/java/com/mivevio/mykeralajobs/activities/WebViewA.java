/*
 * Main screen. It shows the site in a WebView, or a link passed in through Constants.url, and
 * counts loaded pages in Constants.pageNo to drive Back. It asks for notification and storage
 * permissions. It then turns the saved onboarding answers into Firebase Cloud Messaging topic
 * names and subscribes to them. In onCreate, setUpData must run before the list builders, because
 * answers are matched to string resources by position and that position picks the topic key from
 * the Constants lists.
 */
package com.mivevio.mykeralajobs.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mivevio.mykeralajobs.R;
import com.mivevio.mykeralajobs.Sessions.Constants;
import com.mivevio.mykeralajobs.Sessions.SessionManager;
import com.mivevio.mykeralajobs.databinding.ActivityWebViewBinding;
import com.mivevio.mykeralajobs.utils.Functions;
import com.mivevio.mykeralajobs.utils.MyDownloadListener;
import com.mivevio.mykeralajobs.utils.MyWebViewClient;

import java.util.ArrayList;
import java.util.Arrays;

public class WebViewA extends AppCompatActivity {

    ActivityWebViewBinding binding;
    SessionManager sessionManager;
    /**
     * The home page, loaded on every onCreate and again when Back reaches the first page.
     */
    String webViewUrl = "https://www.careerboard.example/";

    // Qualification user selected
    ArrayList<String> allQualificationList = new ArrayList<>();
    /**
     * Holds topic keys taken from Constants.qualificationList, not the displayed labels.
     */
    ArrayList<String> qualificationList = new ArrayList<>(); // <-- Here we got the final qualification which user selected for notification users
    // Job type user selected
    ArrayList<String> selectedJobTypeList = new ArrayList<>();
    ArrayList<String> allJobTypeList = new ArrayList<>();
    ArrayList<String> jobTypeList = new ArrayList<>(); // <-- Here we got the final job types which user selected for notification users

    /**
     * Records every "qualification-jobType" topic name built during the last subscription run.
     */
    ArrayList<String> combinationsList = new ArrayList<>();
    private boolean isAllSelectJob = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set status bar color
        Functions.setStatusBarColor(this, this, R.color.color_secondary);

        sessionManager = new SessionManager(this);

        // We need to call it in every time app opened.
        setUpData();

        // One load is counted for the home page; onBackPressed uses this counter to decide between
        // going back, reloading home and exiting.
        Constants.pageNo++;
        loadWebView(webViewUrl);

        // Constants.url is not cleared here. onResume, which runs after onCreate, loads it again,
        // increments the counter and then clears it.
        if (Constants.url != null) {
            if (!Constants.url.equals("")) {
                loadWebView(Constants.url);
            }
        }

        askForPermission();

        // Storage permission is requested only when it is not granted and no rationale needs to be
        // shown.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // You can request the permission here
            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        addDataToQualificationList(); // <-- This is the one of the final list

        selectedJobTypeList.clear();
        // answer2 is split back into labels. An empty answer2 yields a list with one empty string,
        // which matches no label.
        selectedJobTypeList = separateOptionsIntoList(sessionManager.getAnswer2());

        // If the select-all option q2o14 was ticked, every job-type key is used instead of
        // matching the labels one by one.
        isAllSelectJob = isSelectAllThere(selectedJobTypeList);
        addDataToJobList(isAllSelectJob, selectedJobTypeList); // <-- This is the one of the final list

        // Runs on every onCreate, so all topics are subscribed again on each launch.
        subscribeUserToNotification(); // <-- Here all subscription happening !
    }

    @Override
    public void onBackPressed() {
        // For example, with a counter of 3, Back goes back in the WebView and the counter becomes
        // 2. At 1 it reloads the home page and sets 0. At 0 the default back behaviour leaves the
        // activity.
        if (Constants.pageNo > 1) {
            // Go back to the previous page in the WebView
            binding.webView.goBack();
            Constants.pageNo--;
        } else if (Constants.pageNo == 1) {
            loadWebView(webViewUrl);
            Constants.pageNo = 0;
        } else {
            // Exit the app (show home screen)
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.url != null) {
            if (!Constants.url.equals("")) {
                // A pending link is loaded once and then cleared, so later resumes do not reload
                // it.
                Constants.pageNo++;
                loadWebView(Constants.url);
                Constants.url = "";
            }
        }
    }

    /**
     * Every call reapplies the settings, the download listener and a new client, so the refresh
     * spinner follows whichever page load started most recently.
     */
    private void loadWebView(String webViewUrlToLoad) {
        binding.webView.loadUrl(webViewUrlToLoad);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3");
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.setDownloadListener(new MyDownloadListener(this));
        // Pull-to-refresh reloads the current page. The spinner is turned on in onPageStarted and
        // off in onPageFinished.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> binding.webView.reload());

        // Set a WebViewClient to handle page loading
        binding.webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, because
     * registerForActivityResult must be called before the STARTED state.
     */
    private ActivityResultLauncher<String> requestNotificationPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            Toast.makeText(this, "Notification permission granted !", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Notification permission denied !", Toast.LENGTH_SHORT).show();
        }
    });

    private void askForPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // You can request the permission here
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * Builds cumulative qualification keys. Every key up to and including the answer's position is
     * added.
     */
    private void addDataToQualificationList() {
        allQualificationList.clear(); // Clear the list before adding new data
        allQualificationList.add(getString(R.string.q1o1));
        allQualificationList.add(getString(R.string.q1o2));
        allQualificationList.add(getString(R.string.q1o3));
        allQualificationList.add(getString(R.string.q1o4));
        allQualificationList.add(getString(R.string.q1o5));
        allQualificationList.add(getString(R.string.q1o6));
        allQualificationList.add(getString(R.string.q1o7));

        // Add to final qualification List
        String selectedAnswer = sessionManager.getAnswer1();
        qualificationList.clear(); // Clear the list before adding new data

        // Example: if answer1 equals q1o3, the keys at positions 0, 1 and 2 ("8th", "10th", "ITI")
        // are added and the loop breaks. If answer1 matches no option, all seven keys are added.
        for (int i = 0; i < allQualificationList.size(); i++) {
            String item = allQualificationList.get(i);
            qualificationList.add(Constants.qualificationList.get(i));
            if (item.equals(selectedAnswer)) {
                break;
            }
        }

    }

    /**
     * Maps each selected label to the job-type key at the same position. Position k in
     * allJobTypeList pairs with Constants.jobTypeList entry k.
     */
    private void addDataToJobList(boolean isAllSelectJob, ArrayList<String> selectedJobTypeList) {
        allJobTypeList.clear(); // Clear the list before adding new data
        allJobTypeList.add(getString(R.string.q2o1));
        allJobTypeList.add(getString(R.string.q2o2));
        allJobTypeList.add(getString(R.string.q2o3));
        allJobTypeList.add(getString(R.string.q2o4));
        allJobTypeList.add(getString(R.string.q2o5));
        allJobTypeList.add(getString(R.string.q2o6));
        allJobTypeList.add(getString(R.string.q2o7));
        allJobTypeList.add(getString(R.string.q2o8));
        allJobTypeList.add(getString(R.string.q2o9));
        allJobTypeList.add(getString(R.string.q2o10));
        allJobTypeList.add(getString(R.string.q2o11));
        allJobTypeList.add(getString(R.string.q2o12));
        allJobTypeList.add(getString(R.string.q2o13));
        allJobTypeList.add(getString(R.string.q2o14));

        // Add to final jobTypeList List
        jobTypeList.clear(); // Clear the list before adding new data

        // Select-all copies all 14 keys, including "KnowAllJobNews".
        if (isAllSelectJob) {
            jobTypeList.addAll(Constants.jobTypeList);
        } else {
            // The output follows the order of the selected labels. For example, labels equal to
            // q2o2 and q2o5 give "CentralGovernmentJob" and "PrivateJob".
            for (int i = 0; i < selectedJobTypeList.size(); i++) {
                String userSelectedItemBySeparatingCommas = selectedJobTypeList.get(i);
                for (int k = 0; k < allJobTypeList.size(); k++) {
                    String itemFromArray = allJobTypeList.get(k);
                    if (userSelectedItemBySeparatingCommas.equals(itemFromArray)) {
                        jobTypeList.add(Constants.jobTypeList.get(k));
                    }
                }
            }
        }

    }

    // This method will split the string at ", " and return an ArrayList<String> containing the separated words.
    private ArrayList<String> separateOptionsIntoList(String options) {
        String[] splitOptions = options.split(", ");
        return new ArrayList<>(Arrays.asList(splitOptions));
    }

    /**
     * Returns true as soon as one entry equals the q2o14 text, and false for an empty list.
     */
    private boolean isSelectAllThere(ArrayList<String> selectedJobTypeList) {
        for (String option : selectedJobTypeList) {
            if (option.equals(getString(R.string.q2o14))) {
                return true;
            }
        }
        return false;
    }

    // Register for activity result to request the permission
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    Toast.makeText(this, "Write external storage permission granted !", Toast.LENGTH_SHORT).show();
                }
            });

    // Generate All Possible Combinations then Subscribe All !
    private void subscribeUserToNotification() {
        // The subscribed flag is set to true before any subscription call is made.
        sessionManager.setIsSubscribed(true);
        combinationsList.clear();

        // Example: qualification keys "8th" and "10th" with job key "Gulf" subscribe "8th-Gulf"
        // and "10th-Gulf" plus the single topics "8th", "10th" and "Gulf". Single topics are
        // repeated on every inner pass. If either list is empty, nothing is subscribed.
        for (String qOption : qualificationList) {
            for (String jOption : jobTypeList) {
                String combination = qOption + "-" + jOption;
                combinationsList.add(combination);
                FirebaseMessaging.getInstance().subscribeToTopic(combination);
                FirebaseMessaging.getInstance().subscribeToTopic(qOption);
                FirebaseMessaging.getInstance().subscribeToTopic(jOption);
            }
        }
        // Now you have a list of all possible combinations of qualification and job type.
    }

    /**
     * Clearing first keeps repeated onCreate calls from appending duplicates. The key order must
     * match the q1o1 to q1o7 and q2o1 to q2o14 positions used by the list builders.
     */
    private void setUpData() {

        Constants.qualificationList.clear();
        Constants.jobTypeList.clear();

        // Qualification
        Constants.qualificationList.add("8th");
        Constants.qualificationList.add("10th");
        Constants.qualificationList.add("ITI");
        Constants.qualificationList.add("PlusTwo");
        Constants.qualificationList.add("Degree");
        Constants.qualificationList.add("B.Tech");
        Constants.qualificationList.add("PostGraduate");

        // Job Type
        Constants.jobTypeList.add("GovernmentJob");
        Constants.jobTypeList.add("CentralGovernmentJob");
        Constants.jobTypeList.add("KeralaGovtJob");
        Constants.jobTypeList.add("KeralaGovtTemporaryJobs");
        Constants.jobTypeList.add("PrivateJob");
        Constants.jobTypeList.add("Gulf");
        Constants.jobTypeList.add("WorkInForeignCountries");
        Constants.jobTypeList.add("ITWork");
        Constants.jobTypeList.add("TheDriver");
        Constants.jobTypeList.add("HospitalWork");
        Constants.jobTypeList.add("Helper");
        Constants.jobTypeList.add("Packing");
        Constants.jobTypeList.add("Delivery");
        Constants.jobTypeList.add("KnowAllJobNews");

    }

}
