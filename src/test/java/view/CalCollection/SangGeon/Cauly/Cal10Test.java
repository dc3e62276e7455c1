/*
 * Drives the repayment screen Cal10 and its schedule popup Cal10_Popup under Robolectric. fill
 * starts Cal10 and taps the given ids in order. popup types a fixed loan, picks the method on the
 * spinner, taps calculate and builds the popup from the intent Cal10 started. row renders one list
 * position through the adapter and joins its five texts for comparison.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cal10Test {

	@Test
	public void showsTheMonthlyScheduleOfEachMethod() {
		// Method 0 pays an equal 106,619 each month. In month 1 the interest is 1% of 1,200,000,
		// which is 12,000, so 94,619 goes to principal and 1,105,381 remains. Month 12 brings the
		// balance to 0.
		Cal10_Popup popup = popup(0);
		assertEquals(12, ((ListView) popup.findViewById(R.id.listViewCal10P)).getCount());
		assertEquals("1 106,619 94,619 12,000 1,105,381", row(popup, 0));
		assertEquals("12 106,619 105,563 1,056 0", row(popup, 11));

		// Method 1 repays 100,000 of principal a month plus interest on what remains, so month 1
		// is 112,000. The total interest is 12,000 + 11,000 + … + 1,000 = 78,000.
		popup = popup(1);
		assertEquals("1 112,000 100,000 12,000 1,100,000", row(popup, 0));
		assertEquals("78,000원", text(popup, R.id.TextViewCal10PInterest));

		// Method 2 pays only the 12,000 interest each month and the whole principal in month 12.
		// Interest totals 12 × 12,000 = 144,000, so 1,344,000 is paid in all.
		popup = popup(2);
		assertEquals("12 1,212,000 1,200,000 12,000 0", row(popup, 11));
		assertEquals("144,000원", text(popup, R.id.TextViewCal10PInterest));
		assertEquals("1,344,000원", text(popup, R.id.TextViewCal10PTotal));
	}

	@Test
	public void asksForTheRate() {
		// Types 1, selects the period field and types 1 there, leaving the rate field empty.
		Cal10 cal10 = fill(R.id.ButtonCal10Number1, R.id.TextView_Cal10_Peroid, R.id.ButtonCal10Number1);

		tap(cal10, R.id.ButtonCal10Cal);

		assertEquals("'금리(%)'을 입력해 주세요", ShadowToast.getTextOfLatestToast());
		// A missing field must stop the popup from starting as well as show the toast.
		assertNull(Shadows.shadowOf(cal10).getNextStartedActivity());
	}

	// 1,200,000 won for 12 months at 12% a year, paid back by the given method.
	private static Cal10_Popup popup(int type) {
		// The keys spell 1200000, then 12 in the period field, then 12 in the rate field.
		Cal10 cal10 = fill(R.id.ButtonCal10Number1, R.id.ButtonCal10Number2, R.id.ButtonCal10Number0,
				R.id.ButtonCal10Number0, R.id.ButtonCal10Number0, R.id.ButtonCal10Number0,
				R.id.ButtonCal10Number0, R.id.TextView_Cal10_Peroid, R.id.ButtonCal10Number1,
				R.id.ButtonCal10Number2, R.id.TextView_Cal10_Interest, R.id.ButtonCal10Number1,
				R.id.ButtonCal10Number2);
		((Spinner) cal10.findViewById(R.id.Spinner_Cal10_Kind)).setSelection(type);
		tap(cal10, R.id.ButtonCal10Cal);
		// The popup is built from the intent Cal10 itself started, so it receives exactly what
		// Cal10 sent.
		return Robolectric.buildActivity(Cal10_Popup.class,
				Shadows.shadowOf(cal10).getNextStartedActivity()).setup().get();
	}

	private static Cal10 fill(int... ids) {
		Cal10 cal10 = Robolectric.setupActivity(Cal10.class);
		tap(cal10, ids);
		return cal10;
	}

	// The texts of one schedule row as the list shows it, joined by spaces.
	private static String row(Cal10_Popup popup, int position) {
		ListView list = (ListView) popup.findViewById(R.id.listViewCal10P);
		// Passing no recycled view makes the adapter inflate the row, so positions off screen such
		// as 11 can be read too.
		View v = list.getAdapter().getView(position, null, list);
		int[] ids = { R.id.TextViewCal10PNo, R.id.TextViewCal10PValue1, R.id.TextViewCal10PValue2,
				R.id.TextViewCal10PValue3, R.id.TextViewCal10PValue4 };
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			// A space goes only between texts, never before the first.
			s.append(s.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
		}
		return s.toString();
	}
}
