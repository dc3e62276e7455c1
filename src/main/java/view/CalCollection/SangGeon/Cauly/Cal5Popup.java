/*
 * Shows an interest result in a popup. onCreate loads the layout and reads the theme index from
 * the myCalculator table. It then recolors every view, starts a banner ad, wires the close button
 * and fills six text views from Intent extras. The banner view's lifecycle follows the activity's
 * resume, pause and destroy callbacks, and the single button finishes the activity.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

/**
 * Popup that shows an interest result passed in by Intent extras, themed by the calculator type
 * stored in the database.
 */
public class Cal5Popup extends Activity implements OnClickListener {

	/**
	 * Theme index read by getCalType. It stays 0, selecting the dark branch, when the table has no
	 * rows. Any value other than 0, 1 or 2 leaves the layout's own colors in place.
	 */
	private int calType;
	/**
	 * Assigned in initAdFit and cleared in onDestroy, so the lifecycle callbacks test it for null
	 * before use.
	 */
	private BannerAdView adView = null; // 광고 변수
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, because setCalculator, initAdFit and setButtons all look up views by id
		// in this layout.
		setContentView(R.layout.cal5_popup);
		
		// 정보 설정
		setCalculator();
		
		// Adfit 설정
		initAdFit();
		
		// 버튼 설정
		setButtons();
		
		// intent 얻기
		Intent i = getIntent();
		String price = i.getStringExtra("price");
		String interest = i.getStringExtra("result");
		String tax = i.getStringExtra("result2");
		String afterTax = i.getStringExtra("afterTax");
		String total = i.getStringExtra("TotalMoney");
		// The default of 0 means a missing extra shows the first tax label.
		int kind = i.getIntExtra("kind", 0);
		
		// 아이디 얻기
		TextView tv1 = (TextView) findViewById(R.id.TextViewCal5P1);
		TextView tv2 = (TextView) findViewById(R.id.TextViewCal5P2);
		TextView tv3 = (TextView) findViewById(R.id.TextViewCal5P3);
		TextView tv4 = (TextView) findViewById(R.id.TextViewCal5P4);
		TextView tv5 = (TextView) findViewById(R.id.TextViewCal5P5);
		TextView tv6 = (TextView) findViewById(R.id.TextViewCal5P6);

		// 종류에 따라 설정
		if (kind == 0) {
			tv6.setText("- 세금(일반) -");
		} else if(kind == 1) {
			tv6.setText("- 세금(비과세) -");
		} else if(kind == 2) {
			tv6.setText("- 세금(세금우대) -");
		}
		
