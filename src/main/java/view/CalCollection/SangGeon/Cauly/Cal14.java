/*
 * Runs a fuel-economy calculator screen. The user enters a fuel payment, a price per liter and a
 * distance on an on-screen keypad, and the screen shows the liters bought and the distance per
 * liter. onCreate picks a layout, starts a banner ad, reads a stored theme number from the local
 * database and applies matching backgrounds, then makes this activity the one click listener for
 * every field and key. The three inputs are kept as raw digit strings, and their text views show
 * comma-grouped copies. ischecked chooses which field the keypad, the delete key and the highlight
 * act on.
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

import java.text.DecimalFormat;

/**
 * Acts as its own click listener, so onClick routes every key and field tap by view id.
 */
public class Cal14 extends Activity implements View.OnClickListener{

	/**
	 * Raw digits of the fuel payment with no separators, at most 9 characters, so Integer.parseInt
	 * in Cal cannot overflow (999,999,999 is below the int maximum). An empty string means nothing
	 * has been entered yet.
	 */
	private String money = "";
	/**
	 * Raw digits of the price per liter, at most 5 characters. It is empty until a digit is
	 * entered.
	 */
	private String oneLiter = "";
	/**
	 * Raw digits of the distance, at most 7 characters. It is empty until a digit is entered.
	 */
	private String distance = "";
	/**
	 * Index of the input field being edited: 0 for the payment, 1 for the price per liter, 2 for
	 * the distance. It starts at 0, so the first digits go to the payment field.
	 */
	private int ischecked = 0;
	private TextView tvMoney;
	private TextView tvOneLiter;
	private TextView tvDistance;
	/**
	 * Theme number read by getCalType. 0 is the dark look and 1 and 2 are light looks. It stays 0
	 * if the table has no rows.
	 */
	private int calType;
	/**
	 * Set to null in onDestroy so that later onResume or onPause calls skip the ad.
	 */
	private BannerAdView adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The returned code picks the layout: 1 and 2 choose the two alternative layouts, and any
		// other value uses the default one.
		int type = Resolution.isSmallScreen(this);
		if(type==1)
			setContentView(R.layout.a_cal14);
		else if(type==2)
			setContentView(R.layout.b_cal14);
		else
			setContentView(R.layout.cal14);

		// The ad view must come from the layout that setContentView has just inflated.
		initAdFit();

		// Must run before setButtons, because it assigns tvMoney, tvOneLiter and tvDistance, which
		// setButtons dereferences.
		setCalculator();

