/*
 * Second onboarding screen. On Next it joins the labels of every ticked checkbox into one
 * comma-separated string, saves it as answer2 and marks onboarding as done. It then opens WebViewA
 * and clears the task. If no box is ticked it only shows a toast. The joined string is split again
 * at ", " in WebViewA to recover the individual labels.
 */
package com.mivevio.mykeralajobs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivevio.mykeralajobs.R;
import com.mivevio.mykeralajobs.Sessions.SessionManager;
import com.mivevio.mykeralajobs.databinding.ActivityQuestion2Binding;
import com.mivevio.mykeralajobs.utils.Functions;

public class Question2A extends AppCompatActivity {

    ActivityQuestion2Binding binding;
    SessionManager sessionManager;
    String answer2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question2);

        binding = ActivityQuestion2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set status bar color
        Functions.setStatusBarColor(this, this, R.color.color_secondary);

        sessionManager = new SessionManager(this);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels are appended in checkbox order 1 to 14, whatever order the user ticked
                // them in.
                StringBuilder stringBuilder = new StringBuilder();

                // Check each checkbox and append the corresponding option text to the StringBuilder
                if (binding.checkBox1.isChecked()) {
                    // Each checked box goes through appendOptionText. For example, with only
                    // checkBox2 and checkBox5 ticked the result is "label2, label5", and with only
                    // checkBox2 ticked it is just "label2".
                    appendOptionText(stringBuilder, binding.checkBox1.getText().toString());
                }
                if (binding.checkBox2.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox2.getText().toString());
                }
                if (binding.checkBox3.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox3.getText().toString());
                }
                if (binding.checkBox4.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox4.getText().toString());
                }
                if (binding.checkBox5.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox5.getText().toString());
                }
                if (binding.checkBox6.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox6.getText().toString());
                }
                if (binding.checkBox7.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox7.getText().toString());
                }
                if (binding.checkBox8.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox8.getText().toString());
                }
                if (binding.checkBox9.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox9.getText().toString());
                }
                if (binding.checkBox10.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox10.getText().toString());
                }
                if (binding.checkBox11.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox11.getText().toString());
                }
                if (binding.checkBox12.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox12.getText().toString());
                }
                if (binding.checkBox13.isChecked()) {
                    appendOptionText(stringBuilder, binding.checkBox13.getText().toString());
                }
                if (binding.checkBox14.isChecked()) {
                    // WebViewA treats the q2o14 text in this list as a request for every job type,
                    // so this last option acts as the select-all choice there.
                    appendOptionText(stringBuilder, binding.checkBox14.getText().toString());
                }

                // Check if at least one checkbox is checked
                if (stringBuilder.length() > 0) {
                    // At least one checkbox is checked, save the selected options
                    sessionManager.setAnswer2(stringBuilder.toString());
                    // The answered flag is set only after answer2 is saved. SplashA reads this
                    // flag to skip the questions on later launches.
                    sessionManager.setIsAnswered(true);
                    startActivity(new Intent(Question2A.this, WebViewA.class));
                    // finishAffinity removes both question screens from the task, so Back in
                    // WebViewA cannot return to them.
                    finishAffinity();
                } else {
                    // No checkbox is checked, show an error message
                    Toast.makeText(Question2A.this, "Please select at least one option.", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * The ", " separator must match the split in WebViewA.separateOptionsIntoList. A label that
     * itself contained ", " would come back as two separate items.
     */
    private void appendOptionText(StringBuilder stringBuilder, String optionText) {
        if (stringBuilder.length() > 0) {
            stringBuilder.append(", ");
        }
        stringBuilder.append(optionText);
    }

}