		// 설정하기
		tv1.setText(price + "원");
		tv2.setText(interest + "원");
		tv3.setText("(-) " + tax + "원");
		tv4.setText("(+) " + afterTax + "원");
		tv5.setText(total + "원");
	}

	@Override
	public void onResume() {
		super.onResume(); 
		// After onDestroy has run, adView is null and this is skipped.
		if(adView !=null){
			adView.resume();
		}
	}

	public void onPause() {
		super.onPause();
		if(adView !=null){ 
			adView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(adView !=null) {
			adView.destroy();
			// Clearing the reference keeps onResume and onPause from touching a destroyed view.
			adView = null;
		}
	}

	private void initAdFit () {
		adView = (BannerAdView)findViewById(R.id.adview); // adView 초기화 
		
		// All three callbacks are empty, so a failed load or a click changes nothing in this
		// popup.
		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
			
			public void onAdFailed(int errorCode) {
			}
			
			public void onAdClicked() {
			}
		});
		
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");

		
		// The view is made visible before loadAd requests a banner for it.
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(); 
	}

	private void setCalculator() {
		// Runs first so the branches below test the value just read from the database rather than
		// the field default.
		getCalType();
		
		// 아이디 불러오기
		TableLayout backLayout = (TableLayout) findViewById(R.id.layout2);
		TableRow titleRow = (TableRow) findViewById(R.id.TableRow_Title);
		Button btn = (Button) findViewById(R.id.ButtonCal5POPUP);
		TableLayout backLayout2 = (TableLayout) findViewById(R.id.TableLayout_Background);
		TextView tv1 = (TextView) findViewById(R.id.TextViewCal5P1);
		TextView tv2 = (TextView) findViewById(R.id.TextViewCal5P2);
		TextView tv3 = (TextView) findViewById(R.id.TextViewCal5P3);
		TextView tv4 = (TextView) findViewById(R.id.TextViewCal5P4);
		TextView tv5 = (TextView) findViewById(R.id.TextViewCal5P5);
		TextView tv6 = (TextView) findViewById(R.id.TextViewCal5P6);
		TextView tv1_2 = (TextView) findViewById(R.id.TextViewCal5P1_2);
		TextView tv2_2 = (TextView) findViewById(R.id.TextViewCal5P2_2);
		TextView tv4_2 = (TextView) findViewById(R.id.TextViewCal5P4_2);
		TextView tv5_2 = (TextView) findViewById(R.id.TextViewCal5P5_2);
		TextView explainTV = (TextView) findViewById(R.id.TextView_Cal5_Explain);
		TableLayout backLayout3 = (TableLayout) findViewById(R.id.TableLayou_Cal5P_2);
		
			
		
		// Each branch sets every looked-up view. Branches 1 and 2 differ only in the drawables for
		// backLayout2 and titleRow.
		if(calType == 0) {
			backLayout.setBackgroundColor(Color.BLACK);
			backLayout2.setBackgroundResource(R.drawable.background);
			titleRow.setBackgroundResource(R.drawable.title);
			btn.setBackgroundResource(R.drawable.btn_click_title);
			btn.setTextColor(Color.WHITE);
			tv1.setTextColor(Color.WHITE);
			tv2.setTextColor(Color.WHITE);
			tv3.setTextColor(Color.WHITE);
			tv4.setTextColor(Color.WHITE);
			tv5.setTextColor(Color.WHITE);
			tv6.setTextColor(Color.WHITE);
			tv1_2.setTextColor(Color.WHITE);
			tv2_2.setTextColor(Color.WHITE);
			tv4_2.setTextColor(Color.WHITE);
			tv5_2.setTextColor(Color.WHITE);
			explainTV.setBackgroundResource(R.drawable.cal2);
			explainTV.setTextColor(Color.WHITE);
			backLayout3.setBackgroundResource(R.drawable.cal_b);
		} else if(calType == 1) {
			backLayout.setBackgroundColor(Color.WHITE);
			backLayout2.setBackgroundResource(R.drawable.a_background);
			titleRow.setBackgroundResource(R.drawable.a_title);
			btn.setBackgroundResource(R.drawable.a_btn_click_title);
			btn.setTextColor(Color.BLACK);
			tv1.setTextColor(Color.BLACK);
			tv2.setTextColor(Color.BLACK);
			tv3.setTextColor(Color.BLACK);
			tv4.setTextColor(Color.BLACK);
			tv5.setTextColor(Color.BLACK);
			tv6.setTextColor(Color.BLACK);
			tv1_2.setTextColor(Color.BLACK);
			tv2_2.setTextColor(Color.BLACK);
			tv4_2.setTextColor(Color.BLACK);
			tv5_2.setTextColor(Color.BLACK);
			explainTV.setBackgroundResource(R.drawable.a_cal2);
			explainTV.setTextColor(Color.BLACK);
			backLayout3.setBackgroundResource(R.drawable.a_cal_b);
		} else if(calType == 2) {
			backLayout.setBackgroundColor(Color.WHITE);
			backLayout2.setBackgroundResource(R.drawable.b_background);
			titleRow.setBackgroundResource(R.drawable.b_title);
			btn.setBackgroundResource(R.drawable.a_btn_click_title);
			btn.setTextColor(Color.BLACK);
			tv1.setTextColor(Color.BLACK);
			tv2.setTextColor(Color.BLACK);
			tv3.setTextColor(Color.BLACK);
			tv4.setTextColor(Color.BLACK);
			tv5.setTextColor(Color.BLACK);
			tv6.setTextColor(Color.BLACK);
			tv1_2.setTextColor(Color.BLACK);
			tv2_2.setTextColor(Color.BLACK);
			tv4_2.setTextColor(Color.BLACK);
			tv5_2.setTextColor(Color.BLACK);
			explainTV.setBackgroundResource(R.drawable.a_cal2);
			explainTV.setTextColor(Color.BLACK);
			backLayout3.setBackgroundResource(R.drawable.a_cal_b);
		}
	}

	/**
	 * Opens a readable database and queries every row of myCalculator with the columns in
	 * Constants.CALCOL. It reads column index 1 as the theme, so that column's position in CALCOL
	 * decides which value is used.
	 */
	private void getCalType() {
		// 디비 연결
		MyDatabase mDb = new MyDatabase(this);
		SQLiteDatabase db = mDb.getReadableDatabase();

		// 커서 설정
		Cursor c = db.query("myCalculator", Constants.CALCOL, null, null, null,
				null, null);

		// 동작시키기
		while (c.moveToNext()) {
			// Each row overwrites calType, so the last row wins. For example, rows holding 0 and
			// then 2 leave calType at 2.
			calType = c.getInt(1);
		}
		
		// db 닫기
		c.close();
		// The cursor is closed before its database.
		db.close();
	}

	// 버튼 설정
	private void setButtons() {
		Button btn = (Button) findViewById(R.id.ButtonCal5POPUP);
		btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the close button is registered with this listener, and a click on it ends the popup
		// and returns to the previous screen.
		if(v.getId() == R.id.ButtonCal5POPUP) {
			finish();
		}
	}
}