		setButtons();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check covers the state after onDestroy has released the view.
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
		if (adView != null) {
			adView.destroy();
			// Dropping the reference makes the null checks in onResume and onPause skip the
			// destroyed view.
			adView = null;
		}
	}

	private void initAdFit() {
		adView = (BannerAdView) findViewById(R.id.adview);
		// All three callbacks are empty, so a failed ad load leaves the screen unchanged.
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
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
        adView.setVisibility(View.VISIBLE);
		// Makes the banner visible and then starts loading the ad.
		adView.loadAd();
	}

	// 계산기 타입 검색
	private void getCalType() {
		// Opens a new helper and database on each call. Both the cursor and the database are
		// closed before the method returns.
		MyDatabase helper = new MyDatabase(this);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null,	null);
		// Every row overwrites calType, so the value from the last row the cursor returns wins.
		// Column index 1 is the second column of the Constants.CALCOL projection.
		while (cursor.moveToNext())
			calType = cursor.getInt(1);
		cursor.close();
		db.close();
	}

	
	// 계산기 전체에 배경
	private void setCalculator() {
		// Loads calType first, because every branch below depends on it.
		getCalType();

		// Looks up every themed view by id. The keypad buttons are looked up again in setButtons.
		TableLayout table = (TableLayout) findViewById(R.id.layout2);
		TableRow tableRow = (TableRow) findViewById(R.id.TableRow_Title);
		Button backBtn = (Button) findViewById(R.id.Button_Cal14_Back);
		TableLayout tableBg = (TableLayout) findViewById(R.id.TableLayout_Background);
		tvMoney = (TextView) findViewById(R.id.TextView_Cal14_Money);
		tvOneLiter = (TextView) findViewById(R.id.TextView_Cal14_1LiterMoney);
		tvDistance = (TextView) findViewById(R.id.TextView_Cal14_Distance);
		TextView amountTv = (TextView) findViewById(R.id.TextView_Cal14_Amount);
		TextView resultTv = (TextView) findViewById(R.id.TextView_Cal14_Result);
		Button button0 = (Button) findViewById(R.id.ButtonCal14Number0);
		Button button1 = (Button) findViewById(R.id.ButtonCal14Number1);
		Button button2 = (Button) findViewById(R.id.ButtonCal14Number2);
		Button button3 = (Button) findViewById(R.id.ButtonCal14Number3);
		Button button4 = (Button) findViewById(R.id.ButtonCal14Number4);
		Button button5 = (Button) findViewById(R.id.ButtonCal14Number5);
		Button button6 = (Button) findViewById(R.id.ButtonCal14Number6);
		Button button7 = (Button) findViewById(R.id.ButtonCal14Number7);
		Button button8 = (Button) findViewById(R.id.ButtonCal14Number8);
		Button button9 = (Button) findViewById(R.id.ButtonCal14Number9);
		Button button_dot = (Button) findViewById(R.id.ButtonCal14NumberDot);
		Button button_cal = (Button) findViewById(R.id.ButtonCal14Cal);
		Button button_delete = (Button) findViewById(R.id.ButtonCal14Delete);

		//검정어두운계산기
		if (calType==0) {
			// Dark theme: black table, plain drawables and white text. The payment field gets the
			// selected-style background because ischecked starts at 0.
			table.setBackgroundColor(Color.BLACK);
			tableBg.setBackgroundResource(R.drawable.background);
			tableRow.setBackgroundResource(R.drawable.title);
			backBtn.setBackgroundResource(R.drawable.btn_click_title);

			backBtn.setTextColor(Color.WHITE);
			tvMoney.setBackgroundResource(R.drawable.cal2_s_s);
			tvMoney.setTextColor(Color.WHITE);
			tvOneLiter.setBackgroundResource(R.drawable.cal2);
			tvOneLiter.setTextColor(Color.WHITE);
			tvDistance.setBackgroundResource(R.drawable.cal2);
			tvDistance.setTextColor(Color.WHITE);
			resultTv.setBackgroundResource(R.drawable.cal2);
			resultTv.setTextColor(Color.WHITE);
			amountTv.setBackgroundResource(R.drawable.cal2);
			amountTv.setTextColor(Color.WHITE);
			button0.setBackgroundResource(R.drawable.btn_click_main2);
			button1.setBackgroundResource(R.drawable.btn_click_main2);
			button2.setBackgroundResource(R.drawable.btn_click_main2);
			button3.setBackgroundResource(R.drawable.btn_click_main2);
			button4.setBackgroundResource(R.drawable.btn_click_main2);
			button5.setBackgroundResource(R.drawable.btn_click_main2);
			button6.setBackgroundResource(R.drawable.btn_click_main2);
			button7.setBackgroundResource(R.drawable.btn_click_main2);
			button8.setBackgroundResource(R.drawable.btn_click_main2);
			button9.setBackgroundResource(R.drawable.btn_click_main2);
			button0.setTextColor(Color.WHITE);
			button1.setTextColor(Color.WHITE);
			button2.setTextColor(Color.WHITE);
			button3.setTextColor(Color.WHITE);
			button4.setTextColor(Color.WHITE);
			button5.setTextColor(Color.WHITE);
			button6.setTextColor(Color.WHITE);
			button7.setTextColor(Color.WHITE);
			button8.setTextColor(Color.WHITE);
			button9.setTextColor(Color.WHITE);

			button_cal.setBackgroundResource(R.drawable.btn_click_main2);
			button_delete.setBackgroundResource(R.drawable.btn_click_main3);
			button_dot.setBackgroundResource(R.drawable.btn_click_main3);

			button_cal.setTextColor(Color.WHITE);
			button_delete.setTextColor(Color.WHITE);
			button_dot.setTextColor(Color.WHITE);
		}
		else if (calType==1) {//흰배경
			// The first light theme: white table, a-prefixed drawables and black text.
			table.setBackgroundColor(Color.WHITE);
			tableBg.setBackgroundResource(R.drawable.a_background);
			tableRow.setBackgroundResource(R.drawable.a_title);
			backBtn.setBackgroundResource(R.drawable.a_btn_click_title);

			backBtn.setTextColor(Color.BLACK);
			tvMoney.setBackgroundResource(R.drawable.a_cal2_s_s);
			tvMoney.setTextColor(Color.BLACK);
			tvOneLiter.setBackgroundResource(R.drawable.a_cal2_s);
			tvOneLiter.setTextColor(Color.BLACK);
			tvDistance.setBackgroundResource(R.drawable.a_cal2_s);
			tvDistance.setTextColor(Color.BLACK);
			resultTv.setBackgroundResource(R.drawable.a_cal2);
			resultTv.setTextColor(Color.BLACK);
			amountTv.setBackgroundResource(R.drawable.a_cal2);
			amountTv.setTextColor(Color.BLACK);
			button0.setBackgroundResource(R.drawable.a_btn_click_main2);
			button1.setBackgroundResource(R.drawable.a_btn_click_main2);
			button2.setBackgroundResource(R.drawable.a_btn_click_main2);
			button3.setBackgroundResource(R.drawable.a_btn_click_main2);
			button4.setBackgroundResource(R.drawable.a_btn_click_main2);
			button5.setBackgroundResource(R.drawable.a_btn_click_main2);
			button6.setBackgroundResource(R.drawable.a_btn_click_main2);
			button7.setBackgroundResource(R.drawable.a_btn_click_main2);
			button8.setBackgroundResource(R.drawable.a_btn_click_main2);
			button9.setBackgroundResource(R.drawable.a_btn_click_main2);
			button0.setTextColor(Color.BLACK);
			button1.setTextColor(Color.BLACK);
			button2.setTextColor(Color.BLACK);
			button3.setTextColor(Color.BLACK);
			button4.setTextColor(Color.BLACK);
			button5.setTextColor(Color.BLACK);
			button6.setTextColor(Color.BLACK);
			button7.setTextColor(Color.BLACK);
			button8.setTextColor(Color.BLACK);
			button9.setTextColor(Color.BLACK);

			button_cal.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			button_dot.setBackgroundResource(R.drawable.a_btn_click_main3);

			button_cal.setTextColor(Color.BLACK);
			button_delete.setTextColor(Color.BLACK);
			button_dot.setTextColor(Color.BLACK);
		}
		else if (calType==2) {
			// The second light theme matches theme 1 except for the page background and the title
			// row drawables. A calType other than 0, 1 or 2 matches no branch and keeps the
			// layout's own styling.
			table.setBackgroundColor(Color.WHITE);
			tableBg.setBackgroundResource(R.drawable.b_background);
			tableRow.setBackgroundResource(R.drawable.b_title);
			backBtn.setBackgroundResource(R.drawable.a_btn_click_title);

			backBtn.setTextColor(Color.BLACK);
			tvMoney.setBackgroundResource(R.drawable.a_cal2_s_s);
			tvMoney.setTextColor(Color.BLACK);
			tvOneLiter.setBackgroundResource(R.drawable.a_cal2_s);
			tvOneLiter.setTextColor(Color.BLACK);
			tvDistance.setBackgroundResource(R.drawable.a_cal2_s);
			tvDistance.setTextColor(Color.BLACK);
			resultTv.setBackgroundResource(R.drawable.a_cal2);
			resultTv.setTextColor(Color.BLACK);
			amountTv.setBackgroundResource(R.drawable.a_cal2);
			amountTv.setTextColor(Color.BLACK);
			button0.setBackgroundResource(R.drawable.a_btn_click_main2);
			button1.setBackgroundResource(R.drawable.a_btn_click_main2);
			button2.setBackgroundResource(R.drawable.a_btn_click_main2);
			button3.setBackgroundResource(R.drawable.a_btn_click_main2);
			button4.setBackgroundResource(R.drawable.a_btn_click_main2);
			button5.setBackgroundResource(R.drawable.a_btn_click_main2);
			button6.setBackgroundResource(R.drawable.a_btn_click_main2);
			button7.setBackgroundResource(R.drawable.a_btn_click_main2);
			button8.setBackgroundResource(R.drawable.a_btn_click_main2);
			button9.setBackgroundResource(R.drawable.a_btn_click_main2);
			button0.setTextColor(Color.BLACK);
			button1.setTextColor(Color.BLACK);
			button2.setTextColor(Color.BLACK);
			button3.setTextColor(Color.BLACK);
			button4.setTextColor(Color.BLACK);
			button5.setTextColor(Color.BLACK);
			button6.setTextColor(Color.BLACK);
			button7.setTextColor(Color.BLACK);
			button8.setTextColor(Color.BLACK);
			button9.setTextColor(Color.BLACK);

			button_cal.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			button_dot.setBackgroundResource(R.drawable.a_btn_click_main3);

			button_cal.setTextColor(Color.BLACK);
			button_delete.setTextColor(Color.BLACK);
			button_dot.setTextColor(Color.BLACK);
		}
	}

	// 선택된 텍스트뷰 배경 변경
	private void setTextView() {
		// Gives the active field the double-suffix (_s_s) drawable and the other two the
		// single-suffix drawable. Theme 0 uses the dark set. Every other calType, including 1 and
		// 2, uses the a-prefixed set. Text colours are reapplied along with the backgrounds.
		if (calType==0) { //검정어두운계산기
			switch (ischecked) {
			case 0:
				tvMoney.setBackgroundResource(R.drawable.cal2_s_s);
				tvOneLiter.setBackgroundResource(R.drawable.cal2_s);
				tvDistance.setBackgroundResource(R.drawable.cal2_s);
				break;
			case 1:
				tvMoney.setBackgroundResource(R.drawable.cal2_s);
				tvOneLiter.setBackgroundResource(R.drawable.cal2_s_s);
				tvDistance.setBackgroundResource(R.drawable.cal2_s);
				break;
			case 2:
				tvMoney.setBackgroundResource(R.drawable.cal2_s);
				tvOneLiter.setBackgroundResource(R.drawable.cal2_s);
				tvDistance.setBackgroundResource(R.drawable.cal2_s_s);
				break;
			}
			tvMoney.setTextColor(Color.WHITE);
			tvOneLiter.setTextColor(Color.WHITE);
			tvDistance.setTextColor(Color.WHITE);
		}
		else {
			switch (ischecked) {
			case 0:
				tvMoney.setBackgroundResource(R.drawable.a_cal2_s_s);
				tvOneLiter.setBackgroundResource(R.drawable.a_cal2_s);
				tvDistance.setBackgroundResource(R.drawable.a_cal2_s);
				break;
			case 1:
				tvMoney.setBackgroundResource(R.drawable.a_cal2_s);
				tvOneLiter.setBackgroundResource(R.drawable.a_cal2_s_s);
				tvDistance.setBackgroundResource(R.drawable.a_cal2_s);
				break;
			case 2:
				tvMoney.setBackgroundResource(R.drawable.a_cal2_s);
				tvOneLiter.setBackgroundResource(R.drawable.a_cal2_s);
				tvDistance.setBackgroundResource(R.drawable.a_cal2_s_s);
				break;
			}
			tvMoney.setTextColor(Color.BLACK);
			tvOneLiter.setTextColor(Color.BLACK);
			tvDistance.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Registers this activity for the three input fields, the back button, the ten digit keys, the
	 * dot, the delete key and the calculate key. The input fields are assigned in setCalculator.
	 */
	private void setButtons() {
		// 텍스트뷰
		tvMoney.setOnClickListener(this);
		tvOneLiter.setOnClickListener(this);
		tvDistance.setOnClickListener(this);

		// 종료버튼
		Button backBtn = (Button) findViewById(R.id.Button_Cal14_Back);
		backBtn.setOnClickListener(this);

		Button button0 = (Button) findViewById(R.id.ButtonCal14Number0);
		Button button1 = (Button) findViewById(R.id.ButtonCal14Number1);
		Button button2 = (Button) findViewById(R.id.ButtonCal14Number2);
		Button button3 = (Button) findViewById(R.id.ButtonCal14Number3);
		Button button4 = (Button) findViewById(R.id.ButtonCal14Number4);
		Button button5 = (Button) findViewById(R.id.ButtonCal14Number5);
		Button button6 = (Button) findViewById(R.id.ButtonCal14Number6);
		Button button7 = (Button) findViewById(R.id.ButtonCal14Number7);
		Button button8 = (Button) findViewById(R.id.ButtonCal14Number8);
		Button button9 = (Button) findViewById(R.id.ButtonCal14Number9);

		button0.setOnClickListener(this);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);

		Button button_dot = (Button) findViewById(R.id.ButtonCal14NumberDot);
		button_dot.setOnClickListener(this);

		Button button_delete = (Button) findViewById(R.id.ButtonCal14Delete);
		button_delete.setOnClickListener(this);

		Button button_cal = (Button) findViewById(R.id.ButtonCal14Cal);
		button_cal.setOnClickListener(this);
	}

	/**
	 * Tapping a field only changes ischecked and the highlight. Digit keys pass their value to
	 * setValue, and the other keys are handled here.
	 */
	@Override
	public void onClick(View v) {
		// Each of the three field taps sets ischecked to that field's index and calls setTextView
		// to move the highlight.
		if (v.getId()==R.id.TextView_Cal14_Money) {
			ischecked = 0;
			setTextView();
		}
		else if (v.getId()==R.id.TextView_Cal14_1LiterMoney) {
			ischecked = 1;
			setTextView();
		}
		else if (v.getId()==R.id.TextView_Cal14_Distance) {
			ischecked = 2;
			setTextView();
		}
		else if (v.getId()==R.id.Button_Cal14_Back) {
			finish();
		}
		else if (v.getId()==R.id.ButtonCal14Number0) {
			setValue(0);
		}
		else if (v.getId()==R.id.ButtonCal14Number1) {
			setValue(1);
		}
		else if (v.getId()==R.id.ButtonCal14Number2) {
			setValue(2);
		}
		else if (v.getId()==R.id.ButtonCal14Number3) {
			setValue(3);
		}
		else if (v.getId()==R.id.ButtonCal14Number4) {
			setValue(4);
		}
		else if (v.getId()==R.id.ButtonCal14Number5) {
			setValue(5);
		}
		else if (v.getId()==R.id.ButtonCal14Number6) {
			setValue(6);
		}
		else if (v.getId()==R.id.ButtonCal14Number7) {
			setValue(7);
		}
		else if (v.getId()==R.id.ButtonCal14Number8) {
			setValue(8);
		}
		else if (v.getId()==R.id.ButtonCal14Number9) {
			setValue(9);
		}
		else if (v.getId()==R.id.ButtonCal14Delete) {
			// Delete removes the last raw digit of the active field only. Nothing happens when
			// that field is already empty.
			if (ischecked==0) { // 주유금액(원)
				if (money.length()!=0) {
					money = money.substring(0, money.length()-1);
					// An emptied string is shown directly instead of being formatted, because
					// Double.parseDouble would throw on an empty string. For example, deleting
					// from "1234" leaves "123", which is shown as "123", and deleting from "1"
					// shows an empty field.
					if (money.length()==0) // TextView 업데이트
						tvMoney.setText(money);
					else {
						// Groups digits in threes for display only. For example, "1234567" is
						// shown as "1,234,567", while money keeps the plain digits.
						DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
						tvMoney.setText(df.format(Double.parseDouble(money)));
					}
				}
			}
			else if (ischecked==1) { // 1L당가격(원)
				if (oneLiter.length()!=0) {
					oneLiter = oneLiter.substring(0, oneLiter.length()-1);
					if (oneLiter.length()==0) // TextView 업데이트
						tvOneLiter.setText(oneLiter);
					else {
						DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
						tvOneLiter.setText(df.format(Double.parseDouble(oneLiter)));
					}
				}
			}
			else if (ischecked==2) { // 주행거리(km)
				if (distance.length()!=0) {
					distance = distance.substring(0, distance.length()-1);
					if (distance.length()==0) // TextView 업데이트
						tvDistance.setText(distance);
					else {
						DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
						tvDistance.setText(df.format(Double.parseDouble(distance)));
					}
				}
			}
		}
		else if (v.getId()==R.id.ButtonCal14NumberDot) {
			// The dot key never changes any input. It only shows a toast saying the active field
			// does not accept a decimal point, so all three inputs stay whole numbers.
			if (ischecked==0) { // 주유금액(원)
				Toast.makeText(this, "'주유금액(원)'에는 소수점 입력이 불가능 합니다.", Toast.LENGTH_SHORT).show();
			}
			else if (ischecked==1) { // 1L당가격(원)
				Toast.makeText(this, "'1L당가격(원)'에는 소수점 입력이 불가능 합니다.", Toast.LENGTH_SHORT).show();
			}
			else { // 주행거리(km)
				Toast.makeText(this, "'주행거리(km)'에는 소수점 입력이 불가능 합니다.", Toast.LENGTH_SHORT).show();
			}
		}
		else if (v.getId()==R.id.ButtonCal14Cal) {
			// Cal reads the raw strings, not the formatted text in the views.
			Cal();
		}
	}

	/**
	 * Checks the fields in order (payment, then price, then distance) and reports only the first
	 * problem. It checks empty strings first, then values of zero, and only then divides.
	 */
	private void Cal() {
		if (money.length()==0) {
			Toast.makeText(this, "'주유금액(원)'을 입력해 주세요.", Toast.LENGTH_SHORT).show();
		}
		else if (oneLiter.length()==0) {
			Toast.makeText(this, "'1L당금액(원)'을 입력해 주세요.", Toast.LENGTH_SHORT).show();
		}
		else if (distance.length()==0) {
			Toast.makeText(this, "'주행거리(km)'를 입력해 주세요.", Toast.LENGTH_SHORT).show();
		}
		else {
			// parseInt works here because the strings hold only digits and are capped at 9, 5 and
			// 7 characters.
			int moneyValue = Integer.parseInt(money);
			int oneLiterValue = Integer.parseInt(oneLiter);
			int distanceValue = Integer.parseInt(distance);

			// A value of zero is possible only when the string is exactly "0", since setValue
			// replaces a lone leading zero. Rejecting zeros keeps both divisions below finite.
			if (moneyValue==0) {
				Toast.makeText(this, "'주유금액(원)'을 입력해 주세요.", Toast.LENGTH_SHORT).show();
			}
			else if (oneLiterValue==0) {
				Toast.makeText(this, "'1L당금액(원)'을 입력해 주세요.", Toast.LENGTH_SHORT).show();
			}
			else if (distanceValue==0) {
				Toast.makeText(this, "'주행거리(km)'를 입력해 주세요.", Toast.LENGTH_SHORT).show();
			}
			else {
				// Shows up to two decimals and drops trailing zeros, so 31.25 prints as "31.25"
				// and 16.0 prints as "16".
				DecimalFormat df = new DecimalFormat("###,###,###,###,##0.##");
				TextView amountTv = (TextView) findViewById(R.id.TextView_Cal14_Amount);
				// The cast makes this a floating-point division. For example, a payment of 50000
				// at 1600 per liter gives 31.25 liters.
				double amount = (double) moneyValue / oneLiterValue;
				amountTv.setText(df.format(amount));
				TextView resultTv = (TextView) findViewById(R.id.TextView_Cal14_Result);
				// Distance divided by liters gives distance per liter. For example, 500 / 31.25 =
				// 16. This equals distance × price ÷ payment.
				resultTv.setText(df.format(distanceValue / amount));
			}
		}
	}

	/**
	 * Appends one digit to the field chosen by ischecked and redisplays it with comma grouping.
	 * When the field is already full, it shows a toast instead and leaves the string unchanged.
	 */
	private void setValue(int value) {
		if (ischecked==0) {
			// A length above 8 blocks the digit, so at most 9 digits are ever stored.
			if (money.length()>8) {
				Toast.makeText(this, "'주유금액(원)'은 최대 9자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
			}
			else {
				// A lone "0" is replaced instead of extended, so no leading zeros build up. Typing
				// 0 then 5 gives "5", and typing 0 then 0 stays "0".
				if (money.equals("0"))
					money = value+"";
				else
					money += value+"";
				// Parsing as a double is only for display. For example, "1500000" is shown as
				// "1,500,000".
				DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
				tvMoney.setText(df.format(Double.parseDouble(money)));
			}
		}
		else if (ischecked==1) {
			// A length above 4 blocks the digit, so the price per liter holds at most 5 digits, as
			// the toast says.
			if (oneLiter.length()>4) {
				Toast.makeText(this, "'1L당가격(원)'은 최대 5자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
			}
			else {
				if (oneLiter.equals("0"))
					oneLiter = value+"";
				else
					oneLiter += value+"";
				DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
				tvOneLiter.setText(df.format(Double.parseDouble(oneLiter)));
			}
		}
		else if (ischecked==2) {
			// A length above 6 blocks the digit, so the distance holds at most 7 digits. When
			// ischecked is outside 0 to 2, none of the branches run and the digit is ignored.
			if (distance.length()>6) {
				Toast.makeText(this, "'주행거리(km)'는 최대 7자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
			}
			else {
				if (distance.equals("0")) 
					distance = value+"";
				else
					distance += value+"";
				DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
				tvDistance.setText(df.format(Double.parseDouble(distance)));
			}
		}
	}
}
