/*
 * Checks the date screens, each fed through Cal8Popup. pick replays the popup round trip that
 * Robolectric only records: it types year, month and day into the popup's fields and hands a full
 * date back as the result. Popup tests stop before confirming and inspect the popup, while screen
 * tests compare the shown date with the expected calendar arithmetic.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The date screens, each fed a date typed into Cal8Popup. */
@RunWith(RobolectricTestRunner.class)
public class DatesTest {

	/**
	 * Indexed by digit value, so KEYS[c - '0'] is the button for character c.
	 */
	private static final int[] KEYS = { R.id.ButtonCal8PNumber0, R.id.ButtonCal8PNumber1,
			R.id.ButtonCal8PNumber2, R.id.ButtonCal8PNumber3, R.id.ButtonCal8PNumber4,
			R.id.ButtonCal8PNumber5, R.id.ButtonCal8PNumber6, R.id.ButtonCal8PNumber7,
			R.id.ButtonCal8PNumber8, R.id.ButtonCal8PNumber9 };

	/**
	 * Taps the screen's date field and types "yyyy m d" into the popup; a whole date is confirmed
	 * and handed back to the screen.
	 */
	private static Cal8Popup pick(Activity screen, int field, String date) {
		tap(screen, field);
		ShadowActivity shadow = Shadows.shadowOf(screen);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		// Every date screen is expected to start the popup with request code 100000.
		assertEquals(100000, started.requestCode);
		Cal8Popup popup = Robolectric.buildActivity(Cal8Popup.class, started.intent).setup().get();
		int[] fields = { R.id.TextViewCal8PYear, R.id.TextViewCal8PMonth, R.id.TextViewCal8PDate };
		String[] parts = date.split(" ");
		for (int i = 0; i < parts.length; i++) {
			// Tapping a field chooses which of year, month or day receives the following digits.
			tap(popup, fields[i]);
			for (char c : parts[i].toCharArray()) {
				tap(popup, KEYS[c - '0']);
			}
		}
		// Only a whole three-part date is confirmed; a shorter one leaves the popup open for the
		// test to inspect.
		if (parts.length == 3) {
			tap(popup, R.id.ButtonCal8PAdd);
			ShadowActivity result = Shadows.shadowOf(popup);
			shadow.receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
		}
		return popup;
	}

	@Test
	public void popupRefusesMonth13() {
		Cal8Popup popup = pick(Robolectric.setupActivity(Cal8.class), R.id.ButtonCal8Calendar, "2024 13");

		// The 1 of 13 is accepted, then the 3 is refused because 13 exceeds 12, so the month stays
		// 1.
		assertEquals("12보다 큰 값을 입력하실 수 없습니다.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(popup, R.id.TextViewCal8PMonth));
	}

	@Test
	public void popupAsksForTheYearBeforeTheDay() {
		Cal8Popup popup = pick(Robolectric.setupActivity(Cal8.class), R.id.ButtonCal8Calendar, "2024 2");
		tap(popup, R.id.TextViewCal8PYear);
		// Four deletes clear the four year digits, leaving the year empty before the day is typed.
		for (int i = 0; i < 4; i++) {
			tap(popup, R.id.ButtonCal8PDelete);
		}

		tap(popup, R.id.TextViewCal8PDate, R.id.ButtonCal8PNumber1, R.id.ButtonCal8PNumber2);

		assertEquals("'년도'를 먼저 입력해주세요.", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(popup, R.id.TextViewCal8PDate));
	}

	@Test
	public void cal8ListsThe100thDay() {
		Cal8 cal8 = Robolectric.setupActivity(Cal8.class);
		pick(cal8, R.id.ButtonCal8Calendar, "2023 6 1");
		tap(cal8, R.id.ButtonCal8Cal);

		ListView list = cal8.findViewById(R.id.listViewCal8);
		// getView with no recycled view builds the first row directly, without waiting for the
		// list to lay itself out.
		TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.TextViewCal8PContent);
		// With 2023.06.01 counted as day 1, day 100 is 99 days later: 29 left in June, 31 in July,
		// 31 in August, then 8 in September.
		assertTrue(row.getText().toString(), row.getText().toString().startsWith(" 2023.09.08 (100일) - "));
	}

	@Test
	public void cal9ShowsTheOvulationDay() {
		Cal9 cal9 = Robolectric.setupActivity(Cal9.class);
		pick(cal9, R.id.TextViewCal9Calendar, "2024 2 20");
		((Spinner) cal9.findViewById(R.id.SpinnerCal9Kind1)).setSelection(10); // 30 days
		tap(cal9, R.id.ButtonCal9Cal);

		// A 30-day cycle from 2024-02-20 gives a next start of 2024-03-21 in this leap year, and
		// 14 days earlier is 2024-03-07, which matches the expected text.
		assertEquals("2024년 3월 7일", text(cal9, R.id.TextViewCal9Text1));
	}

	@Test
	public void cal11ShowsTheArmyDischargeDay() {
		Cal11 cal11 = Robolectric.setupActivity(Cal11.class);
		pick(cal11, R.id.TextView_Cal11_Date, "2024 3 4");

		// No calculate tap is needed: the date alone yields 2025.12.03, which matches 21 months
		// after 2024.03.04, less one day.
		assertEquals("2025.12.03(수)", text(cal11, R.id.TextView_Cal11_Result));
	}

	@Test
	public void cal12Adds100Days() {
		Cal12 cal12 = Robolectric.setupActivity(Cal12.class);
		pick(cal12, R.id.TextView_Cal12_Date, "2024 3 4");
		((Spinner) cal12.findViewById(R.id.Spinner_Cal12_Kind)).setSelection(1); // 후
		// Lets the spinner's selection callback run, so the direction is set before the days are
		// typed.
		ShadowLooper.idleMainLooper();
		tap(cal12, R.id.ButtonCal12Number1, R.id.ButtonCal12Number0, R.id.ButtonCal12Number0,
				R.id.ButtonCal12Cal);

		// 2024.03.04 plus 100 days: 27 to the end of March, 30 in April, 31 in May and 12 in June.
		assertEquals("2024.06.12(수)", text(cal12, R.id.TextView_Cal12_Result));
	}

	@Test
	public void cal13ShowsTheAgeToday() {
		Cal13 cal13 = Robolectric.setupActivity(Cal13.class);
		pick(cal13, R.id.TextView_Cal13_Date, "2000 3 5");

		LocalDate today = LocalDate.now();
		// Both expected ages are computed from today, so the check holds in any year; the second
		// counts the birth year as age 1, so a 2000 birth gives year − 1999.
		assertEquals("만 " + Period.between(LocalDate.of(2000, 3, 5), today).getYears() + "세",
				text(cal13, R.id.TextView_Cal13_Result));
		assertEquals((today.getYear() - 1999) + "세", text(cal13, R.id.TextView_Cal13_Result2));
	}
}
