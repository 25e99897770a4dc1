/*
 * Wraps the private "My_Pref" SharedPreferences file that holds the two onboarding answers and the
 * answered and subscribed flags. Each setter writes through one shared editor and calls apply(),
 * so the write goes to disk asynchronously. Getters fall back to false or an empty string when a
 * key was never written.
 */
package com.mivevio.mykeralajobs.Sessions;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor myEdit;

    public SessionManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("My_Pref", Context.MODE_PRIVATE);
        // One editor is created here and reused by every setter, so each setter must call apply()
        // itself to write its change.
        myEdit = preferences.edit();
    }

    public void setIsAnswered(boolean isAnswered) {
        myEdit.putBoolean("isAnswered", isAnswered);
        myEdit.apply();
    }

    public boolean getIsAnswered() {
        return preferences.getBoolean("isAnswered", false);
    }

    public boolean getIsSubscribed() {
        return preferences.getBoolean("isSubscribed", false);
    }

    public void setIsSubscribed(boolean isSubscribed) {
        myEdit.putBoolean("isSubscribed", isSubscribed);
        myEdit.apply();
    }

    public void setAnswer1(String answer1) {
        // A null or empty answer is ignored, so it cannot erase an answer saved earlier;
        // getAnswer1 keeps returning the old value.
        if (answer1 != null && !answer1.equals("")) {
            myEdit.putString("answer1", answer1);
            myEdit.apply();
        }
    }

    public String getAnswer1() {
        return preferences.getString("answer1", "");
    }

    public void setAnswer2(String answer2) {
        if (answer2 != null && !answer2.equals("")) {
            myEdit.putString("answer2", answer2);
            myEdit.apply();
        }
    }

    public String getAnswer2() {
        return preferences.getString("answer2", "");
    }

}
