/*
 * Inflates the second question's scrollable layout and holds fourteen checkboxes and a Next
 * button, all found by id once in the constructor, so callers read the fields after inflate and
 * show getRoot().
 */
package com.mivevio.mykeralajobs.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.mivevio.mykeralajobs.R;

// As Android's view binding generates it for res/layout/activity_question2.xml (the members the app uses).
public final class ActivityQuestion2Binding {

    private final ScrollView rootView;
    /**
     * Boxes are numbered 1 to 14 to match their ids checkBox1 to checkBox14; QuestionsTest ticks
     * box 6 and box 8 and expects the saved answer "Gulf, IT Work", so renumbering them changes
     * what is stored.
     */
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    public final CheckBox checkBox6;
    public final CheckBox checkBox7;
    public final CheckBox checkBox8;
    public final CheckBox checkBox9;
    public final CheckBox checkBox10;
    public final CheckBox checkBox11;
    public final CheckBox checkBox12;
    public final CheckBox checkBox13;
    public final CheckBox checkBox14;
    public final Button btnNext;

    /**
     * findViewById gives null for an id the layout lacks, so a field would be null if the layout
     * and this list of ids drift apart.
     */
    private ActivityQuestion2Binding(ScrollView rootView) {
        this.rootView = rootView;
        checkBox1 = rootView.findViewById(R.id.checkBox1);
        checkBox2 = rootView.findViewById(R.id.checkBox2);
        checkBox3 = rootView.findViewById(R.id.checkBox3);
        checkBox4 = rootView.findViewById(R.id.checkBox4);
        checkBox5 = rootView.findViewById(R.id.checkBox5);
        checkBox6 = rootView.findViewById(R.id.checkBox6);
        checkBox7 = rootView.findViewById(R.id.checkBox7);
        checkBox8 = rootView.findViewById(R.id.checkBox8);
        checkBox9 = rootView.findViewById(R.id.checkBox9);
        checkBox10 = rootView.findViewById(R.id.checkBox10);
        checkBox11 = rootView.findViewById(R.id.checkBox11);
        checkBox12 = rootView.findViewById(R.id.checkBox12);
        checkBox13 = rootView.findViewById(R.id.checkBox13);
        checkBox14 = rootView.findViewById(R.id.checkBox14);
        btnNext = rootView.findViewById(R.id.btnNext);
    }

    public static ActivityQuestion2Binding inflate(LayoutInflater inflater) {
        // Unattached inflation; the cast needs a ScrollView as the layout's top view.
        return new ActivityQuestion2Binding((ScrollView) inflater.inflate(R.layout.activity_question2, null, false));
    }

    public ScrollView getRoot() {
        return rootView;
    }

}
