/*
 * Tests the discount screen Cal4. It discounts 12,000 by 15% and checks the toast shown when no
 * price is typed.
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
public class Cal4Test {

	@Test
	public void discountsThePriceByThePercent() {
		Cal4 cal4 = Robolectric.setupActivity(Cal4.class);

		tap(cal4, R.id.ButtonCal4Number1, R.id.ButtonCal4Number2, R.id.ButtonCal4Number0,
				R.id.ButtonCal4Number0, R.id.ButtonCal4Number0);
		tap(cal4, R.id.TextViewCal4Percent, R.id.ButtonCal4Number1, R.id.ButtonCal4Number5);
		// 15% of 12,000 is 1,800, leaving 10,200. All three values are shown with commas.
		tap(cal4, R.id.ButtonCal4CalDisCount);

		assertEquals("12,000", text(cal4, R.id.TextViewCal4OrignalPrice));
		assertEquals("1,800", text(cal4, R.id.TextViewCal4DiscountPrice));
		assertEquals("10,200", text(cal4, R.id.TextViewCal4AfterDiscount));
	}

	@Test
	public void asksForThePriceFirst() {
		Cal4 cal4 = Robolectric.setupActivity(Cal4.class);

		// With nothing typed, calculate only shows the price toast.
		tap(cal4, R.id.ButtonCal4CalDisCount);

		assertEquals("원가를 입력해주세요", ShadowToast.getTextOfLatestToast());
	}
}
