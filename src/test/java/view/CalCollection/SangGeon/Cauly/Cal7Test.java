/*
 * Exercises the grade average screen, where each subject is added or edited in Cal7Popup. The
 * popup's grade spinner position and typed credits come back to Cal7 as an activity result, and
 * the list rows and the weighted average are then read off the screen. The helpers replay that
 * round trip by hand, since Robolectric only records the started intent.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cal7Test {

	@Test
	public void addsChangesRemovesAndAveragesSubjects() {
		Cal7 cal7 = Robolectric.setupActivity(Cal7.class);
		ListView list = cal7.findViewById(R.id.listViewCal7);

		tap(cal7, R.id.ButtonCal7Add);
		popup(cal7, 0, R.id.ButtonCal7PNumber3, R.id.ButtonCal7PAdd);
		tap(cal7, R.id.ButtonCal7Add);
		popup(cal7, 3, R.id.ButtonCal7PNumber2, R.id.ButtonCal7PAdd);
		// A+ for 3 credits and B for 2 give 3.90 over 5 credits, which matches (4.5 × 3 + 3.0 × 2)
		// / 5.
		tap(cal7, R.id.ButtonCal7Cal);
		assertEquals("총 취득 학점은 5학점이며,\n총 평점은 3.90입니다.", text(cal7, R.id.TextViewCal7Result));
		assertEquals("과목. 2 B 2학점", row(list, 1));

		// Clicking a row reopens the popup for that subject; it shows the row's credits, and
		// Remove drops the row.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Cal7Popup removing = popup(cal7, 3, R.id.ButtonCal7PRemove);
		assertEquals("2", text(removing, R.id.TextViewCal7PGrade));
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Delete clears the old credit digit, so 4 replaces 3 instead of being appended; with only
		// A at 4 credits left, the average becomes 4.00.
		popup(cal7, 1, R.id.ButtonCal7PDelete, R.id.ButtonCal7PNumber4, R.id.ButtonCal7PAdd);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("과목. 1 A 4학점", row(list, 0));

		tap(cal7, R.id.ButtonCal7Cal);
		assertEquals("총 취득 학점은 4학점이며,\n총 평점은 4.00입니다.", text(cal7, R.id.TextViewCal7Result));
	}

	@Test
	public void numbersRowsByPlaceAfterScrolling() {
		Cal7 cal7 = Robolectric.setupActivity(Cal7.class);
		ListView list = cal7.findViewById(R.id.listViewCal7);
		for (int i = 0; i < 6; i++) {
			tap(cal7, R.id.ButtonCal7Add);
			popup(cal7, 0, R.id.ButtonCal7PNumber3, R.id.ButtonCal7PAdd);
		}

		// Scrolling down and back makes the list rebuild its row views, so the first row must
		// still be numbered 1 from its position.
		list.setSelection(5);
		ShadowLooper.idleMainLooper();
		list.setSelection(0);
		ShadowLooper.idleMainLooper();

		assertEquals("과목. 1 A+ 3학점", row(list, 0));
	}

	@Test
	public void asksForASubjectFirst() {
		Cal7 cal7 = Robolectric.setupActivity(Cal7.class);

		tap(cal7, R.id.ButtonCal7Cal);

		assertEquals("과목을 추가해주세요.", ShadowToast.getTextOfLatestToast());
	}

	/** Opens the popup Cal7 asked for, picks a grade, taps the ids and hands its result back. */
	private static Cal7Popup popup(Cal7 cal7, int grade, int... ids) {
		// Takes the intent Cal7 started for a result off the recorded queue, so each call handles
		// the next popup.
		Intent request = Shadows.shadowOf(cal7).getNextStartedActivityForResult().intent;
		Cal7Popup popup = Robolectric.buildActivity(Cal7Popup.class, request).setup().get();
		((Spinner) popup.findViewById(R.id.SpinnerCal7P)).setSelection(grade);
		tap(popup, ids);
		// Hands the popup's result code and data to Cal7, and the idle lets the list refresh
		// before anything is read.
		Shadows.shadowOf(cal7).receiveResult(request, Shadows.shadowOf(popup).getResultCode(),
				Shadows.shadowOf(popup).getResultIntent());
		ShadowLooper.idleMainLooper();
		return popup;
	}

	/**
	 * Joins a row's number, grade and credit texts with spaces, giving strings such as "과목. 2 B
	 * 2학점".
	 */
	private static String row(ListView list, int index) {
		View v = list.getChildAt(index);
		return ((TextView) v.findViewById(R.id.TextViewCal7PNumber)).getText() + " "
				+ ((TextView) v.findViewById(R.id.TextViewCal7PPosition)).getText() + " "
				+ ((TextView) v.findViewById(R.id.TextViewCal7PGrade)).getText();
	}
}
