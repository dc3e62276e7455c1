/*
 * Adds or subtracts a typed number of days to a date chosen in a popup activity, and shows the
 * resulting date with its Korean weekday. onCreate must inflate one of three layouts before any
 * view lookup. Then it reads a theme code from the database, styles every view to match, and fills
 * the before/after spinner. Click handling builds the day count as a digit string in period.
 * onActivityResult stores the picked year, month and day and sets hasDate. Cal() reads that state
 * only after both a date and a day count exist.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.Resolution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import java.util.Calendar;

public class Cal12 extends Activity implements View.OnClickListener {

	/** 변수 선언 */
	private int CALENDAR = 100000;
	
	/**
	 * Theme code from the last row of myCalculator. 0 gives dark styling and 1 or 2 light styling.
	 * Any other value leaves the views as the layout defines them.
	 */
	private int calType; // 계산기 종류
	/**
	 * Picked date with a 1-based month, filled only from the popup result. The zeros are
	 * placeholders, so hasDate, not these values, tells whether a date exists.
	 */
	private int Ayear = 0, Amonth = 0, Adate = 0;
    private boolean hasDate = false;
	/**
	 * Digit string of at most six characters, never with a leading zero once it is longer than one
	 * digit. The view shows it grouped, while this field keeps the raw digits for
	 * Integer.parseInt.
	 */
	private String period = ""; // 기간(일)
	
	private Spinner spinKind; // 전/후
	
	private TextView tvPeriod; // 기간(일)
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setResolution runs first because every later step calls findViewById, which needs the
		// content view to be set.
		super.onCreate(savedInstanceState);
		setResolution();
		initAdFit();
		// setCalculator comes before setSpinner, so calType is already read when the adapter
		// colours the spinner text.
		setCalculator();
		setSpinner();
		setButtons();
	}
	
	public void onResume() {
        super.onResume();
        // The null check covers the state after onDestroy, which clears adView.
        if(adView != null) { adView.resume(); }
    }
    
    public void onPause() {
        super.onPause();
        if(adView != null) { adView.pause(); }
    }
    
    public void onDestroy() {
        super.onDestroy();
        if(adView != null) { adView.destroy(); adView = null; }
    }
	
	/** 구간별 화면 세팅	*/
	private void setResolution() {
		// The returned code picks the layout: 1 selects the a_ variant, 2 the b_ variant, and
		// anything else the default.
		int reso = Resolution.isSmallScreen(Cal12.this);
		
		if(reso == 1) {
			setContentView(R.layout.a_cal12);
		} else if(reso == 2) {
			setContentView(R.layout.b_cal12);
		} else {
			setContentView(R.layout.cal12);
		}
	}
	
	/** 광고 초기화 */
    private BannerAdView adView = null;
    private void initAdFit() {
        // The banner view must exist in whichever of the three layouts setResolution chose, or the
        // cast result is null and the next call fails.
        adView = (BannerAdView) findViewById(R.id.adview);
        adView.setAdListener(new AdListener() {
            public void onAdFailed(int errorCode) { }
            public void onAdLoaded() { }
            public void onAdClicked() { }
        });
        adView.setClientId("YOUR_ADFIT_CLIENT_ID");
        adView.setVisibility(View.VISIBLE);
        adView.loadAd();
    }
	
	/** 스피너 객체 생성 및 데이터 입력 	*/
	private void setSpinner() {
		spinKind = (Spinner) findViewById(R.id.Spinner_Cal12_Kind);
		ArrayList<String> list = new ArrayList<String>();
		// Position 0 is "전" and position 1 is "후". Cal() subtracts days for position 0 and adds
		// them for any other position, so this order must match.
		list.add("전");list.add("후");
		DataAdapter adapter = new DataAdapter(Cal12.this, R.layout.cal5_p, list);
		// Dropdown rows use the stock platform layout, so only the closed spinner view gets the
		// themed colour from getView.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind.setAdapter(adapter);
	}
	
	
	/** 아답터 클래스 	*/
	public class DataAdapter extends ArrayAdapter<String> {
		private ArrayList<String> items;

		public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			// Keeps its own reference to the list so getView can read the label by position.
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			// Reuses the recycled row when the spinner supplies one and inflates cal5_p only when
			// it does not.
			if(v == null) {
				// getSystemService resolves to the enclosing activity's method, because
				// DataAdapter is an inner class.
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}

			String o = items.get(position);

			if(o != null) {
					TextView textView = (TextView) v.findViewById(R.id.TextViewCal5PText);
					// The same calType test as setCalculator: dark theme gives white text, and
					// every other code gives black.
					if(calType == 0) { // 검정색
						textView.setTextColor(Color.WHITE);
					} else {
						textView.setTextColor(Color.BLACK);
					}
					textView.setText(o);					
			}

			return v;
		}
	}
	
	private void getCalType() {
		MyDatabase myDB = new MyDatabase(this); // MyDatabase 인스턴스 생성
		SQLiteDatabase db = myDB.getReadableDatabase();
		Cursor cur = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
	
		// 데이터 가져오기
		while(cur.moveToNext()) {
			// Each row overwrites calType, so the last row wins. With no rows calType keeps its
			// default 0, which selects the dark theme.
			calType = cur.getInt(1);
		}
	
		// Closes the cursor before the database so neither stays open after onCreate.
		cur.close();
		db.close(); // DB 종료
	}
	
	/** 계산기별 화면 세팅	*/
	private void setCalculator() {
		getCalType();
		tvPeriod = (TextView) findViewById(R.id.TextView_Cal12_Peroid);
		TableLayout outLayout = (TableLayout) findViewById(R.id.layout2);
		TableRow titleRow = (TableRow) findViewById(R.id.TableRow_Title);
		Button btnBack = (Button) findViewById(R.id.Button_Cal12_Back);
		TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayout_Background);
		TextView tvResultDate = (TextView) findViewById(R.id.TextView_Cal12_Date); // 날짜
		TextView tvResult = (TextView) findViewById(R.id.TextView_Cal12_Result); // 결과!
		Spinner spinner = (Spinner) findViewById(R.id.Spinner_Cal12_Kind);
		Button btn0 = (Button) findViewById(R.id.ButtonCal12Number0);
		Button btn1 = (Button) findViewById(R.id.ButtonCal12Number1);
		Button btn2 = (Button) findViewById(R.id.ButtonCal12Number2);
		Button btn3 = (Button) findViewById(R.id.ButtonCal12Number3);
		Button btn4 = (Button) findViewById(R.id.ButtonCal12Number4);
		Button btn5 = (Button) findViewById(R.id.ButtonCal12Number5);
		Button btn6 = (Button) findViewById(R.id.ButtonCal12Number6);
		Button btn7 = (Button) findViewById(R.id.ButtonCal12Number7);
		Button btn8 = (Button) findViewById(R.id.ButtonCal12Number8);
		Button btn9 = (Button) findViewById(R.id.ButtonCal12Number9);
		Button btnCal = (Button) findViewById(R.id.ButtonCal12Cal);
		Button btnDelete = (Button) findViewById(R.id.ButtonCal12Delete);
		
		// The three branches set the same views. Codes 1 and 2 differ only in the background and
		// title drawables.
		if(calType == 0) { // 검정색
			outLayout.setBackgroundColor(Color.BLACK);
			tableLayout.setBackgroundResource(R.drawable.background);
			
			titleRow.setBackgroundResource(R.drawable.title);
			
			btnBack.setBackgroundResource(R.drawable.btn_click_title);
			btnBack.setTextColor(Color.WHITE);
			
			tvResultDate.setBackgroundResource(R.drawable.cal2_s);
			tvResultDate.setTextColor(Color.WHITE);
			
			tvPeriod.setBackgroundResource(R.drawable.cal2_s_s);
			tvPeriod.setTextColor(Color.WHITE);
			
			tvResult.setBackgroundResource(R.drawable.cal2);
			tvResult.setTextColor(Color.WHITE);
			
			spinner.setBackgroundResource(R.drawable.cal2_s);
			
			btn0.setBackgroundResource(R.drawable.btn_click_main2);
			btn1.setBackgroundResource(R.drawable.btn_click_main2);
			btn2.setBackgroundResource(R.drawable.btn_click_main2);
			btn3.setBackgroundResource(R.drawable.btn_click_main2);
			btn4.setBackgroundResource(R.drawable.btn_click_main2);
			btn5.setBackgroundResource(R.drawable.btn_click_main2);
			btn6.setBackgroundResource(R.drawable.btn_click_main2);
			btn7.setBackgroundResource(R.drawable.btn_click_main2);
			btn8.setBackgroundResource(R.drawable.btn_click_main2);
			btn9.setBackgroundResource(R.drawable.btn_click_main2);
			
			btn0.setTextColor(Color.WHITE);
			btn1.setTextColor(Color.WHITE);
			btn2.setTextColor(Color.WHITE);
			btn3.setTextColor(Color.WHITE);
			btn4.setTextColor(Color.WHITE);
			btn5.setTextColor(Color.WHITE);
			btn6.setTextColor(Color.WHITE);
			btn7.setTextColor(Color.WHITE);
			btn8.setTextColor(Color.WHITE);
			btn9.setTextColor(Color.WHITE);
			
			btnCal.setBackgroundResource(R.drawable.btn_click_main2);
			btnDelete.setBackgroundResource(R.drawable.btn_click_main3);
			
			btnCal.setTextColor(Color.WHITE);
			btnDelete.setTextColor(Color.WHITE);
		} else if(calType == 1) { // 흰색 A
			outLayout.setBackgroundColor(Color.WHITE);
			tableLayout.setBackgroundResource(R.drawable.a_background);
			
			titleRow.setBackgroundResource(R.drawable.a_title);
			
			btnBack.setBackgroundResource(R.drawable.a_btn_click_title);
			btnBack.setTextColor(Color.BLACK);
			
			tvResultDate.setBackgroundResource(R.drawable.a_cal2_s);
			tvResultDate.setTextColor(Color.BLACK);
			
			tvPeriod.setBackgroundResource(R.drawable.a_cal2_s_s);
			tvPeriod.setTextColor(Color.BLACK);
			
			tvResult.setBackgroundResource(R.drawable.a_cal2);
			tvResult.setTextColor(Color.BLACK);
			
			spinner.setBackgroundResource(R.drawable.a_cal2_s);
			
			btn0.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn1.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn2.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn3.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn4.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn5.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn6.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn7.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn8.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn9.setBackgroundResource(R.drawable.a_btn_click_main2);
			
			btn0.setTextColor(Color.BLACK);
			btn1.setTextColor(Color.BLACK);
			btn2.setTextColor(Color.BLACK);
			btn3.setTextColor(Color.BLACK);
			btn4.setTextColor(Color.BLACK);
			btn5.setTextColor(Color.BLACK);
			btn6.setTextColor(Color.BLACK);
			btn7.setTextColor(Color.BLACK);
			btn8.setTextColor(Color.BLACK);
			btn9.setTextColor(Color.BLACK);
			
			btnCal.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnDelete.setBackgroundResource(R.drawable.a_btn_click_main3);
			
			btnCal.setTextColor(Color.BLACK);
			btnDelete.setTextColor(Color.BLACK);
		} else if(calType == 2) { // 흰색 B
			outLayout.setBackgroundColor(Color.WHITE);
			tableLayout.setBackgroundResource(R.drawable.b_background);
			
			titleRow.setBackgroundResource(R.drawable.b_title);
			
			btnBack.setBackgroundResource(R.drawable.a_btn_click_title);
			btnBack.setTextColor(Color.BLACK);
			
			tvResultDate.setBackgroundResource(R.drawable.a_cal2_s);
			tvResultDate.setTextColor(Color.BLACK);
			
			tvPeriod.setBackgroundResource(R.drawable.a_cal2_s_s);
			tvPeriod.setTextColor(Color.BLACK);
			
			tvResult.setBackgroundResource(R.drawable.a_cal2);
			tvResult.setTextColor(Color.BLACK);
			
			spinner.setBackgroundResource(R.drawable.a_cal2_s);
			
			btn0.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn1.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn2.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn3.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn4.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn5.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn6.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn7.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn8.setBackgroundResource(R.drawable.a_btn_click_main2);
			btn9.setBackgroundResource(R.drawable.a_btn_click_main2);
			
			btn0.setTextColor(Color.BLACK);
			btn1.setTextColor(Color.BLACK);
			btn2.setTextColor(Color.BLACK);
			btn3.setTextColor(Color.BLACK);
			btn4.setTextColor(Color.BLACK);
			btn5.setTextColor(Color.BLACK);
			btn6.setTextColor(Color.BLACK);
			btn7.setTextColor(Color.BLACK);
			btn8.setTextColor(Color.BLACK);
			btn9.setTextColor(Color.BLACK);
			
			btnCal.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnDelete.setBackgroundResource(R.drawable.a_btn_click_main3);
			
			btnCal.setTextColor(Color.BLACK);
			btnDelete.setTextColor(Color.BLACK);
		}
	}
	
	/** 버튼 세팅	*/
	private void setButtons() {
		((TextView) findViewById(R.id.TextView_Cal12_Date)).setOnClickListener(this);
		((Button) findViewById(R.id.Button_Cal12_Back)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number0)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number1)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number2)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number3)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number4)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number5)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number6)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number7)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number8)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Number9)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Delete)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal12Cal)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.TextView_Cal12_Date) {
			// Opens the date picker. Its answer comes back through onActivityResult with request
			// code CALENDAR.
			Intent i = new Intent(this, Cal8Popup.class);
			startActivityForResult(i, CALENDAR); // 서브액티비티 호출
		} else if(v.getId() == R.id.Button_Cal12_Back) { // 뒤로 가기 버튼
			finish();
		} else if(v.getId() == R.id.ButtonCal12Number0) {setValue(0);
		} else if(v.getId() == R.id.ButtonCal12Number1) {setValue(1);
		} else if(v.getId() == R.id.ButtonCal12Number2) {setValue(2);
		} else if(v.getId() == R.id.ButtonCal12Number3) {setValue(3);
		} else if(v.getId() == R.id.ButtonCal12Number4) {setValue(4);
		} else if(v.getId() == R.id.ButtonCal12Number5) {setValue(5);
		} else if(v.getId() == R.id.ButtonCal12Number6) {setValue(6);
		} else if(v.getId() == R.id.ButtonCal12Number7) {setValue(7);
		} else if(v.getId() == R.id.ButtonCal12Number8) {setValue(8);
		} else if(v.getId() == R.id.ButtonCal12Number9) {setValue(9);
			
		/* 지우기 버튼 */
		} else if(v.getId() == R.id.ButtonCal12Delete) {
			// Does nothing on an empty string. Otherwise it drops the last digit; "1234" becomes
			// "123".
			if(period.length() != 0) {
				period = period.substring(0, period.length()-1);
				
				// An empty string cannot go through Double.parseDouble, so the display is cleared
				// directly instead of formatted.
				if(period.length() == 0) {
					tvPeriod.setText(period);
				} else {
					// The pattern groups thousands with commas and always shows at least one
					// digit: "123456" displays as "123,456".
					DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
					tvPeriod.setText(df.format(Double.parseDouble(period)));
				}
			}
		} else if(v.getId() == R.id.ButtonCal12Cal) { Cal(); } // calculation
	}
	
	private String makeWeek(int y, int m, int d) {
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so the 1-based month is shifted down by one.
		cal.set(y, m-1, d);
		
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which maps to the labels 일 through
		// 토.
		switch(cal.get(Calendar.DAY_OF_WEEK)){
			case 1 : return "(일)";
			case 2 : return "(월)";
			case 3 : return "(화)";
			case 4 : return "(수)";
			case 5 : return "(목)";
			case 6 : return "(금)";
			case 7 : return "(토)";
		}
		
		return "";
	}
	
	private void setValue(int num) {
		// A length above 5 means six digits are already entered, so a seventh is refused with a
		// toast. Six digits also keep Integer.parseInt in Cal() within int range.
		if(period.length() > 5) {
			Toast.makeText(this, "'간격(일)'은 최대 6자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Replaces a lone zero instead of appending: "0" then 5 gives "5", not "05". Pressing 0 on
		// an empty string stores "0", and pressing it again keeps "0".
		if(period.equals("0")) { period = "" + num; }
		else { period = period + num; }
		
		DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
		tvPeriod.setText(df.format(Double.parseDouble(period)));
	}
	
	private void Cal() {
		// Cal() does nothing until a date has been picked; Ayear may legitimately be 0.
		if(!hasDate) {
			Toast.makeText(this, "'날짜(입력)'를 입력해 주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// With a date but no digits entered, parseInt would fail on the empty string, so the user
		// is prompted instead.
		if(period.length() == 0) {
			Toast.makeText(this, "'간격(일)'을 입력해 주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		Calendar cal = Calendar.getInstance();
		// getInstance starts from the current time, and only year, month and day are overwritten.
		// The shift below therefore works on whole days.
		cal.set(Ayear, Amonth-1, Adate);
		
		if(spinKind.getSelectedItemPosition() == 0) { // 전
			// Calendar.add normalises across month and year ends: day 1 minus 1 day rolls back to
			// the last day of the previous month.
			cal.add(Calendar.DATE, -Integer.parseInt(period));
		} else { // 후
			cal.add(Calendar.DATE, Integer.parseInt(period));
		}
		
		int y = cal.get(Calendar.YEAR);
		// MONTH is zero-based, so one is added back before formatting and before makeWeek, which
		// subtracts it again.
		int m = cal.get(Calendar.MONTH) + 1;
		int d = cal.get(Calendar.DATE);
		
		TextView tvResult = (TextView) findViewById(R.id.TextView_Cal12_Result);
		// Output looks like year.MM.dd(weekday), with month and day zero-padded by makeDate.
		tvResult.setText(y + "." + makeDate(m) + "." + makeDate(d) + makeWeek(y, m, d));
	}
	
	private String makeDate(int num) {
		// Pads single digits to two characters: 7 becomes "07", while 12 stays "12".
		if(num >= 10) { return num + ""; }
		else { return "0" + num; }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed popup leaves the earlier date and hasDate unchanged.
		if(resultCode == RESULT_OK) {
			if(requestCode == CALENDAR) {
				// Missing extras default to 0. The month is treated as 1-based here, as in
				// makeWeek and Cal().
				Ayear = data.getIntExtra("year", 0);
				Amonth = data.getIntExtra("month", 0);
				Adate = data.getIntExtra("date", 0);
                // Setting this flag is what unlocks Cal(), whatever values the extras held.
                hasDate = true;
				
				TextView tvCal = (TextView) findViewById(R.id.TextView_Cal12_Date);
				tvCal.setText(Ayear + "." + makeDate(Amonth) + "." + makeDate(Adate) + makeWeek(Ayear, Amonth, Adate));
			}
		}
	}
}
