/*
 * First onboarding screen. It remembers the label of the checked radio button, and on Next it
 * saves that label as answer1 and opens Question2A. Without a choice it shows a toast and stays on
 * this screen.
 */
package com.mivevio.mykeralajobs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivevio.mykeralajobs.R;
import com.mivevio.mykeralajobs.Sessions.SessionManager;
import com.mivevio.mykeralajobs.databinding.ActivityQuestion1Binding;
import com.mivevio.mykeralajobs.utils.Functions;

public class Question1A extends AppCompatActivity {

    ActivityQuestion1Binding binding;
    SessionManager sessionManager;
    /**
     * An empty string means no option is chosen yet; the Next handler tests for exactly this
     * value.
     */
    String answer1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question1);

        binding = ActivityQuestion1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set status bar color
        Functions.setStatusBarColor(this, this, R.color.color_secondary);

        sessionManager = new SessionManager(this);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // findViewById returns null when no view has the given id, for example when the
                // group reports a cleared selection, so the null check keeps the previous answer.
                RadioButton radio_button = findViewById(checkedId);
                if (null != radio_button) {
                    // The visible label is what gets stored, and WebViewA compares the saved
                    // answer1 with the q1o1 to q1o7 strings to decide which qualification keys
                    // apply.
                    answer1 = radio_button.getText().toString();
                }
            }
        });

        binding.btnNext.setOnClickListener(view -> {
            if (answer1.equals("")) {
                Toast.makeText(this, "Please select a answer first !", Toast.LENGTH_SHORT).show();
            }else {
                // The answer is saved before the next screen opens, because WebViewA reads it from
                // preferences and not from this field.
                sessionManager.setAnswer1(answer1);
                if (answer1.equals(getString(R.string.q1o1))){

                }
                // This screen is not finished here; Question2A later clears the whole task with
                // finishAffinity.
                startActivity(new Intent(this, Question2A.class));
            }
        });
    }

}
