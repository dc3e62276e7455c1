/*
 * Tests the deposit screen Cal5 and its popup Cal5Popup. It uses 1,000,000 for 12 months at 5%,
 * first with spinner position 0 and then with position 1. It also checks the toast shown when the
 * principal is missing. popup builds the popup from the intent Cal5 started.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cal5Test {

	@Test
	public void showsInterestAfterTaxInThePopup() {
		Cal5 cal5 = Robolectric.setupActivity(Cal5.class);
		tap(cal5, R.id.ButtonCal5Number1);
		for (int n = 0; n < 6; n++) {
			tap(cal5, R.id.ButtonCal5Number0);
		}
		tap(cal5, R.id.TextView_Cal5_Period, R.id.ButtonCal5Number1, R.id.ButtonCal5Number2);
		// The interest is 50,000. 7,700 is 15.4% of that, which leaves 42,300 and a total of
		// 1,042,300.
		tap(cal5, R.id.TextView_Cal5_Interest, R.id.ButtonCal5Number5, R.id.ButtonCal5Cal);

		Cal5Popup popup = popup(cal5);
		assertEquals("- 세금(일반) -", text(popup, R.id.TextViewCal5P6));
		assertEquals("1,000,000원", text(popup, R.id.TextViewCal5P1));
		assertEquals("50,000원", text(popup, R.id.TextViewCal5P2));
		assertEquals("(-) 7,700원", text(popup, R.id.TextViewCal5P3));
		assertEquals("(+) 42,300원", text(popup, R.id.TextViewCal5P4));
		assertEquals("1,042,300원", text(popup, R.id.TextViewCal5P5));

		((Spinner) cal5.findViewById(R.id.Spinner_Cal5_Kind)).setSelection(1);
		tap(cal5, R.id.ButtonCal5Cal);
		popup = popup(cal5);
		assertEquals("- 세금(비과세) -", text(popup, R.id.TextViewCal5P6));
		assertEquals("(-) 0원", text(popup, R.id.TextViewCal5P3));
		assertEquals("1,050,000원", text(popup, R.id.TextViewCal5P5));
	}

	@Test
	public void asksForThePrincipalFirst() {
		Cal5 cal5 = Robolectric.setupActivity(Cal5.class);

		tap(cal5, R.id.ButtonCal5Cal);

		assertEquals("'원금(원)'을 입력해 주세요", ShadowToast.getTextOfLatestToast());
		// A missing principal must not start the popup.
		assertNull(Shadows.shadowOf(cal5).getNextStartedActivity());
	}

	private static Cal5Popup popup(Cal5 cal5) {
		// Reading the intent consumes it, so the second call gets the popup from the second
		// calculate.
		Intent started = Shadows.shadowOf(cal5).getNextStartedActivity();
		return Robolectric.buildActivity(Cal5Popup.class, started).setup().get();
	}
}
