/*
 * A discount calculator screen: the user types a whole-number price and a percentage on an
 * on-screen keypad. The discount amount and the price after discount are computed with BigDecimal
 * and shown with thousands separators. onCreate picks a layout by screen size, starts a banner ad,
 * reads a theme number from the myCalculator table and styles the views with it, then sends every
 * button to the single onClick handler. Two string fields hold the raw characters typed so far,
 * and the ischecked flag decides which of them keypad input edits. setTextView highlights
 * whichever field is active, and it needs the theme loaded first because both styling methods
 * branch on calType.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.Resolution;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;

//할인율 계산기
public class Cal4 extends Activity implements View.OnClickListener {
	/**
	 * True while keypad input goes to the price field, false while it goes to the percentage
	 * field; the price field starts active.
	 */
	private boolean ischecked = true;
	/**
	 * Theme number read from the database; it stays 0 if the table has no rows, which selects the
	 * first style.
	 */
	private int calType;
	private BannerAdView adView = null;
	private TextView tvOriginalPrice, tvDiscount;
	/**
	 * Raw strings exactly as typed, without separators; these are what Cal parses, while the text
	 * views only show formatted copies.
	 */
	private String orignalPrice, discount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A result of 1 or 2 picks one of the two alternative layouts; any other value falls
		// through to the default one.
		int screenSize = Resolution.isSmallScreen(this);

		if (screenSize == 1) {
			setContentView(R.layout.a_cal4);
		} else if (screenSize == 2) {
			setContentView(R.layout.b_cal4);
		} else {
			setContentView(R.layout.cal4);
		}

		initAdFit();

		// Must run before setTextView below, because it loads calType, which setTextView branches
		// on.
		setCalculator();

		orignalPrice = "";
		discount = "";

		// Both fields must be set before setButtons and setTextView, which use them.
		tvOriginalPrice = (TextView) findViewById(R.id.TextViewCal4OrignalPrice);
		tvDiscount = (TextView) findViewById(R.id.TextViewCal4Percent);
		setButtons();
		setTextView();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the reference makes the guards in onResume and onPause skip the view once it is
		// destroyed.
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	/**
	 * Finds the banner view in whichever layout was set, attaches a listener whose callbacks do
	 * nothing, and starts loading; the lifecycle methods above then forward resume, pause and
	 * destroy to this same view.
	 */
	private void initAdFit() {
		adView = (BannerAdView) findViewById(R.id.adview);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailed(int errorCode) {
			}

			@Override
			public void onAdClicked() {
			}
		});

		// 광고단위 아이디 설정
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}

	/**
	 * Loads the theme and applies matching backgrounds and text colours to the keypad buttons,
	 * result views and title bar. Values 1 and 2 differ only in the background and title images. A
	 * calType outside 0 to 2 leaves every view as the layout defines it.
	 */
	private void setCalculator() {

		getCalType();

		TableLayout layout = (TableLayout) findViewById(R.id.layout2);

		TableRow tbTitle = (TableRow) findViewById(R.id.TableRow_Title);
		Button btnBack = (Button) findViewById(R.id.Button_Cal4_Back);

		TableLayout tlBacground = (TableLayout) findViewById(R.id.TableLayout_Background);

		Button btnNumber0 = (Button) findViewById(R.id.ButtonCal4Number0);
		Button btnNumber1 = (Button) findViewById(R.id.ButtonCal4Number1);
		Button btnNumber2 = (Button) findViewById(R.id.ButtonCal4Number2);
		Button btnNumber3 = (Button) findViewById(R.id.ButtonCal4Number3);
		Button btnNumber4 = (Button) findViewById(R.id.ButtonCal4Number4);
		Button btnNumber5 = (Button) findViewById(R.id.ButtonCal4Number5);
		Button btnNumber6 = (Button) findViewById(R.id.ButtonCal4Number6);
		Button btnNumber7 = (Button) findViewById(R.id.ButtonCal4Number7);
		Button btnNumber8 = (Button) findViewById(R.id.ButtonCal4Number8);
		Button btnNumber9 = (Button) findViewById(R.id.ButtonCal4Number9);

		Button btnDiscount = (Button) findViewById(R.id.ButtonCal4CalDisCount);
		Button btnDot = (Button) findViewById(R.id.ButtonCal4NumberDot);
		Button btnDelete = (Button) findViewById(R.id.ButtonCal4Delete);

		TextView discountPrice = (TextView) findViewById(R.id.TextViewCal4DiscountPrice);
		TextView afterDiscount = (TextView) findViewById(R.id.TextViewCal4AfterDiscount);

		Button event = (Button) findViewById(R.id.Button_Main_Event);

		if (calType == 0) {
			layout.setBackgroundColor(Color.BLACK);
			tlBacground.setBackgroundResource(R.drawable.background);
			tbTitle.setBackgroundResource(R.drawable.title);
			btnBack.setBackgroundResource(R.drawable.btn_click_title);
			btnBack.setTextColor(Color.WHITE);

			event.setBackgroundResource(R.drawable.btn_click_title);
			event.setTextColor(Color.WHITE);

			btnNumber0.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber1.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber2.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber3.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber4.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber5.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber6.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber7.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber8.setBackgroundResource(R.drawable.btn_click_main2);
			btnNumber9.setBackgroundResource(R.drawable.btn_click_main2);

			btnNumber0.setTextColor(Color.WHITE);
			btnNumber1.setTextColor(Color.WHITE);
			btnNumber2.setTextColor(Color.WHITE);
			btnNumber3.setTextColor(Color.WHITE);
			btnNumber4.setTextColor(Color.WHITE);
			btnNumber5.setTextColor(Color.WHITE);
			btnNumber6.setTextColor(Color.WHITE);
			btnNumber7.setTextColor(Color.WHITE);
			btnNumber8.setTextColor(Color.WHITE);
			btnNumber9.setTextColor(Color.WHITE);

			btnDiscount.setBackgroundResource(R.drawable.btn_click_main2);
			btnDot.setBackgroundResource(R.drawable.btn_click_main2);
			btnDelete.setBackgroundResource(R.drawable.btn_click_main3);

			btnDiscount.setTextColor(Color.WHITE);
			btnDot.setTextColor(Color.WHITE);
			btnDelete.setTextColor(Color.WHITE);

			discountPrice.setBackgroundResource(R.drawable.cal2_s);
			afterDiscount.setBackgroundResource(R.drawable.cal2_s);
			discountPrice.setTextColor(Color.WHITE);
			afterDiscount.setTextColor(Color.RED);

		} else if (calType == 1) {
			layout.setBackgroundColor(Color.WHITE);
			tlBacground.setBackgroundResource(R.drawable.a_background);
			tbTitle.setBackgroundResource(R.drawable.a_title);
			btnBack.setBackgroundResource(R.drawable.a_btn_click_title);
			btnBack.setTextColor(Color.BLACK);

			event.setBackgroundResource(R.drawable.a_btn_click_title);
			event.setTextColor(Color.BLACK);

			btnNumber0.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber1.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber2.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber3.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber4.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber5.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber6.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber7.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber8.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber9.setBackgroundResource(R.drawable.a_btn_click_main2);

			btnNumber0.setTextColor(Color.BLACK);
			btnNumber1.setTextColor(Color.BLACK);
			btnNumber2.setTextColor(Color.BLACK);
			btnNumber3.setTextColor(Color.BLACK);
			btnNumber4.setTextColor(Color.BLACK);
			btnNumber5.setTextColor(Color.BLACK);
			btnNumber6.setTextColor(Color.BLACK);
			btnNumber7.setTextColor(Color.BLACK);
			btnNumber8.setTextColor(Color.BLACK);
			btnNumber9.setTextColor(Color.BLACK);

			btnDiscount.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnDelete.setBackgroundResource(R.drawable.a_btn_click_main3);

			btnDiscount.setTextColor(Color.BLACK);
			btnDot.setTextColor(Color.BLACK);
			btnDelete.setTextColor(Color.BLACK);

			discountPrice.setBackgroundResource(R.drawable.a_cal2_s);
			afterDiscount.setBackgroundResource(R.drawable.a_cal2_s);
			discountPrice.setTextColor(Color.BLACK);
			afterDiscount.setTextColor(Color.RED);
		} else if (calType == 2) {
			layout.setBackgroundColor(Color.WHITE);
			tlBacground.setBackgroundResource(R.drawable.b_background);
			tbTitle.setBackgroundResource(R.drawable.b_title);
			btnBack.setBackgroundResource(R.drawable.a_btn_click_title);
			btnBack.setTextColor(Color.BLACK);

			event.setBackgroundResource(R.drawable.a_btn_click_title);
			event.setTextColor(Color.BLACK);

			btnNumber0.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber1.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber2.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber3.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber4.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber5.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber6.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber7.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber8.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnNumber9.setBackgroundResource(R.drawable.a_btn_click_main2);

			btnNumber0.setTextColor(Color.BLACK);
			btnNumber1.setTextColor(Color.BLACK);
			btnNumber2.setTextColor(Color.BLACK);
			btnNumber3.setTextColor(Color.BLACK);
			btnNumber4.setTextColor(Color.BLACK);
			btnNumber5.setTextColor(Color.BLACK);
			btnNumber6.setTextColor(Color.BLACK);
			btnNumber7.setTextColor(Color.BLACK);
			btnNumber8.setTextColor(Color.BLACK);
			btnNumber9.setTextColor(Color.BLACK);

			btnDiscount.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnDelete.setBackgroundResource(R.drawable.a_btn_click_main3);

			btnDiscount.setTextColor(Color.BLACK);
			btnDot.setTextColor(Color.BLACK);
			btnDelete.setTextColor(Color.BLACK);

			discountPrice.setBackgroundResource(R.drawable.a_cal2_s);
			afterDiscount.setBackgroundResource(R.drawable.a_cal2_s);
			discountPrice.setTextColor(Color.BLACK);
			afterDiscount.setTextColor(Color.RED);
		}

	}

	/**
	 * Reads column 1 of the Constants.CALCOL projection from each row; the loop overwrites calType
	 * each time, so with several rows only the last one counts.
	 */
	private void getCalType() {
		MyDatabase helper = new MyDatabase(Cal4.this);

		SQLiteDatabase db = helper.getReadableDatabase();

		Cursor cursor = db.query("myCalculator", Constants.CALCOL,
				null, null, null, null, null);

		while (cursor.moveToNext()) {
			calType = cursor.getInt(1);
		}
		cursor.close();
		db.close();
	}

	/**
	 * Routes clicks on both display fields and on the keypad and back buttons to onClick, which
	 * tells them apart by view id.
	 */
	private void setButtons() {
		tvOriginalPrice.setOnClickListener(this);
		tvDiscount.setOnClickListener(this);

		Button btnNumber0 = (Button) findViewById(R.id.ButtonCal4Number0);
		Button btnNumber1 = (Button) findViewById(R.id.ButtonCal4Number1);
		Button btnNumber2 = (Button) findViewById(R.id.ButtonCal4Number2);
		Button btnNumber3 = (Button) findViewById(R.id.ButtonCal4Number3);
		Button btnNumber4 = (Button) findViewById(R.id.ButtonCal4Number4);
		Button btnNumber5 = (Button) findViewById(R.id.ButtonCal4Number5);
		Button btnNumber6 = (Button) findViewById(R.id.ButtonCal4Number6);
		Button btnNumber7 = (Button) findViewById(R.id.ButtonCal4Number7);
		Button btnNumber8 = (Button) findViewById(R.id.ButtonCal4Number8);
		Button btnNumber9 = (Button) findViewById(R.id.ButtonCal4Number9);

		btnNumber0.setOnClickListener(this);
		btnNumber1.setOnClickListener(this);
		btnNumber2.setOnClickListener(this);
		btnNumber3.setOnClickListener(this);
		btnNumber4.setOnClickListener(this);
		btnNumber5.setOnClickListener(this);
		btnNumber6.setOnClickListener(this);
		btnNumber7.setOnClickListener(this);
		btnNumber8.setOnClickListener(this);
		btnNumber9.setOnClickListener(this);

		((Button) findViewById(R.id.ButtonCal4NumberDot))
				.setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal4Delete)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal4CalDisCount))
				.setOnClickListener(this);
		((Button) findViewById(R.id.Button_Cal4_Back)).setOnClickListener(this);
		((Button) findViewById(R.id.Button_Main_Event))
				.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Tapping a display field makes it the input target and redraws the highlight.
		if (v.getId() == R.id.TextViewCal4OrignalPrice) {
			ischecked = true;
			setTextView();
		} else if (v.getId() == R.id.TextViewCal4Percent) {
			ischecked = false;
			setTextView();
		} else if (v.getId() == R.id.ButtonCal4Number0) {
			setValue(0);
		} else if (v.getId() == R.id.ButtonCal4Number1) {
			setValue(1);
		} else if (v.getId() == R.id.ButtonCal4Number2) {
			setValue(2);
		} else if (v.getId() == R.id.ButtonCal4Number3) {
			setValue(3);
		} else if (v.getId() == R.id.ButtonCal4Number4) {
			setValue(4);
		} else if (v.getId() == R.id.ButtonCal4Number5) {
			setValue(5);
		} else if (v.getId() == R.id.ButtonCal4Number6) {
			setValue(6);
		} else if (v.getId() == R.id.ButtonCal4Number7) {
			setValue(7);
		} else if (v.getId() == R.id.ButtonCal4Number8) {
			setValue(8);
		} else if (v.getId() == R.id.ButtonCal4Number9) {
			setValue(9);
		} else if (v.getId() == R.id.ButtonCal4Delete) {
			// Delete removes the last character from the active field only. For the price the
			// remainder is reformatted, so "12345" becomes "1234", shown as "1,234"; an empty
			// remainder is shown as empty text instead of being parsed.
			if (ischecked) {
				if (orignalPrice.length() != 0) {
					orignalPrice = orignalPrice.substring(0,
							orignalPrice.length() - 1);
					if (orignalPrice.length() == 0) {
						tvOriginalPrice.setText(orignalPrice);
					} else {
						DecimalFormat format = new DecimalFormat(
								"###,###,###,###,##0");
						tvOriginalPrice.setText(format
								.format(Double.parseDouble(orignalPrice)));
					}

				}
			} else {
				if (discount.length() != 0) {
					discount = discount.substring(0, discount.length() - 1);
					tvDiscount.setText(discount);
				}

			}
		} else if (v.getId() == R.id.ButtonCal4NumberDot) {
			// Only the percentage may take a decimal point, and only once and after at least one
			// digit, so "12" can become "12." but a leading "." cannot be typed.
			if (ischecked) {
				Toast.makeText(this, "원가에는 소수점 입력이 불가능 합니다.", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (!discount.contains(".") && discount.length() != 0) {
					discount = discount + ".";
					tvDiscount.setText(discount);
				}
			}
		} else if (v.getId() == R.id.ButtonCal4CalDisCount) {
			Cal();
		} else if (v.getId() == R.id.Button_Cal4_Back) {
			finish();
		}
	}

	/**
	 * Needs both inputs, otherwise it only shows a toast naming the missing one. It computes the
	 * discount as price times percent divided by 100, to 16 significant digits, and the net price
	 * by subtracting that from the price. Example: 20000 at 15 gives 300000 / 100 = 3000, shown as
	 * "3,000", and 17000, shown as "17,000".
	 */
	private void Cal() {
		if (orignalPrice.length() == 0) {
			Toast.makeText(this, "원가를 입력해주세요", Toast.LENGTH_SHORT).show();
		} else if (discount.length() == 0) {
			Toast.makeText(this, "할인율을 입력해주세요", Toast.LENGTH_SHORT).show();
		} else {

			// Parsing the raw strings instead of the displayed text avoids the commas, which the
			// BigDecimal constructor would reject.
			BigDecimal price = new BigDecimal(orignalPrice);

			BigDecimal percent = new BigDecimal(discount);
			BigDecimal hundred = new BigDecimal("100");
			BigDecimal discountAmount = price.multiply(percent);

			discountAmount = discountAmount.divide(hundred, MathContext.DECIMAL64);
			// The pattern has no fraction digits, so both results are rounded to whole units with
			// DecimalFormat's default half-even rounding. Example: 1234 at 12.5 gives 154.25,
			// shown as "154", and 1079.75, shown as "1,080". The two shown values need not add up
			// to the price: 1001 at 50 gives 500.5 twice, and both are shown as "500".
			DecimalFormat format = new DecimalFormat(
					"###,###,###,###,###,###,###,###,##0");

			((TextView) findViewById(R.id.TextViewCal4DiscountPrice))
					.setText(format.format(discountAmount));
			((TextView) findViewById(R.id.TextViewCal4AfterDiscount))
					.setText(format.format(price.subtract(discountAmount)));
		}
	}

	/**
	 * Appends one digit to whichever field is active, refusing input once that string already
	 * holds 12 characters; for the percentage the decimal point counts toward the limit.
	 */
	private void setValue(int number) {
		if (ischecked) {
			// Twelve digits stay below 2^53, so the round trip through double when formatting
			// keeps the shown price exact.
			if (orignalPrice.length() > 11) {
				Toast.makeText(this, "'원가(원)'는 최대 12자리까지 입력이 가능합니다.",
						Toast.LENGTH_SHORT).show();
			} else {
				// A lone "0" is replaced rather than extended, so no leading zero builds up.
				if (orignalPrice.equals("0")) {
					orignalPrice = "" + number;
				} else {
					orignalPrice = orignalPrice + number;
				}
				DecimalFormat format = new DecimalFormat("###,###,###,###,##0");
				tvOriginalPrice.setText(format.format(Double
						.parseDouble(orignalPrice)));
			}
		} else {
			if (discount.length() > 11) {
				Toast.makeText(this, "'할인율(%)'는 최대 12자리까지 입력이 가능합니다.",
						Toast.LENGTH_SHORT).show();
			} else {
				// The same lone-zero rule as for the price; after "0." the string no longer equals
				// "0", so "0.5" can still be typed.
				if (discount.equals("0")) {
					discount = "" + number;
				} else {
					discount = discount + number;
				}
				tvDiscount.setText(discount);
			}

		}
	}

	/**
	 * Puts the highlighted background on the active field and the plain one on the other. Only
	 * calType 0 uses the dark images with white text; every other value, including ones
	 * setCalculator leaves unstyled, gets the light images with black text.
	 */
	private void setTextView() {
		if (calType == 0) {
			if (ischecked) {
				tvOriginalPrice.setBackgroundResource(R.drawable.cal2_s_s);
				tvDiscount.setBackgroundResource(R.drawable.cal2_s);

			} else {
				tvOriginalPrice.setBackgroundResource(R.drawable.cal2_s);
				tvDiscount.setBackgroundResource(R.drawable.cal2_s_s);

			}
			tvOriginalPrice.setTextColor(Color.WHITE);
			tvDiscount.setTextColor(Color.WHITE);

		} else {
			if (ischecked) {
				tvOriginalPrice.setBackgroundResource(R.drawable.a_cal2_s_s);
				tvDiscount.setBackgroundResource(R.drawable.a_cal2_s);

			} else {
				tvOriginalPrice.setBackgroundResource(R.drawable.a_cal2_s);
				tvDiscount.setBackgroundResource(R.drawable.a_cal2_s_s);

			}
			tvOriginalPrice.setTextColor(Color.BLACK);
			tvDiscount.setTextColor(Color.BLACK);
		}
	}
}
