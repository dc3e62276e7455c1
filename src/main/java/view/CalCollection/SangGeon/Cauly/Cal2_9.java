/*
 * Converts an amount of data between bit, byte, KB, MB, GB and TB, on a converter layout picked by
 * screen size. onCreate starts the banner ad, reads the theme number from the myCalculator table
 * and paints the views with it, then fills both unit spinners and wires the keypad. Digit, dot and
 * delete keys edit the sFrom string and echo it into the From view. The 계산 key divides by the From
 * unit's entry in VALUE, multiplies by the To unit's, and writes the result into the To view, so
 * the spinner order must stay aligned with VALUE.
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

/**
 * Data amount converter screen, on the same layout and keypad as the other unit converters.
 */
public class Cal2_9 extends Activity implements View.OnClickListener {

	/**
	 * Characters typed for the From field: at most 12, with at most one dot and never a leading
	 * one. It is empty until the first digit, and Cal refuses to convert while it is empty.
	 */
	private String sFrom = "";

	private Spinner spinKind1;

	private Spinner spinKind2;

	private BannerAdView adView = null;

	/**
	 * Theme read by getCalType: 0 is dark, 1 and 2 are light with different backgrounds, and any
	 * other value keeps the layout's look while the spinner text stays white.
	 */
	private int calType;

	// 1 테라바이트를 각 단위로 환산한 값 (1024배씩, 1바이트는 8비트)
	double[] VALUE = { 8796093022208.0, 1099511627776.0, 1073741824, 1048576, 1024, 1 };

	// 키패드 버튼: 숫자 0~9, 계산, 소수점, 지우기
	private static final int[] KEYS = { R.id.ButtonCal2_1Number0, R.id.ButtonCal2_1Number1,
			R.id.ButtonCal2_1Number2, R.id.ButtonCal2_1Number3, R.id.ButtonCal2_1Number4,
			R.id.ButtonCal2_1Number5, R.id.ButtonCal2_1Number6, R.id.ButtonCal2_1Number7,
			R.id.ButtonCal2_1Number8, R.id.ButtonCal2_1Number9, R.id.ButtonCal2_1Cal,
			R.id.ButtonCal2_1NumberDot, R.id.ButtonCal2_1Delete };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 1 picks the a_ layout and 2 the b_ layout; the code below looks up the same ids
		// whichever layout was inflated.
		int resolution = Resolution.isSmallScreen(Cal2_9.this);
		if (resolution == 1) {
			setContentView(R.layout.a_cal2_1);
		} else if (resolution == 2) {
			setContentView(R.layout.b_cal2_1);
		} else {
			setContentView(R.layout.cal2_1);
		}

		// 카카오 애드핏 추가
		initAdFit();

