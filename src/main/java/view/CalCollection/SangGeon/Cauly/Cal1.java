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

//일반 계산기
public class Cal1 extends Activity implements View.OnClickListener {
	/** Index i holds the id of digit i. */
	private static final int[] NUMBER_IDS = { R.id.ButtonCal1Number0,
			R.id.ButtonCal1Number1, R.id.ButtonCal1Number2,
			R.id.ButtonCal1Number3, R.id.ButtonCal1Number4,
			R.id.ButtonCal1Number5, R.id.ButtonCal1Number6,
			R.id.ButtonCal1Number7, R.id.ButtonCal1Number8,
			R.id.ButtonCal1Number9 };
	/** The keys drawn as btn_click_main2, next to the digits. */
	private static final int[] KEY_IDS = { R.id.ButtonCal1NumberDot,
			R.id.ButtonCal1Plus, R.id.ButtonCal1Minus, R.id.ButtonCal1Multiply,
			R.id.ButtonCal1Divide, R.id.ButtonCal1Equal };
	/** The keys drawn as btn_click_main3. */
	private static final int[] EDIT_IDS = { R.id.ButtonCal1Delete,
			R.id.ButtonCal1Clear };

	private int calType;
	private BannerAdView adView = null;
	private TextView tvResult;
	/** The number being typed, as raw digits with at most one dot; empty before the first digit. */
	private String input;
	/** The running total; null until an operator or = takes the first number. */
	private BigDecimal result;
	/** The operator waiting for its second number: '+', '-', '*', '/', or 0 for none. */
	private char operator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		int screenSize = Resolution.isSmallScreen(this);

		if (screenSize == 1) {
			setContentView(R.layout.a_cal1);
		} else if (screenSize == 2) {
			setContentView(R.layout.b_cal1);
		} else {
			setContentView(R.layout.cal1);
		}

		initAdFit();

		tvResult = (TextView) findViewById(R.id.TextViewCal1Result);
		setCalculator();
		setButtons();

		input = "";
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
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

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

	private void setCalculator() {

		getCalType();

		TableLayout layout = (TableLayout) findViewById(R.id.layout2);
		TableRow tbTitle = (TableRow) findViewById(R.id.TableRow_Title);
		TableLayout tlBackground = (TableLayout) findViewById(R.id.TableLayout_Background);

		// 0 is the dark theme; 1 and 2 share the light keys and differ in background and title.
		// Any other value leaves the layout's own look in place.
		if (calType == 0) {
			layout.setBackgroundColor(Color.BLACK);
			tlBackground.setBackgroundResource(R.drawable.background);
			tbTitle.setBackgroundResource(R.drawable.title);
			setColors(R.drawable.btn_click_title, R.drawable.btn_click_main2,
					R.drawable.btn_click_main3, R.drawable.cal2, Color.WHITE);
		} else if (calType == 1) {
			layout.setBackgroundColor(Color.WHITE);
			tlBackground.setBackgroundResource(R.drawable.a_background);
			tbTitle.setBackgroundResource(R.drawable.a_title);
			setColors(R.drawable.a_btn_click_title, R.drawable.a_btn_click_main2,
					R.drawable.a_btn_click_main3, R.drawable.a_cal2, Color.BLACK);
		} else if (calType == 2) {
			layout.setBackgroundColor(Color.WHITE);
			tlBackground.setBackgroundResource(R.drawable.b_background);
			tbTitle.setBackgroundResource(R.drawable.b_title);
			setColors(R.drawable.a_btn_click_title, R.drawable.a_btn_click_main2,
					R.drawable.a_btn_click_main3, R.drawable.a_cal2, Color.BLACK);
		}
	}

	private void setColors(int title, int main2, int main3, int display, int textColor) {
		int[] titleIds = { R.id.Button_Cal1_Back, R.id.Button_Main_Event };
		int[][] groups = { titleIds, NUMBER_IDS, KEY_IDS, EDIT_IDS };
		int[] drawables = { title, main2, main2, main3 };

		for (int i = 0; i < groups.length; i++) {
			for (int id : groups[i]) {
				Button button = (Button) findViewById(id);
				button.setBackgroundResource(drawables[i]);
				button.setTextColor(textColor);
			}
		}
		tvResult.setBackgroundResource(display);
		tvResult.setTextColor(textColor);
	}

