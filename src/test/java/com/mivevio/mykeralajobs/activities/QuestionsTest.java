/*
 * Drives the two question screens under Robolectric by clicking their widgets, then checks what
 * SessionManager stored, which screen was started next, and the toast shown when nothing is
 * chosen. Each test builds a fresh activity with setupActivity, which brings it to the resumed
 * state before any click.
 */
package com.mivevio.mykeralajobs.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mivevio.mykeralajobs.R;
import com.mivevio.mykeralajobs.Sessions.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Test
    public void question1SavesTheChosenQualificationAndOpensQuestion2() {
        Question1A activity = Robolectric.setupActivity(Question1A.class);
        RadioGroup radioGroup = activity.findViewById(R.id.radioGroup);
        // Seven choices are expected, and clicking the fifth (index 4) must save "Degree", so
        // reordering the layout's radio buttons breaks this test.
        assertEquals(7, radioGroup.getChildCount());
        ((RadioButton) radioGroup.getChildAt(4)).performClick();
        // Next reads the checked button only at the moment it is clicked, so the choice has to
        // come first.
        activity.findViewById(R.id.btnNext).performClick();

        assertEquals("Degree", new SessionManager(activity).getAnswer1());
        // getNextStartedActivity returns the intent the activity started, so its component names
        // the screen opened next.
        assertEquals(Question2A.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void question1WithNothingChosenAsksForAnAnswer() {
        Question1A activity = Robolectric.setupActivity(Question1A.class);
        activity.findViewById(R.id.btnNext).performClick();

        assertEquals("Please select a answer first !", ShadowToast.getTextOfLatestToast());
        // Null here means no screen was started, so the user stays on the question.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void question2SavesTheTickedJobTypesAndOpensTheJobSite() {
        Question2A activity = Robolectric.setupActivity(Question2A.class);
        for (int i = 1; i <= 14; i++) {
            // answer2 is split on ", " again
            assertFalse(activity.getString(activity.getResources().getIdentifier("q2o" + i, "string", activity.getPackageName())).contains(", "));
        }
        // Ticking boxes 6 and 8 must save "Gulf, IT Work" and set the answered flag, which
        // SplashATest shows is what sends later launches straight to the job site.
        activity.findViewById(R.id.checkBox6).performClick();
        activity.findViewById(R.id.checkBox8).performClick();
        activity.findViewById(R.id.btnNext).performClick();

        SessionManager sessionManager = new SessionManager(activity);
        assertEquals("Gulf, IT Work", sessionManager.getAnswer2());
        assertTrue(sessionManager.getIsAnswered());
        assertEquals(WebViewA.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void question2WithNothingTickedAsksForAnOption() {
        Question2A activity = Robolectric.setupActivity(Question2A.class);
        activity.findViewById(R.id.btnNext).performClick();

        assertEquals("Please select at least one option.", ShadowToast.getTextOfLatestToast());
        // A refused Next must leave the answered flag unset, or the next launch would skip the
        // questions.
        assertFalse(new SessionManager(activity).getIsAnswered());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

}
