/*
 * An Android screen that works out a person's age from a birth date chosen in a popup. onCreate
 * loads the layout, starts the banner ad, reads the colour theme from the myCalculator table,
 * colours the views and wires the click listeners. Tapping the date view opens Cal8Popup with
 * request code CALENDAR. onActivityResult stores the returned year, month and day in Ayear, Amonth
 * and Adate, shows the date with its weekday, and then calls Cal to write the counting age and the
 * full age. The ad view is resumed, paused and destroyed along with the activity.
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
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.util.Calendar;

public class Cal13 extends Activity implements View.OnClickListener{

	/**
	 * Request code sent with the popup in onClick and checked again in onActivityResult, so only
	 * that popup's result updates the birth date.
	 */
	private int CALENDAR = 100000; 		/* 달력 */
	/**
	 * Birth year, month (1-based) and day; they stay 0 until onActivityResult sets them.
	 */
	private int Ayear=0;				/* 연 */
	private int Amonth=0;				/* 월 */
	private int Adate=0;				/* 일 */
	
	/* 광고 */
	private BannerAdView adView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.cal13);			/* 계산기의 레이아웃으로 화면 설정 */
		
		/* 광고 */
		initAdFit();
		
		setCalculator();						/* 계산기 설정 */
		
		setButtons();							/* 버튼과 리스너 설정 */
	}
	
	/* 광고 */
	@Override
    public void onResume() {
        super.onResume();
        
        // adView is null after onDestroy, so resume and pause skip the ad once it has been
        // destroyed.
        if (adView != null) {
            adView.resume();
        }
    }
    
    /* 광고 */
    @Override
    public void onPause() {
        super.onPause();
        
        if (adView != null) {
            adView.pause();
        }
    }
      
    /* 광고 */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
	
    /* 광고 */
    private void initAdFit() {
        // The layout set in onCreate must contain R.id.adview, which is why initAdFit runs after
        // setContentView.
        adView = (BannerAdView) findViewById( R.id.adview );
        adView.setAdListener( new AdListener() {
            public void onAdLoaded() { }
            public void onAdFailed( int errorCode ) { }
            public void onAdClicked() { }
        });
        
        adView.setClientId( "YOUR_ADFIT_CLIENT_ID" );
        adView.setVisibility( View.VISIBLE );
        adView.loadAd();
    }
	
    /* 화면 색상 종류 */
	private int calType;
	/**
	 * Reads every row, so calType ends up as the second column, in Constants.CALCOL order, of the
	 * last row; an empty table leaves it at 0, which gives the dark theme.
	 */
	private void getCalType() {
		MyDatabase myDB = new MyDatabase(Cal13.this);
		SQLiteDatabase db = myDB.getReadableDatabase();
		
		Cursor c = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		
		while(c.moveToNext()) {
			calType = c.getInt(1);
		}
		
		c.close();
		db.close();
	}
	
	/**
	 * Needs the layout already set. A calType other than 0, 1 or 2 leaves the views as the layout
	 * defines them, and theme 2 reuses the a_ drawables for everything except the background and
	 * title.
	 */
	private void setCalculator() {
		/* 색상 결정용 */
		getCalType();
		
		/* 뷰 */
		TableLayout outLayout = (TableLayout)findViewById(R.id.layout2);
		TableRow trTitle = (TableRow)findViewById(R.id.TableRow_Title);
		Button btnBackTitle = (Button)findViewById(R.id.Button_Cal13_Back);
		TableLayout tlBackground = (TableLayout)findViewById(R.id.TableLayout_Background);
		TextView tvDate = (TextView)findViewById(R.id.TextView_Cal13_Date);
		TextView tvResult = (TextView)findViewById(R.id.TextView_Cal13_Result);
		TextView tvResult2  = (TextView)findViewById(R.id.TextView_Cal13_Result2);
		/* 뷰 */
		
		if(calType == 0) {	/* 어두운 색 */
			outLayout.setBackgroundColor(Color.BLACK);
			tlBackground.setBackgroundResource(R.drawable.background);
			trTitle.setBackgroundResource(R.drawable.title);
			btnBackTitle.setBackgroundResource(R.drawable.btn_click_title);
			btnBackTitle.setTextColor(Color.WHITE);
			
			tvDate.setBackgroundResource(R.drawable.cal2_s);
			tvDate.setTextColor(Color.WHITE);
			
			tvResult.setBackgroundResource(R.drawable.cal2);
			tvResult.setTextColor(Color.WHITE);
			
			tvResult2.setBackgroundResource(R.drawable.cal2);
			tvResult2.setTextColor(Color.WHITE);
		} else if(calType == 1) {	/* 밝은색 */
			outLayout.setBackgroundColor(Color.WHITE);
			tlBackground.setBackgroundResource(R.drawable.a_background);
			trTitle.setBackgroundResource(R.drawable.a_title);
			btnBackTitle.setBackgroundResource(R.drawable.a_btn_click_title);
			btnBackTitle.setTextColor(Color.BLACK);
			
			tvDate.setBackgroundResource(R.drawable.a_cal2_s);
			tvDate.setTextColor(Color.BLACK);
			
			tvResult.setBackgroundResource(R.drawable.a_cal2);
			tvResult.setTextColor(Color.BLACK);
			
			tvResult2.setBackgroundResource(R.drawable.a_cal2);
			tvResult2.setTextColor(Color.BLACK);
		} else if(calType == 2) {
			outLayout.setBackgroundColor(Color.WHITE);
			tlBackground.setBackgroundResource(R.drawable.b_background);
			trTitle.setBackgroundResource(R.drawable.b_title);
			btnBackTitle.setBackgroundResource(R.drawable.a_btn_click_title);
			btnBackTitle.setTextColor(Color.BLACK);
			
			tvDate.setBackgroundResource(R.drawable.a_cal2_s);
			tvDate.setTextColor(Color.BLACK);
			
			tvResult.setBackgroundResource(R.drawable.a_cal2);
			tvResult.setTextColor(Color.BLACK);
			
			tvResult2.setBackgroundResource(R.drawable.a_cal2);
			tvResult2.setTextColor(Color.BLACK);
		}
	}
	
	
	/**
	 * The counting age is the year difference plus one; the full age is the year difference,
	 * lowered by one while this year's birthday is still ahead. Example: a year difference of 30
	 * with birth month 5, day 20, checked on month 5, day 10, gives 31세 and 만 29세.
	 */
	private void Cal() {
		
		TextView tvResult = (TextView)findViewById(R.id.TextView_Cal13_Result);
		TextView tvResult2 = (TextView)findViewById(R.id.TextView_Cal13_Result2);
		
		
		Calendar today = Calendar.getInstance();		
		today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 
													today.get(Calendar.DATE), 0, 0, 0);
		
		int countingAge = today.get(Calendar.YEAR) - Ayear + 1;
		int yearDiff = today.get(Calendar.YEAR) - Ayear;
		
		tvResult2.setText(countingAge + "세");
		
		
		// Calendar.MONTH is 0-based, so adding 1 makes it comparable with the 1-based Amonth.
		if((today.get(Calendar.MONTH) + 1) > Amonth) {		/* 생일 넘어감 */
			
			tvResult.setText("만 " + yearDiff + "세");
			
		} else if((today.get(Calendar.MONTH) + 1)  == Amonth) {
			
			if(today.get(Calendar.DATE) >= Adate) {			/* 생일 넘어감 */
				
				tvResult.setText("만 " + yearDiff + "세");
				
			} else {										/* 생일 넘어가지 않음 */
				
				tvResult.setText("만 " + (yearDiff - 1) + "세");
				
			}
			
		} else {	/* 생일 안지남 */	
			
			tvResult.setText("만 " + (yearDiff - 1) + "세");
			
		}
	}
	
	
	/**
	 * Returns the Korean weekday label in parentheses for a 1-based month. It is only used for
	 * display and does not affect the age.
	 */
	private String makeWeek(int y, int m, int d) {
		
		Calendar cal = Calendar.getInstance();
		
		// m is 1-based, so it is turned back into the 0-based Calendar month. The default
		// lenient Calendar rolls out-of-range values into the next or previous month or year.
		cal.set(y, m - 1, d);
		
		String dayForWeek;
		
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the cases follow that order.
		switch(cal.get(Calendar.DAY_OF_WEEK)) {
		case 1:
			dayForWeek = "(일)";
			break;
		case 2:
			dayForWeek = "(월)";
			break;
		case 3:
			dayForWeek = "(화)";
			break;
		case 4:
			dayForWeek = "(수)";
			break;
		case 5:
			dayForWeek = "(목)";
			break;
		case 6:
			dayForWeek = "(금)";
			break;
		case 7:
			dayForWeek = "(토)";
			break;
		default:
			dayForWeek = "";
			break;
		}
		
		return dayForWeek;		
	}
	
	/* 버튼과 리스너 설정 */
	private void setButtons() {
		/* 뷰 */
		TextView tvDate = (TextView)findViewById(R.id.TextView_Cal13_Date);			/* 날짜 */
		Button btnBack = (Button)findViewById(R.id.Button_Cal13_Back);				/* 이전 */
		
		/* 리스너 설정 */
		tvDate.setOnClickListener(this);
		btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.TextView_Cal13_Date) {
			
			Intent intent = new Intent(Cal13.this, Cal8Popup.class);
			startActivityForResult(intent, CALENDAR);
			
		} else if(v.getId() == R.id.Button_Cal13_Back) {
			finish();
		}
	}
	
	/**
	 * Pads single-digit values to two characters for the date text, so 7 becomes "07" while 12
	 * stays "12".
	 */
	private String makeDate(int num) {
		if(num >= 10) {
			return num + "";
		} else {
			return "0" + num;
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// The request code must match the one passed to startActivityForResult in onClick.
		if (resultCode == RESULT_OK && requestCode == CALENDAR) {
			
			// A missing extra falls back to 0, which Cal would then treat as birth year 0.
			Ayear = intent.getIntExtra("year", 0);
			Amonth = intent.getIntExtra("month", 0);
			Adate = intent.getIntExtra("date", 0);

			TextView tvDate = (TextView)findViewById(R.id.TextView_Cal13_Date);
			// Month 3 and day 7 are shown as ".03.07" followed by the weekday label, so the date
			// reads year.month.day(weekday).
			tvDate.setText(Ayear + "." + makeDate(Amonth) + "." + makeDate(Adate) + makeWeek(Ayear, Amonth, Adate));
			
			// Runs after the fields are set, because Cal reads Ayear, Amonth and Adate directly.
			Cal();
		}
	}
	
}