	/**
	 * Reads the theme type from the myCalculator table into calType before any colors are applied.
	 */
	private void getCalType() {
		MyDatabase helper = new MyDatabase(Cal1.this);

		SQLiteDatabase db = helper.getReadableDatabase();

		Cursor cursor = db.query("myCalculator", Constants.CALCOL,
				null, null, null, null, null);

		while (cursor.moveToNext()) {
			calType = cursor.getInt(1);
		}
		cursor.close();
		db.close();
	}

	private void setButtons() {
		for (int[] ids : new int[][] { NUMBER_IDS, KEY_IDS, EDIT_IDS }) {
			for (int id : ids) {
				((Button) findViewById(id)).setOnClickListener(this);
			}
		}
		((Button) findViewById(R.id.Button_Cal1_Back)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		for (int i = 0; i < NUMBER_IDS.length; i++) {
			if (id == NUMBER_IDS[i]) {
				setValue(i);
				return;
			}
		}

		if (id == R.id.ButtonCal1NumberDot) {
			// One dot, and only after a digit, as in the other keypads.
			if (!input.contains(".") && input.length() != 0) {
				input = input + ".";
				setTextView();
			}
		} else if (id == R.id.ButtonCal1Delete) {
			if (input.length() != 0) {
				input = input.substring(0, input.length() - 1);
				setTextView();
			}
		} else if (id == R.id.ButtonCal1Clear) {
			input = "";
			result = null;
			operator = 0;
			setTextView();
		} else if (id == R.id.ButtonCal1Plus) {
			Cal('+');
		} else if (id == R.id.ButtonCal1Minus) {
			Cal('-');
		} else if (id == R.id.ButtonCal1Multiply) {
			Cal('*');
		} else if (id == R.id.ButtonCal1Divide) {
			Cal('/');
		} else if (id == R.id.ButtonCal1Equal) {
			Cal((char) 0);
		} else if (id == R.id.Button_Cal1_Back) {
			finish();
		}
	}

	/**
	 * Applies the pending operator to the total and the typed number, as a pocket calculator does,
	 * then leaves next waiting (0 for =). Without a typed number it only swaps the operator, so
	 * 2 + × 3 multiplies. A digit typed after = starts a new total, since no operator waits.
	 */
	private void Cal(char next) {
		if (input.length() != 0) {
			BigDecimal value = new BigDecimal(input);

			if (operator == '/' && value.signum() == 0) {
				Toast.makeText(this, "0으로 나눌 수 없습니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			// Every step is rounded to the 16 digits of DECIMAL64, so 1 ÷ 3 cannot throw.
			if (operator == '+') {
				result = result.add(value, MathContext.DECIMAL64);
			} else if (operator == '-') {
				result = result.subtract(value, MathContext.DECIMAL64);
			} else if (operator == '*') {
				result = result.multiply(value, MathContext.DECIMAL64);
			} else if (operator == '/') {
				result = result.divide(value, MathContext.DECIMAL64);
			} else {
				result = value;
			}
			input = "";
		} else if (result == null) {
			Toast.makeText(this, "숫자를 입력해주세요", Toast.LENGTH_SHORT).show();
			return;
		}
		operator = next;
		setTextView();
	}

	/**
	 * Appends one digit to the typed number and shows it.
	 */
	private void setValue(int number) {
		if (input.length() > 11) {
			Toast.makeText(this, "숫자는 최대 12자리까지 입력이 가능합니다.",
					Toast.LENGTH_SHORT).show();
		} else {
			// A lone "0" is replaced rather than extended, so no leading zero builds up.
			if (input.equals("0")) {
				input = "" + number;
			} else {
				input = input + number;
			}
			setTextView();
		}
	}

	/**
	 * Shows the typed number while there is one, else the total, else 0. Whole parts are grouped
	 * by thousands; a typed fraction is shown as typed, so "12." and "0.50" keep their dot and
	 * zeros, while a total drops trailing zeros: 12.5 + 7.5 shows "20".
	 */
	private void setTextView() {
		DecimalFormat format = new DecimalFormat(
				"###,###,###,###,###,###,###,###,##0.################");

		if (input.length() != 0) {
			int dot = input.indexOf('.');
			String whole = dot < 0 ? input : input.substring(0, dot);
			tvResult.setText(format.format(new BigDecimal(whole))
					+ (dot < 0 ? "" : input.substring(dot)));
		} else if (result != null) {
			tvResult.setText(format.format(result));
		} else {
			tvResult.setText("0");
		}
	}
}