		// setCalculator loads calType from the database before it paints anything, and the spinner
		// adapters read the same field whenever they draw.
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
			adView = null;
		}
	}

	// 카카오 애드핏 초기화
	private void initAdFit() {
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
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}

	private void setCalculator() {
		getCalType();
		TableLayout tl2 = (TableLayout) findViewById(R.id.layout2);
		TableRow tr_title = (TableRow) findViewById(R.id.TableRow_Title);
		Button btn_back = (Button) findViewById(R.id.Button_Cal2_1_Back);
		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout_Background);
		Spinner spinner_from = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
		Spinner spinner_to = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
		TextView textView_from = (TextView) findViewById(R.id.TextViewCal2_1FROM);
		TextView textView_to = (TextView) findViewById(R.id.TextViewCal2_1TO);
		Button mainEvent = (Button) findViewById(R.id.Button_Main_Event);

		// A calType other than 0, 1 or 2 skips both branches, so the layout's own colours and
		// drawables stay.
		if (calType == 0) {
			tl2.setBackgroundColor(Color.BLACK);
			tl.setBackgroundResource(R.drawable.background);
			tr_title.setBackgroundResource(R.drawable.title);
			btn_back.setBackgroundResource(R.drawable.btn_click_title);
			btn_back.setTextColor(Color.WHITE);
			// Every key, the delete key included, gets main2 here; the delete key is switched to
			// main3 just after, so that line has to stay after this loop.
			for (int id : KEYS) {
				Button button = (Button) findViewById(id);
				button.setBackgroundResource(R.drawable.btn_click_main2);
				button.setTextColor(Color.WHITE);
			}
			((Button) findViewById(R.id.ButtonCal2_1Delete)).setBackgroundResource(R.drawable.btn_click_main3);
			spinner_from.setBackgroundResource(R.drawable.cal2_s);
			spinner_to.setBackgroundResource(R.drawable.cal2_s);
			// Only From gets the _s_s background, because it is the only field the keypad edits;
			// To stays plain.
			textView_from.setBackgroundResource(R.drawable.cal2_s_s);
			textView_to.setBackgroundResource(R.drawable.cal2_s);
			textView_from.setTextColor(Color.WHITE);
			textView_to.setTextColor(Color.WHITE);
			mainEvent.setBackgroundResource(R.drawable.btn_click_title);
			mainEvent.setTextColor(Color.WHITE);
		} else if (calType == 1 || calType == 2) {
			// 2 differs from 1 only in its background and title.
			tl2.setBackgroundColor(Color.WHITE);
			tl.setBackgroundResource(calType == 1 ? R.drawable.a_background : R.drawable.b_background);
			tr_title.setBackgroundResource(calType == 1 ? R.drawable.a_title : R.drawable.b_title);
			btn_back.setBackgroundResource(R.drawable.a_btn_click_title);
			btn_back.setTextColor(Color.BLACK);
			for (int id : KEYS) {
				Button button = (Button) findViewById(id);
				button.setBackgroundResource(R.drawable.a_btn_click_main2);
				button.setTextColor(Color.BLACK);
			}
			((Button) findViewById(R.id.ButtonCal2_1Delete)).setBackgroundResource(R.drawable.a_btn_click_main3);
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

	private void getCalType() {
		MyDatabase helper = new MyDatabase(Cal2_9.this);
		SQLiteDatabase db = helper.getReadableDatabase();

		Cursor c = db.query("myCalculator", Constants.CALCOL, null, null,
				null, null, null);
		// With several rows the last one read sets calType; with an empty table it stays 0, the
		// dark theme.
		while (c.moveToNext()) {
			calType = c.getInt(1);
		}
		c.close();
		db.close();
	}

	private void setTitle() {
		TextView title = (TextView) findViewById(R.id.Title_Cal2_1_Title);

		title.setText("데이터양");
	}

	private void setButtons() {
		for (int id : KEYS) {
			((Button) findViewById(id)).setOnClickListener(this);
		}
		((Button) findViewById(R.id.Button_Cal2_1_Back)).setOnClickListener(this);
		((Button) findViewById(R.id.Button_Main_Event)).setOnClickListener(this);
	}

	/**
	 * The order here must match VALUE.
	 */
	private void setSpinner() {
		spinKind1 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
		ArrayList<String> kind = new ArrayList<String>();
		// Position 0 is bit and position 5 is TB, matching VALUE, since Cal uses the selected
		// positions as indexes into it.
		kind.add("비트(bit)");
		kind.add("바이트(B)");
		kind.add("킬로바이트(KB)");
		kind.add("메가바이트(MB)");
		kind.add("기가바이트(GB)");
		kind.add("테라바이트(TB)");

		// Each spinner gets its own adapter over the same list, and both start at position 0 (bit)
		// until the user picks another unit.
		DataAdapter adapterSpinnerData = new DataAdapter(Cal2_9.this,
				R.layout.cal5_p, kind);
		adapterSpinnerData
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind1.setAdapter(adapterSpinnerData);

		spinKind2 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
		DataAdapter adapterSpinnerData2 = new DataAdapter(Cal2_9.this,
				R.layout.cal5_p, kind);
		adapterSpinnerData2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind2.setAdapter(adapterSpinnerData2);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ButtonCal2_1Delete) {
			TextView tv_from = (TextView) findViewById(R.id.TextViewCal2_1FROM);
			// Delete on an empty field does nothing, and removing the last character leaves the
			// From view blank rather than showing 0.
			if (sFrom.length() != 0) {
				sFrom = sFrom.substring(0, sFrom.length() - 1);
				tv_from.setText(sFrom);
			}
		} else if (v.getId() == R.id.ButtonCal2_1NumberDot) {
			TextView tv_from = (TextView) findViewById(R.id.TextViewCal2_1FROM);
			// 앞에 .이 오거나 .이 두번 오면 추가하지 않는다.
			if (!sFrom.contains(".") && sFrom.length() != 0) {
				sFrom = sFrom + ".";
				tv_from.setText(sFrom);
			}
		} else if (v.getId() == R.id.ButtonCal2_1Cal) {
			Cal();
		} else if (v.getId() == R.id.Button_Cal2_1_Back) {
			finish();
		} else if (v.getId() == R.id.Button_Main_Event) {

		} else {
			// 숫자 버튼: KEYS의 앞 10개가 0~9
			for (int i = 0; i < 10; i++) {
				// Index i is also the digit typed; the Cal, dot and delete keys never reach this
				// loop because the branches above handle them.
				if (v.getId() == KEYS[i]) {
					setValue(i);
				}
			}
		}
	}

	private void Cal() {
		if (sFrom.length() == 0) {
			Toast.makeText(Cal2_9.this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
		} else {
			int k1 = spinKind1.getSelectedItemPosition();
			int k2 = spinKind2.getSelectedItemPosition();
			// sFrom holds only digits and at most one dot, so it always parses; a trailing dot
			// such as "12." reads as 12.
			double from = Double.parseDouble(sFrom);

			// 테라바이트로 바꾼 뒤 목표 단위로 바꾼다. 예: 2 GB -> 2 / 1024 * 1048576 = 2048 MB
			double to = (from / VALUE[k1]) * VALUE[k2];

			// This format allows up to nine decimals and no grouping. So 1 bit shown in TB (about
			// 1.1e-13) rounds to "0", while 1 TB shown in bits prints all 13 digits as
			// 8796093022208.
			DecimalFormat df = new DecimalFormat("################0.#########");

			TextView textView_to = (TextView) findViewById(R.id.TextViewCal2_1TO);

			textView_to.setText(df.format(to));
		}
	}

	private void setValue(int i) {
		TextView textView_from = (TextView) findViewById(R.id.TextViewCal2_1FROM);
		// The limit counts the dot as well, so From holds 12 characters in all; further digits
		// only raise the toast.
		if (sFrom.length() > 11) {
			Toast.makeText(Cal2_9.this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
		} else {
			// A lone "0" is replaced, so 0 then 5 gives "5", while "0." is longer and is extended
			// to "0.5".
			if (sFrom.equals("0")) {
				sFrom = "" + i;
			} else {
				sFrom = sFrom + i;
			}
			textView_from.setText(sFrom);
		}
	}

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
			// The closed spinner view is built here from cal5_p, reusing convertView when one is
			// given; the drop-down rows come from the simple_spinner_dropdown_item set in
			// setSpinner.
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}

			String tempData = items.get(position);
			// Every calType except 1 and 2 gives white text, which matches the dark theme and any
			// unknown value.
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
			return v;
		}
	}

}
