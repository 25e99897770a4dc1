/*
 * Inflates the first question's layout and holds its radio group and Next button, each found by id
 * once in the constructor; callers inflate, show getRoot() and then read the fields.
 */
package com.mivevio.mykeralajobs.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.mivevio.mykeralajobs.R;

// As Android's view binding generates it for res/layout/activity_question1.xml (the members the app uses).
public final class ActivityQuestion1Binding {

    private final LinearLayout rootView;
    public final RadioGroup radioGroup;
    public final Button btnNext;

    private ActivityQuestion1Binding(LinearLayout rootView) {
        this.rootView = rootView;
        radioGroup = rootView.findViewById(R.id.radioGroup);
        btnNext = rootView.findViewById(R.id.btnNext);
    }

    public static ActivityQuestion1Binding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the root unattached, and the cast fails unless the
        // layout's top view is a LinearLayout.
        return new ActivityQuestion1Binding((LinearLayout) inflater.inflate(R.layout.activity_question1, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

}
