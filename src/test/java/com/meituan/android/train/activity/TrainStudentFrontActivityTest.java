package com.meituan.android.train.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The student front page: the paper-ticket link opens it in paper mode, a plain start in student mode. */
@RunWith(RobolectricTestRunner.class)
public class TrainStudentFrontActivityTest {
    @Before
    public void setUp() {
        ApiStub.start();
    }

    @Test
    public void linkChoosesPaperModeAndPlainStartStudentMode() {
        TrainStudentFrontActivity paper = Screens.open(TrainStudentFrontActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/paper_ticket_front")));
        assertNotNull(paper.getSupportFragmentManager().findFragmentByTag("paper"));
        assertEquals(paper.getString(R.string.trip_train_paper_ticket),
                ((TextView) paper.getToolbar().findViewById(R.id.middle_text)).getText().toString());

        Intent plain = new Intent(RuntimeEnvironment.getApplication(), TrainStudentFrontActivity.class);
        TrainStudentFrontActivity student = Robolectric.buildActivity(TrainStudentFrontActivity.class, plain).setup().get();
        assertNotNull(student.getSupportFragmentManager().findFragmentByTag("student"));
        assertNull(student.getSupportFragmentManager().findFragmentByTag("paper"));
    }
}
