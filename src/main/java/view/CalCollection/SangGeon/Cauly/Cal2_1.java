/*
 * Converts a length typed on an on-screen keypad from one of thirteen units to another and shows
 * the result. onCreate picks a layout by screen class, starts the banner ad, reads the stored
 * theme number into calType, styles every view from it, fills both unit spinners and routes all
 * button clicks to onClick. Digit, dot and delete presses edit the sFrom string. The calculate
 * button parses sFrom and converts it through centimetres using the VALUE table. calType is shared
 * state: it is read both when the theme is applied and each time DataAdapter draws a spinner row.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.Resolution;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Cal2_1 extends Activity implements View.OnClickListener {

	/**
	 * Raw input as typed. It never starts with ".", holds at most one ".", and has at most 12
	 * digits, plus possibly a trailing dot, so Cal() can parse it directly.
	 */
	private String sFrom = "";

	/**
	 * Source-unit spinner; its selected position is used directly as an index into VALUE.
	 */
	private Spinner spinKind1;

	/**
	 * Target-unit spinner, indexed into VALUE the same way as spinKind1.
	 */
	private Spinner spinKind2;

	/**
	 * Banner view driven by the lifecycle methods below; set to null after destroy so later calls
	 * skip it.
	 */
	private BannerAdView adView = null;

	/**
	 * Theme number read from the database by getCalType; it stays 0 when no row is found.
	 */
	private int calType;

	// 1 센티미터를 각 단위로 환산한 값
	double[] VALUE = { 10.0, 1.0, 0.01, 1e-05, 0.393700787,
			0.032808399, 0.010936133, 6.2137e-06, 0.033,
			0.0055, 9.16666667e-05, 2.5462963e-05, 5.39956803e-06 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Values 1 and 2 pick the a_ and b_ layouts, and any other value falls back to the default
		// layout, so every view id looked up later must exist in all three layouts.
		int resolution = Resolution.isSmallScreen(Cal2_1.this);
		if (resolution == 1) {
			setContentView(R.layout.a_cal2_1);
		} else if (resolution == 2) {
			setContentView(R.layout.b_cal2_1);
		} else {
			setContentView(R.layout.cal2_1);
		}

		// 카카오 애드핏 추가
		initAdFit();

		// setCalculator must run first, because it loads calType before the views are styled and
		// before the spinner rows are drawn with that value.
		setCalculator();
		setSpinner();
		setButtons();
		setTitle();
	}

	// 카카오 애드핏 생명 주기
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
			// Clearing the reference makes onResume and onPause skip a view that has already been
			// destroyed.
			adView = null;
		}
	}

	// 카카오 애드핏 초기화
	private void initAdFit() {
		// The cast assumes every layout variant has a BannerAdView with this id; without one,
		// setAdListener would throw.
		adView = (BannerAdView) findViewById(R.id.adview);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdFailed(int errorCode) {

			}

			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdClicked() {

			}
		});
		// The client id has to be set before loadAd asks for a banner.
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}

	/**
	 * Loads calType and then restyles the window, keypad, spinners and display fields with one of
	 * three drawable and colour sets; for any other calType the layout's own styling is left
	 * untouched.
	 */
	private void setCalculator() {
		getCalType();
		TableLayout tl2 = (TableLayout) findViewById(R.id.layout2);
		TableRow tr_title = (TableRow) findViewById(R.id.TableRow_Title);
		Button btn_back = (Button) findViewById(R.id.Button_Cal2_1_Back);
		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout_Background);
		Button button_0 = (Button) findViewById(R.id.ButtonCal2_1Number0);
		Button button_1 = (Button) findViewById(R.id.ButtonCal2_1Number1);
		Button button_2 = (Button) findViewById(R.id.ButtonCal2_1Number2);
		Button button_3 = (Button) findViewById(R.id.ButtonCal2_1Number3);
		Button button_4 = (Button) findViewById(R.id.ButtonCal2_1Number4);
		Button button_5 = (Button) findViewById(R.id.ButtonCal2_1Number5);
		Button button_6 = (Button) findViewById(R.id.ButtonCal2_1Number6);
		Button button_7 = (Button) findViewById(R.id.ButtonCal2_1Number7);
		Button button_8 = (Button) findViewById(R.id.ButtonCal2_1Number8);
		Button button_9 = (Button) findViewById(R.id.ButtonCal2_1Number9);
		Button button_cal = (Button) findViewById(R.id.ButtonCal2_1Cal);
		Button button_dot = (Button) findViewById(R.id.ButtonCal2_1NumberDot);
		Button button_delete = (Button) findViewById(R.id.ButtonCal2_1Delete);
		Spinner spinner_from = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
		Spinner spinner_to = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
		TextView textView_from = (TextView) findViewById(R.id.TextViewCal2_1FROM);
		TextView textView_to = (TextView) findViewById(R.id.TextViewCal2_1TO);
		Button mainEvent = (Button) findViewById(R.id.Button_Main_Event);

		// Theme 0 is the dark set: white text on the plain drawables, with a black inner table.
		if (calType == 0) {
			tl2.setBackgroundColor(Color.BLACK);
			tl.setBackgroundResource(R.drawable.background);
			tr_title.setBackgroundResource(R.drawable.title);
			btn_back.setBackgroundResource(R.drawable.btn_click_title);
			btn_back.setTextColor(Color.WHITE);
			button_0.setBackgroundResource(R.drawable.btn_click_main2);
			button_1.setBackgroundResource(R.drawable.btn_click_main2);
			button_2.setBackgroundResource(R.drawable.btn_click_main2);
			button_3.setBackgroundResource(R.drawable.btn_click_main2);
			button_4.setBackgroundResource(R.drawable.btn_click_main2);
			button_5.setBackgroundResource(R.drawable.btn_click_main2);
			button_6.setBackgroundResource(R.drawable.btn_click_main2);
			button_7.setBackgroundResource(R.drawable.btn_click_main2);
			button_8.setBackgroundResource(R.drawable.btn_click_main2);
			button_9.setBackgroundResource(R.drawable.btn_click_main2);
			button_0.setTextColor(Color.WHITE);
			button_1.setTextColor(Color.WHITE);
			button_2.setTextColor(Color.WHITE);
			button_3.setTextColor(Color.WHITE);
			button_4.setTextColor(Color.WHITE);
			button_5.setTextColor(Color.WHITE);
			button_6.setTextColor(Color.WHITE);
			button_7.setTextColor(Color.WHITE);
			button_8.setTextColor(Color.WHITE);
			button_9.setTextColor(Color.WHITE);
			button_cal.setBackgroundResource(R.drawable.btn_click_main2);
			button_dot.setBackgroundResource(R.drawable.btn_click_main2);
			button_delete.setBackgroundResource(R.drawable.btn_click_main3);
			button_cal.setTextColor(Color.WHITE);
			button_dot.setTextColor(Color.WHITE);
			button_delete.setTextColor(Color.WHITE);
			spinner_from.setBackgroundResource(R.drawable.cal2_s);
			spinner_to.setBackgroundResource(R.drawable.cal2_s);
			textView_from.setBackgroundResource(R.drawable.cal2_s_s);
			textView_to.setBackgroundResource(R.drawable.cal2_s);
			textView_from.setTextColor(Color.WHITE);
			textView_to.setTextColor(Color.WHITE);
			mainEvent.setBackgroundResource(R.drawable.btn_click_title);
			mainEvent.setTextColor(Color.WHITE);
		} else if (calType == 1) {
			tl2.setBackgroundColor(Color.WHITE);
			tl.setBackgroundResource(R.drawable.a_background);
			tr_title.setBackgroundResource(R.drawable.a_title);
			btn_back.setBackgroundResource(R.drawable.a_btn_click_title);
			btn_back.setTextColor(Color.BLACK);
			button_0.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_1.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_2.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_3.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_4.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_5.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_6.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_7.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_8.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_9.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_0.setTextColor(Color.BLACK);
			button_1.setTextColor(Color.BLACK);
			button_2.setTextColor(Color.BLACK);
			button_3.setTextColor(Color.BLACK);
			button_4.setTextColor(Color.BLACK);
			button_5.setTextColor(Color.BLACK);
			button_6.setTextColor(Color.BLACK);
			button_7.setTextColor(Color.BLACK);
			button_8.setTextColor(Color.BLACK);
			button_9.setTextColor(Color.BLACK);
			button_cal.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_dot.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			button_cal.setTextColor(Color.BLACK);
			button_dot.setTextColor(Color.BLACK);
			button_delete.setTextColor(Color.BLACK);
			spinner_from.setBackgroundResource(R.drawable.a_cal2_s);
			spinner_to.setBackgroundResource(R.drawable.a_cal2_s);
			textView_from.setBackgroundResource(R.drawable.a_cal2_s_s);
			textView_to.setBackgroundResource(R.drawable.a_cal2_s);
			textView_from.setTextColor(Color.BLACK);
			textView_to.setTextColor(Color.BLACK);
			mainEvent.setBackgroundResource(R.drawable.a_btn_click_title);
			mainEvent.setTextColor(Color.BLACK);
		} else if (calType == 2) {
			tl2.setBackgroundColor(Color.WHITE);
			tl.setBackgroundResource(R.drawable.b_background);
			tr_title.setBackgroundResource(R.drawable.b_title);
			btn_back.setBackgroundResource(R.drawable.a_btn_click_title);
			btn_back.setTextColor(Color.BLACK);
			button_0.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_1.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_2.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_3.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_4.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_5.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_6.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_7.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_8.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_9.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_0.setTextColor(Color.BLACK);
			button_1.setTextColor(Color.BLACK);
			button_2.setTextColor(Color.BLACK);
			button_3.setTextColor(Color.BLACK);
			button_4.setTextColor(Color.BLACK);
			button_5.setTextColor(Color.BLACK);
			button_6.setTextColor(Color.BLACK);
			button_7.setTextColor(Color.BLACK);
			button_8.setTextColor(Color.BLACK);
			button_9.setTextColor(Color.BLACK);
			button_cal.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_dot.setBackgroundResource(R.drawable.a_btn_click_main2);
			button_delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			button_cal.setTextColor(Color.BLACK);
			button_dot.setTextColor(Color.BLACK);
			button_delete.setTextColor(Color.BLACK);
			spinner_from.setBackgroundResource(R.drawable.a_cal2_s);
			spinner_to.setBackgroundResource(R.drawable.a_cal2_s);
			textView_from.setBackgroundResource(R.drawable.a_cal2_s_s);
			textView_to.setBackgroundResource(R.drawable.a_cal2_s);
			textView_from.setTextColor(Color.BLACK);
			textView_to.setTextColor(Color.BLACK);
			mainEvent.setBackgroundResource(R.drawable.a_btn_click_title);
			mainEvent.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Opens a new readable database, reads column 1 of every row in myCalculator, and closes the
	 * cursor and the database before returning.
	 */
	private void getCalType() {
		MyDatabase helper = new MyDatabase(Cal2_1.this);
		SQLiteDatabase db = helper.getReadableDatabase();

		Cursor c = db.query("myCalculator", Constants.CALCOL, null, null,
				null, null, null);
		// Each row overwrites calType, so the last row returned decides the theme; with no rows
		// the field keeps its previous value.
		while (c.moveToNext()) {
			calType = c.getInt(1);
		}
		c.close();
		db.close();
	}

	private void setTitle() {
		TextView title = (TextView) findViewById(R.id.Title_Cal2_1_Title);

		title.setText("길이");
	}

	/**
	 * Registers the activity as the click listener for all fifteen buttons, so onClick has to
	 * handle each one by id.
	 */
	private void setButtons() {
		Button button_0 = (Button) findViewById(R.id.ButtonCal2_1Number0);
		Button button_1 = (Button) findViewById(R.id.ButtonCal2_1Number1);
		Button button_2 = (Button) findViewById(R.id.ButtonCal2_1Number2);
		Button button_3 = (Button) findViewById(R.id.ButtonCal2_1Number3);
		Button button_4 = (Button) findViewById(R.id.ButtonCal2_1Number4);
		Button button_5 = (Button) findViewById(R.id.ButtonCal2_1Number5);
		Button button_6 = (Button) findViewById(R.id.ButtonCal2_1Number6);
		Button button_7 = (Button) findViewById(R.id.ButtonCal2_1Number7);
		Button button_8 = (Button) findViewById(R.id.ButtonCal2_1Number8);
		Button button_9 = (Button) findViewById(R.id.ButtonCal2_1Number9);
		Button button_cal = (Button) findViewById(R.id.ButtonCal2_1Cal);
		Button button_dot = (Button) findViewById(R.id.ButtonCal2_1NumberDot);
		Button button_delete = (Button) findViewById(R.id.ButtonCal2_1Delete);
		Button button_back = (Button) findViewById(R.id.Button_Cal2_1_Back);
		Button mainEvent = (Button) findViewById(R.id.Button_Main_Event);


		button_0.setOnClickListener(this);
		button_1.setOnClickListener(this);
		button_2.setOnClickListener(this);
		button_3.setOnClickListener(this);
		button_4.setOnClickListener(this);
		button_5.setOnClickListener(this);
		button_6.setOnClickListener(this);
		button_7.setOnClickListener(this);
		button_8.setOnClickListener(this);
		button_9.setOnClickListener(this);
		button_delete.setOnClickListener(this);
		button_cal.setOnClickListener(this);
		button_dot.setOnClickListener(this);
		button_back.setOnClickListener(this);
		mainEvent.setOnClickListener(this);
	}

	/**
	 * Both spinners list the same thirteen units, and their order must match the order of the
	 * VALUE entries one for one; adding or moving a unit here means changing VALUE in the same
	 * way.
	 */
	private void setSpinner() {
		spinKind1 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
		ArrayList<String> units = new ArrayList<String>();
		units.add("밀리미터(mm)");
		units.add("센티미터(cm)");
		units.add("미터(m)");
		units.add("킬로미터(km)");
		units.add("인치(in)");
		units.add("피트(ft)");
		units.add("야드(yd)");
		units.add("마일(mile)");
		units.add("자(尺)");
		units.add("간(間)");
		units.add("정(町)");
		units.add("리(里)");
		units.add("해리(海里)");

		// Each spinner gets its own adapter, but both adapters wrap the same units list.
		DataAdapter adapterSpinnerData = new DataAdapter(Cal2_1.this,
				R.layout.cal5_p, units);
		adapterSpinnerData
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind1.setAdapter(adapterSpinnerData);

		spinKind2 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
		DataAdapter adapterSpinnerData2 = new DataAdapter(Cal2_1.this,
				R.layout.cal5_p, units);
		adapterSpinnerData2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind2.setAdapter(adapterSpinnerData2);

	}

	/**
	 * Dispatches on the view id: digits go to setValue, delete and dot edit sFrom in place,
	 * calculate runs Cal, and back closes the activity.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ButtonCal2_1Number0) {
			setValue(0);
		} else if (v.getId() == R.id.ButtonCal2_1Number1) {
			setValue(1);
		} else if (v.getId() == R.id.ButtonCal2_1Number2) {
			setValue(2);
		} else if (v.getId() == R.id.ButtonCal2_1Number3) {
			setValue(3);
		} else if (v.getId() == R.id.ButtonCal2_1Number4) {
			setValue(4);
		} else if (v.getId() == R.id.ButtonCal2_1Number5) {
			setValue(5);
		} else if (v.getId() == R.id.ButtonCal2_1Number6) {
			setValue(6);
		} else if (v.getId() == R.id.ButtonCal2_1Number7) {
			setValue(7);
		} else if (v.getId() == R.id.ButtonCal2_1Number8) {
			setValue(8);
		} else if (v.getId() == R.id.ButtonCal2_1Number9) {
			setValue(9);
		} else if (v.getId() == R.id.ButtonCal2_1Delete) {
			TextView tv_from = (TextView) findViewById(R.id.TextViewCal2_1FROM);

			// Delete on an empty input does nothing. Otherwise the last character is removed,
			// whether it is a digit or the dot, and the display is redrawn, so it can become
			// blank.
			if (sFrom.length() != 0) {
				sFrom = sFrom.substring(0, sFrom.length() - 1);

				if (sFrom.length() == 0) {
					tv_from.setText(sFrom);
				} else {
					tv_from.setText(sFrom);
				}
			}

		} else if (v.getId() == R.id.ButtonCal2_1NumberDot) {
			TextView tv_from = (TextView) findViewById(R.id.TextViewCal2_1FROM);
			// A dot is accepted only once, and only after at least one digit, which keeps sFrom
			// parseable. Example: "12" becomes "12.", and a second dot press is ignored.
			if (!sFrom.contains(".")) {
				// The dot skips the length check in setValue, so a 12-character input can still
				// take a trailing dot.
				if (sFrom.length() != 0) {
					sFrom = sFrom + ".";
					tv_from.setText(sFrom);
				}
			}

		} // 계산
		else if (v.getId() == R.id.ButtonCal2_1Cal) {
			Cal();
		} else if (v.getId() == R.id.Button_Cal2_1_Back) {
			finish();
		} else if (v.getId() == R.id.Button_Main_Event) {

		}
	}

	/**
	 * Shows a toast when nothing has been entered. Otherwise it converts through centimetres and
	 * writes the formatted result to the TO field, leaving sFrom unchanged so the user can change
	 * units and press calculate again.
	 */
	private void Cal() {
		if (sFrom.length() == 0) {
			Toast.makeText(Cal2_1.this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
		} else {
			int k1 = spinKind1.getSelectedItemPosition();
			int k2 = spinKind2.getSelectedItemPosition();
			// Double.parseDouble accepts a trailing dot, so "12." parses as 12.0.
			double from = Double.parseDouble(sFrom);

			// VALUE[k] is how many of unit k make one centimetre. Dividing by VALUE[k1] gives
			// centimetres, and multiplying by VALUE[k2] gives the target unit. Example: 5 inches
			// is 5 / 0.393700787 ≈ 12.7 cm, and 12.7 × 0.01 = 0.127 m.
			double to = (from / VALUE[k1]) * VALUE[k2];

			// The pattern prints at least one integer digit and at most nine fractional digits,
			// drops trailing zeros and uses no grouping separators. Example: 0.127 prints as
			// "0.127" and 3.0 prints as "3".
			DecimalFormat df = new DecimalFormat("################0.#########");

			TextView textView_to = (TextView) findViewById(R.id.TextViewCal2_1TO);

			textView_to.setText(df.format(to));
		}
	}

	/**
	 * Appends one digit to sFrom, unless it already holds 12 characters, counting the dot, in
	 * which case a toast is shown and the input is left alone.
	 */
	private void setValue(int i) {
		TextView textView_from = (TextView) findViewById(R.id.TextViewCal2_1FROM);
		// The check is made before appending: at length 11 one more digit is still allowed, giving
		// the 12-character limit the toast reports.
		if (sFrom.length() > 11) {
			Toast.makeText(Cal2_1.this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
		} else {
			// A lone "0" is replaced rather than extended, so pressing 0 then 5 gives "5", not
			// "05". "0." is not equal to "0", so "0.5" can still be typed.
			if (sFrom.equals("0")) {
				sFrom = "" + i;
			} else {
				sFrom = sFrom + i;
			}
			textView_from.setText(sFrom);
		}
	}

	/**
	 * Spinner adapter that draws the closed spinner row with the cal5_p layout and colours its
	 * text by calType. Dropdown rows use the platform dropdown layout set in setSpinner, because
	 * only getView is overridden.
	 */
	public class DataAdapter extends ArrayAdapter<String> {
		private ArrayList<String> items;

		public DataAdapter(Context context, int textViewResourceId,
				ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		// 스피너에 데이타 불러오기
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Inflates a new row only when no recycled view is passed in; a recycled row is reused
			// and only its text and colour are reset.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}

			// Reads from the list passed to the constructor, which is the same list the superclass
			// holds, so positions match the spinner's selection.
			String tempData = items.get(position);
			if (tempData != null) {
				TextView text = (TextView) v
						.findViewById(R.id.TextViewCal5PText);
				// 계산기 타입이 1이나 2이면 글자를 검은색으로
				// 아니면 하양색으로
				if (calType == 1 || calType == 2) {
					text.setTextColor(Color.BLACK);
				} else {
					text.setTextColor(Color.WHITE);
				}
				text.setText(tempData);
			}
			// The row is returned even when the item is null, keeping whatever text a recycled
			// view already showed.
			return v;
		}
	}

}
