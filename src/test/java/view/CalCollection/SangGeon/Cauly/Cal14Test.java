/*
 * Checks the fuel screen Cal14 with one run. It types 50,000 and a price of 1,600 per litre and
 * expects a toast while the distance is empty. It then adds 500 km and reads both results.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cal14Test {

	@Test
	public void givesLitresAndKilometresPerLitre() {
		Cal14 cal14 = Robolectric.setupActivity(Cal14.class);

		tap(cal14, R.id.ButtonCal14Number5, R.id.ButtonCal14Number0, R.id.ButtonCal14Number0,
				R.id.ButtonCal14Number0, R.id.ButtonCal14Number0);
		tap(cal14, R.id.TextView_Cal14_1LiterMoney, R.id.ButtonCal14Number1, R.id.ButtonCal14Number6,
				R.id.ButtonCal14Number0, R.id.ButtonCal14Number0, R.id.ButtonCal14Cal);
		// Calculate with no distance only shows the toast, and the result fields are left for the
		// next step.
		assertEquals("'주행거리(km)'를 입력해 주세요.", ShadowToast.getTextOfLatestToast());

		tap(cal14, R.id.TextView_Cal14_Distance, R.id.ButtonCal14Number5, R.id.ButtonCal14Number0,
				R.id.ButtonCal14Number0, R.id.ButtonCal14Cal);
		// 50,000 / 1,600 = 31.25 litres, and 500 km / 31.25 = 16 km per litre.
		assertEquals("31.25", text(cal14, R.id.TextView_Cal14_Amount));
		assertEquals("16", text(cal14, R.id.TextView_Cal14_Result));
	}
}
