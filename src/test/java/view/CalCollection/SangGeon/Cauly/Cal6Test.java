/*
 * Drives the bill-splitting screen through its keypad: calculation is refused until a nonzero head
 * count is typed, then each share and the leftover one person pays are checked.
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
public class Cal6Test {

	@Test
	public void roundsEachShareToHundredsAndOneCoversTheRest() {
		Cal6 cal6 = Robolectric.setupActivity(Cal6.class);

		tap(cal6, R.id.ButtonCal6Number1, R.id.ButtonCal6Number0, R.id.ButtonCal6Number0,
				R.id.ButtonCal6Number0, R.id.ButtonCal6Number0, R.id.ButtonCal6Cal);
		assertEquals("인원을 입력해주세요", ShadowToast.getTextOfLatestToast());

		// Tapping the people field sends later digits there, and a count of 0 is refused just like
		// an empty one.
		tap(cal6, R.id.TextViewCal6People, R.id.ButtonCal6Number0, R.id.ButtonCal6Cal);
		assertEquals("인원을 입력해주세요", ShadowToast.getTextOfLatestToast());

		// With 3 people, 10,000 / 3 is 3,333, kept at 3,300 in hundreds; 3 × 3,300 = 9,900, which
		// leaves 100 for one person.
		tap(cal6, R.id.ButtonCal6Number3, R.id.ButtonCal6Cal);
		assertEquals("10,000", text(cal6, R.id.TextViewCal6OrignalPrice));
		assertEquals("1인당 3,300원씩 계산하시고,\n한 분이 100원만 더 내시면 됩니다.",
				text(cal6, R.id.TextViewCal6Result));
	}
}
