/*
 * Shows a themed menu screen with nine buttons, each opening its own activity, plus a back button
 * that closes this screen and a banner ad. onCreate first picks one of three layouts by screen
 * group. It then starts the ad, reads the saved theme number from the local database into calType,
 * colours every view to match, and finally makes this activity the click listener for all buttons.
 * The order matters: every findViewById call needs the layout to be set first, and the colouring
 * needs calType to be read first. The adView field ties the banner to the activity's resume, pause
 * and destroy callbacks.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.Resolution;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

public class Cal2 extends Activity implements View.OnClickListener {
	
	/**
	 * Theme number read by getCalType. It stays at the field default 0 when the table has no rows,
	 * which gives the first theme.
	 */
	private int calType;
	/**
	 * Null until initAdFit runs; the lifecycle methods test for null before use, and onDestroy
	 * sets it back to null after releasing it.
	 */
	private BannerAdView adView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Group 1 gives a_cal2, group 2 gives b_cal2, and any other value gives cal2. All three
		// layouts must define the same view ids, because every later lookup uses them without a
		// null check.
		int screenGroup = Resolution.isSmallScreen(this);
		if(screenGroup == 1){
			setContentView(R.layout.a_cal2);
		} else if(screenGroup == 2){
			setContentView(R.layout.b_cal2);
		} else {
			setContentView(R.layout.cal2);
		}
		
		// adfit 초기화
		initAdFit();//실시간 광고 : 일반 배너 로딩 설정

		//레이아웃 및 버튼 프로젝트 테마 설정
		setCalculator();
		//버튼 클릭 설정
		setButton();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(adView != null) adView.resume();//실시간 광고 : 광고 resume
	}

	@Override
	public void onPause() {
		super.onPause();
		if(adView != null) adView.pause();//실시간 광고 : 광고 pause
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(adView != null) { adView.destroy(); adView = null; }//실시간 광고 : 광고 해제
	}
	
	//실시간 광고 : 광고 로드 및 리스너 설정
	private void initAdFit() {

		// The cast and the listener call below assume the chosen layout contains an adview
		// element; without it this line leads to a NullPointerException in the next statement.
		adView = (BannerAdView)findViewById(R.id.adview);
		// All three callbacks are empty, so a loaded, failed or clicked ad changes nothing else on
		// this screen.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded()
			{
			}

			@Override
			public void onAdFailed(int errorCode) 
			{
			}

			@Override
			public void onAdClicked() 
			{
			}
		});

		adView.setClientId("YOUR_ADFIT_CLIENT_ID"); //실시간 광고 : DAUM 광고 클라이언트 ID
		// The view is made visible before loadAd, so the banner area is shown whether or not the
		// request succeeds.
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}
	
	private void setCalculator() {
		// Must run before the branches below, since they test calType and it is zero until this
		// call sets it.
		getCalType();
		
		TableLayout tl = (TableLayout) findViewById(R.id.layout2);
		TableRow tr = (TableRow)findViewById(R.id.TableRow_Title);
		Button b1 = (Button)findViewById(R.id.Button_Cal2_Back);
		TableLayout background = (TableLayout) findViewById(R.id.TableLayout_Background);
		
		TextView tv = (TextView)findViewById(R.id.TextView_Cal2_Info);
		
		Button buttonCal1 = (Button)findViewById(R.id.ButtonCal2_1);
		Button buttonCal2 = (Button)findViewById(R.id.ButtonCal2_2);
		Button buttonCal3 = (Button)findViewById(R.id.ButtonCal2_3);
		Button buttonCal4 = (Button)findViewById(R.id.ButtonCal2_4);
		Button buttonCal5 = (Button)findViewById(R.id.ButtonCal2_5);
		Button buttonCal6 = (Button)findViewById(R.id.ButtonCal2_6);
		Button buttonCal7 = (Button)findViewById(R.id.ButtonCal2_7);
		Button buttonCal8 = (Button)findViewById(R.id.ButtonCal2_8);
		Button buttonCal9 = (Button)findViewById(R.id.ButtonCal2_9);
		Button b2 = (Button)findViewById(R.id.Button_Main_Event);
		
		//DB에 테마 없을 때
		if(calType == 0) {
			tl.setBackgroundColor(Color.BLACK);
			
			background.setBackgroundResource(R.drawable.background);
			tr.setBackgroundResource(R.drawable.title);
			
			b1.setBackgroundResource(R.drawable.btn_click_title);
			b1.setTextColor(Color.WHITE);
			
			tv.setBackgroundResource(R.drawable.cal);
			tv.setTextColor(Color.WHITE);
			
			buttonCal1.setBackgroundResource(R.drawable.btn_click_main2);
			buttonCal2.setBackgroundResource(R.drawable.btn_click_main2);
			buttonCal3.setBackgroundResource(R.drawable.btn_click_main2);
			buttonCal4.setBackgroundResource(R.drawable.btn_click_main2);
			buttonCal5.setBackgroundResource(R.drawable.btn_click_main2);
			buttonCal6.setBackgroundResource(R.drawable.btn_click_main2);
			buttonCal7.setBackgroundResource(R.drawable.btn_click_main2);
			buttonCal8.setBackgroundResource(R.drawable.btn_click_main2);
			buttonCal9.setBackgroundResource(R.drawable.btn_click_main2);
			
			buttonCal1.setTextColor(Color.WHITE);
			buttonCal2.setTextColor(Color.WHITE);
			buttonCal3.setTextColor(Color.WHITE);
			buttonCal4.setTextColor(Color.WHITE);
			buttonCal5.setTextColor(Color.WHITE);
			buttonCal6.setTextColor(Color.WHITE);
			buttonCal7.setTextColor(Color.WHITE);
			buttonCal8.setTextColor(Color.WHITE);
			buttonCal9.setTextColor(Color.WHITE);
			
			b2.setBackgroundResource(R.drawable.btn_click_title);
			b2.setTextColor(Color.WHITE);
			
		} else if(calType == 1) {
			// Themes 1 and 2 set the same drawables on the back button, info text, nine menu
			// buttons and event button. They differ only in the outer background and the title row
			// drawables.
			tl.setBackgroundColor(Color.WHITE);
			
			background.setBackgroundResource(R.drawable.a_background);
			tr.setBackgroundResource(R.drawable.a_title);
			
			b1.setBackgroundResource(R.drawable.a_btn_click_title);
			b1.setTextColor(Color.BLACK);
			
			tv.setBackgroundResource(R.drawable.a_cal);
			tv.setTextColor(Color.BLACK);
			
			buttonCal1.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal2.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal3.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal4.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal5.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal6.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal7.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal8.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal9.setBackgroundResource(R.drawable.a_btn_click_main2);
			
			buttonCal1.setTextColor(Color.BLACK);
			buttonCal2.setTextColor(Color.BLACK);
			buttonCal3.setTextColor(Color.BLACK);
			buttonCal4.setTextColor(Color.BLACK);
			buttonCal5.setTextColor(Color.BLACK);
			buttonCal6.setTextColor(Color.BLACK);
			buttonCal7.setTextColor(Color.BLACK);
			buttonCal8.setTextColor(Color.BLACK);
			buttonCal9.setTextColor(Color.BLACK);
			
			b2.setBackgroundResource(R.drawable.a_btn_click_title);
			b2.setTextColor(Color.BLACK);
			
		} else if(calType == 2) {
			// Example: calType 2 gives b_background and b_title here but a_btn_click_main2 for the
			// menu buttons, the same as theme 1.
			tl.setBackgroundColor(Color.WHITE);
			
			background.setBackgroundResource(R.drawable.b_background);
			tr.setBackgroundResource(R.drawable.b_title);
			
			b1.setBackgroundResource(R.drawable.a_btn_click_title);
			b1.setTextColor(Color.BLACK);
			
			tv.setBackgroundResource(R.drawable.a_cal);
			tv.setTextColor(Color.BLACK);
			
			buttonCal1.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal2.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal3.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal4.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal5.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal6.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal7.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal8.setBackgroundResource(R.drawable.a_btn_click_main2);
			buttonCal9.setBackgroundResource(R.drawable.a_btn_click_main2);
			
			buttonCal1.setTextColor(Color.BLACK);
			buttonCal2.setTextColor(Color.BLACK);
			buttonCal3.setTextColor(Color.BLACK);
			buttonCal4.setTextColor(Color.BLACK);
			buttonCal5.setTextColor(Color.BLACK);
			buttonCal6.setTextColor(Color.BLACK);
			buttonCal7.setTextColor(Color.BLACK);
			buttonCal8.setTextColor(Color.BLACK);
			buttonCal9.setTextColor(Color.BLACK);
			
			b2.setBackgroundResource(R.drawable.a_btn_click_title);
			b2.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Reads the whole myCalculator table with the Constants.CALCOL columns, with no filter or
	 * ordering. It stores column index 1 of each row in calType, so with several rows the value
	 * from the last row the cursor returns is the one kept.
	 */
	private void getCalType() {
		//데이터베이스가 없을 경우 기본 테마로 설정됨.
		MyDatabase helper = new MyDatabase(Cal2.this);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		// An empty table skips the loop, so calType keeps whatever value it already had.
		while(cursor.moveToNext()) {
			calType = cursor.getInt(1);
		}
		// The cursor is closed before the database because it reads from that database.
		cursor.close();
		db.close();
	}
	
	/**
	 * Looks the buttons up again instead of sharing the locals from setCalculator. Each one is
	 * given this activity as its listener, so all clicks go to onClick, which tells them apart by
	 * view id.
	 */
	private void setButton() {
		Button buttonCal1 = (Button)findViewById(R.id.ButtonCal2_1);
		Button buttonCal2 = (Button)findViewById(R.id.ButtonCal2_2);
		Button buttonCal3 = (Button)findViewById(R.id.ButtonCal2_3);
		Button buttonCal4 = (Button)findViewById(R.id.ButtonCal2_4);
		Button buttonCal5 = (Button)findViewById(R.id.ButtonCal2_5);
		Button buttonCal6 = (Button)findViewById(R.id.ButtonCal2_6);
		Button buttonCal7 = (Button)findViewById(R.id.ButtonCal2_7);
		Button buttonCal8 = (Button)findViewById(R.id.ButtonCal2_8);
		Button buttonCal9 = (Button)findViewById(R.id.ButtonCal2_9);
		
		buttonCal1.setOnClickListener(this);
		buttonCal2.setOnClickListener(this);
		buttonCal3.setOnClickListener(this);
		buttonCal4.setOnClickListener(this);
		buttonCal5.setOnClickListener(this);
		buttonCal6.setOnClickListener(this);
		buttonCal7.setOnClickListener(this);
		buttonCal8.setOnClickListener(this);
		buttonCal9.setOnClickListener(this);
		
		Button b = (Button)findViewById(R.id.Button_Cal2_Back);
		b.setOnClickListener(this);
		Button b2 = (Button)findViewById(R.id.Button_Main_Event);
		b2.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each menu button starts a new activity without finishing this one, so going back from a
		// sub-screen returns here.
		if(v.getId() == R.id.ButtonCal2_1) {
			startActivity(new Intent(this, Cal2_1.class));
		} else if(v.getId() == R.id.ButtonCal2_2) {
			startActivity(new Intent(this, Cal2_2.class));
		} else if(v.getId() == R.id.ButtonCal2_3) {
			startActivity(new Intent(this, Cal2_3.class));
		} else if(v.getId() == R.id.ButtonCal2_4) {
			startActivity(new Intent(this, Cal2_4.class));
		} else if(v.getId() == R.id.ButtonCal2_5) {
			startActivity(new Intent(this, Cal2_5.class));
		} else if(v.getId() == R.id.ButtonCal2_6) {
			startActivity(new Intent(this, Cal2_6.class));
		} else if(v.getId() == R.id.ButtonCal2_7) {
			startActivity(new Intent(this, Cal2_7.class));
		} else if(v.getId() == R.id.ButtonCal2_8) {
			startActivity(new Intent(this, Cal2_8.class));
		} else if(v.getId() == R.id.ButtonCal2_9) {
			startActivity(new Intent(this, Cal2_9.class));
		} else if(v.getId() == R.id.Button_Cal2_Back) {
			// finish removes this screen from the back stack; onDestroy then releases the banner.
			finish();
		} else if(v.getId() == R.id.Button_Main_Event) {
			
		}
	}
}
