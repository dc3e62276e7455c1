/*
 * Converts a fuel-economy figure typed on an on-screen keypad between km/l and mi/g and shows the
 * result. onCreate picks a layout by screen size, starts a banner ad, reads a theme number from
 * the local database, colours the views for that theme, fills both unit spinners and routes the
 * keypad, back and menu buttons to onClick. Digit, dot and delete presses edit the shared input
 * string sFrom and echo it in the From view. The calculate button reads both spinner positions,
 * scales the value through the VALUE table and writes the formatted answer to the To view. The
 * spinner adapter also reads calType, so the theme must be loaded before spinner rows are drawn.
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
 * One activity serves as the click handler for every button, and onClick tells them apart by view
 * id.
 */
public class Cal2_8 extends Activity implements View.OnClickListener
{
	/**
	 * Source and target unit spinners, assigned in setSpinner and read by Cal; their selected
	 * positions index VALUE.
	 */
	private Spinner spinKind1;
	private Spinner spinKind2;
	/**
	 * Typed input kept as text: digits with at most one dot and at most 12 characters, empty
	 * meaning nothing entered yet. Written by setValue and the delete and dot branches of onClick,
	 * read by Cal.
	 */
	private String sFrom ="";

	// km/l, mi/g 환산 기준값
	double VALUE[] = {150,352.821875};
	private BannerAdView adView = null;
	/**
	 * Theme number set by getCalType: 0 is dark, 1 and 2 are light. It stays 0 when the table has
	 * no rows, and both setCalculator and DataAdapter.getView read it.
	 */
	private int calType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout has to be set before the helpers below run, because each of them looks up
		// views by id; setCalculator runs before setSpinner so calType is already known when
		// spinner rows are drawn.
		super.onCreate(savedInstanceState);

		//화면 해상도에 따라 다른 layout 할당
		int RES = Resolution.isSmallScreen(this);
		
		//Resolution.java의 값에 따라 레이아웃 바꾸기
		if(RES == 1)
			setContentView(R.layout.a_cal2_1);
		else if(RES == 2)			
			setContentView(R.layout.b_cal2_1);
		else
			setContentView(R.layout.cal2_1);
		
		//광고 초기화
		initAdFit();
		
		//계산기 설정
		setCalculator();
		
		//스피너 설정
		setSpinner();
		
		//버튼 설정
		setButtons();
		
		//타이틀 설정
		setTitle();
	}
	
	@Override 
	public void onResume() 
	{ 
		super.onResume(); 
		// The null check also covers the time after onDestroy has released the banner.
		if ( adView != null) 
		{ 
			adView.resume(); 
		} 
	} 
	
	@Override 
	public void onPause() 
	{
		super.onPause(); 
		if ( adView != null) 
		{ 
			adView.pause();
		} 
	}
	
	@Override 
	public void onDestroy() 
	{ 
	  super.onDestroy(); 
	  if ( adView != null) 
	  { 
	    adView.destroy(); 
	    // Cleared so any later lifecycle callback skips the released banner.
	    adView = null; 
	  } 
	}
	
	//애드핏 초기화
	private void initAdFit()
	{
		adView = (BannerAdView)findViewById(R.id.adview);
		
		// All three callbacks are empty, so a failed load or a click changes nothing on this
		// screen.
		adView.setAdListener(new AdListener() 
        {
			public void onAdFailed(int errorCode){}
			public void onAdClicked(){}
			public void onAdLoaded(){}
        });

		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(); 
	}
	
	//계산기 설정
	private void setCalculator()
	{
		//계산기 타입 가져오기
    	getCalType();
		
		
		//현재 화면의 레이아웃 설정
		TableLayout table = 		(TableLayout)findViewById(R.id.layout2);
		// These views are looked up here only to restyle them; setButtons looks the same buttons
		// up again to attach listeners.
		TableRow   trow   = 		(TableRow)findViewById(R.id.TableRow_Title);
		Button bt   = 				(Button)findViewById(R.id.Button_Cal2_1_Back);
		TableLayout tlBG =			(TableLayout)findViewById(R.id.TableLayout_Background);
		
		Button num0 = 				(Button)findViewById(R.id.ButtonCal2_1Number0);
		Button num1 = 				(Button)findViewById(R.id.ButtonCal2_1Number1);
		Button num2 = 				(Button)findViewById(R.id.ButtonCal2_1Number2);
		Button num3 = 				(Button)findViewById(R.id.ButtonCal2_1Number3);
		Button num4 = 				(Button)findViewById(R.id.ButtonCal2_1Number4);
		Button num5 = 				(Button)findViewById(R.id.ButtonCal2_1Number5);
		Button num6 = 				(Button)findViewById(R.id.ButtonCal2_1Number6);
		Button num7 = 				(Button)findViewById(R.id.ButtonCal2_1Number7);
		Button num8 = 				(Button)findViewById(R.id.ButtonCal2_1Number8);
		Button num9 = 				(Button)findViewById(R.id.ButtonCal2_1Number9);
		
		Button cal = 				(Button)findViewById(R.id.ButtonCal2_1Cal);
		Button dot = 				(Button)findViewById(R.id.ButtonCal2_1NumberDot);
		Button del = 				(Button)findViewById(R.id.ButtonCal2_1Delete);

		Spinner spinnerKind1 = 		(Spinner)findViewById(R.id.SpinnerCal2_1Kind1);
		Spinner spinnerKind2 = 		(Spinner)findViewById(R.id.SpinnerCal2_1Kind2);

		TextView TvFrom = 			(TextView)findViewById(R.id.TextViewCal2_1FROM);
		TextView TvTo = 			(TextView)findViewById(R.id.TextViewCal2_1TO);

		Button bt_menu = 		(Button)findViewById(R.id.Button_Main_Event);
		
		//계산기 타입 별 초기화
				
		if( calType == 0) // 기본
		{
			// Theme 0: black table, white text and the unprefixed drawable set.
			table 		.setBackgroundColor(Color.BLACK);
			tlBG		.setBackgroundResource(R.drawable.background);
			trow 		.setBackgroundResource(R.drawable.title);
			bt 			.setBackgroundResource(R.drawable.btn_click_title);
			bt 			.setTextColor(Color.WHITE);
			
			num0		.setBackgroundResource(R.drawable.btn_click_main2);
			num1		.setBackgroundResource(R.drawable.btn_click_main2);
			num2		.setBackgroundResource(R.drawable.btn_click_main2);
			num3		.setBackgroundResource(R.drawable.btn_click_main2);
			num4		.setBackgroundResource(R.drawable.btn_click_main2);
			num5		.setBackgroundResource(R.drawable.btn_click_main2);
			num6		.setBackgroundResource(R.drawable.btn_click_main2);
			num7		.setBackgroundResource(R.drawable.btn_click_main2);
			num8		.setBackgroundResource(R.drawable.btn_click_main2);
			num9		.setBackgroundResource(R.drawable.btn_click_main2);
			
			
			num0		.setTextColor(Color.WHITE);
			num1		.setTextColor(Color.WHITE);
			num2		.setTextColor(Color.WHITE);
			num3		.setTextColor(Color.WHITE);
			num4		.setTextColor(Color.WHITE);
			num5		.setTextColor(Color.WHITE);
			num6		.setTextColor(Color.WHITE);
			num7		.setTextColor(Color.WHITE);
			num8		.setTextColor(Color.WHITE);
			num9		.setTextColor(Color.WHITE);
			
			cal			.setBackgroundResource(R.drawable.btn_click_main2);
			dot			.setBackgroundResource(R.drawable.btn_click_main2);
			del			.setBackgroundResource(R.drawable.btn_click_main3);
			
			cal			.setTextColor(Color.WHITE);
			dot			.setTextColor(Color.WHITE);
			del			.setTextColor(Color.WHITE);
			
			spinnerKind1			.setBackgroundResource(R.drawable.cal2_s);
			spinnerKind2			.setBackgroundResource(R.drawable.cal2_s);
			
			TvFrom		.setBackgroundResource(R.drawable.cal2_s_s);
			TvTo		.setBackgroundResource(R.drawable.cal2_s);

			TvFrom		.setTextColor(Color.WHITE);
			TvTo		.setTextColor(Color.WHITE);
			
			bt_menu		.setBackgroundResource(R.drawable.btn_click_title);
			bt_menu		.setTextColor(Color.WHITE);
		}
		else if( calType == 1)
		{
			// Theme 1: white table, black text and the a_ drawable set.
			table 		.setBackgroundColor(Color.WHITE);
			tlBG		.setBackgroundResource(R.drawable.a_background);
			trow 		.setBackgroundResource(R.drawable.a_title);
			bt 			.setBackgroundResource(R.drawable.a_btn_click_title);
			bt 			.setTextColor(Color.BLACK);
			
			num0		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num1		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num2		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num3		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num4		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num5		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num6		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num7		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num8		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num9		.setBackgroundResource(R.drawable.a_btn_click_main2);
			
			
			num0		.setTextColor(Color.BLACK);
			num1		.setTextColor(Color.BLACK);
			num2		.setTextColor(Color.BLACK);
			num3		.setTextColor(Color.BLACK);
			num4		.setTextColor(Color.BLACK);
			num5		.setTextColor(Color.BLACK);
			num6		.setTextColor(Color.BLACK);
			num7		.setTextColor(Color.BLACK);
			num8		.setTextColor(Color.BLACK);
			num9		.setTextColor(Color.BLACK);
			
			cal			.setBackgroundResource(R.drawable.a_btn_click_main2);
			dot			.setBackgroundResource(R.drawable.a_btn_click_main2);
			del			.setBackgroundResource(R.drawable.a_btn_click_main3);
			
			cal			.setTextColor(Color.BLACK);
			dot			.setTextColor(Color.BLACK);
			del			.setTextColor(Color.BLACK);
			
			spinnerKind1			.setBackgroundResource(R.drawable.a_cal2_s);
			spinnerKind2			.setBackgroundResource(R.drawable.a_cal2_s);
			
			TvFrom		.setBackgroundResource(R.drawable.a_cal2_s_s);
			TvTo		.setBackgroundResource(R.drawable.a_cal2_s);
			
			TvFrom		.setTextColor(Color.BLACK);
			TvTo		.setTextColor(Color.BLACK);
			
			bt_menu		.setBackgroundResource(R.drawable.a_btn_click_title);
			bt_menu		.setTextColor(Color.BLACK);
		}
		else if( calType == 2)
		{
			// Theme 2 matches theme 1 except that the background and title use the b_ drawables. A
			// calType other than 0, 1 or 2 matches no branch and leaves the layout's own styling.
			table 		.setBackgroundColor(Color.WHITE);
			tlBG		.setBackgroundResource(R.drawable.b_background);
			trow 		.setBackgroundResource(R.drawable.b_title);
			bt 			.setBackgroundResource(R.drawable.a_btn_click_title);
			bt 			.setTextColor(Color.BLACK);
			
			num0		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num1		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num2		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num3		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num4		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num5		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num6		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num7		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num8		.setBackgroundResource(R.drawable.a_btn_click_main2);
			num9		.setBackgroundResource(R.drawable.a_btn_click_main2);
			
			
			num0		.setTextColor(Color.BLACK);
			num1		.setTextColor(Color.BLACK);
			num2		.setTextColor(Color.BLACK);
			num3		.setTextColor(Color.BLACK);
			num4		.setTextColor(Color.BLACK);
			num5		.setTextColor(Color.BLACK);
			num6		.setTextColor(Color.BLACK);
			num7		.setTextColor(Color.BLACK);
			num8		.setTextColor(Color.BLACK);
			num9		.setTextColor(Color.BLACK);
			
			cal			.setBackgroundResource(R.drawable.a_btn_click_main2);
			dot			.setBackgroundResource(R.drawable.a_btn_click_main2);
			del			.setBackgroundResource(R.drawable.a_btn_click_main3);
			
			cal			.setTextColor(Color.BLACK);
			dot			.setTextColor(Color.BLACK);
			del			.setTextColor(Color.BLACK);
			
			spinnerKind1			.setBackgroundResource(R.drawable.a_cal2_s);
			spinnerKind2			.setBackgroundResource(R.drawable.a_cal2_s);
			
			TvFrom		.setBackgroundResource(R.drawable.a_cal2_s_s);
			TvTo		.setBackgroundResource(R.drawable.a_cal2_s);
			
			TvFrom		.setTextColor(Color.BLACK);
			TvTo		.setTextColor(Color.BLACK);
			
			bt_menu		.setBackgroundResource(R.drawable.a_btn_click_title);
			bt_menu		.setTextColor(Color.BLACK);
		}
	}

    /**
     * Reads the theme from the myCalculator table: every row is visited and the integer at index 1
     * of the CALCOL projection overwrites calType, so the last row returned wins. An empty table
     * leaves calType unchanged, 0 on a fresh activity. The cursor and database are closed before
     * returning.
     */
    private void getCalType()
    {
    	SQLiteDatabase myDB;
		Cursor cursor;
		
		MyDatabase mMDB;
		
		mMDB = new MyDatabase(this);
		myDB = mMDB.getReadableDatabase();
		
		cursor = myDB.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		
		while(cursor.moveToNext())
		{
			calType = cursor.getInt(1);
		}
		
		cursor.close();
		myDB.close();
    }
    
    //타이틀 설정
	private void setTitle()
	{
		TextView Title_Text = (TextView)findViewById(R.id.Title_Cal2_1_Title);
    	Title_Text.setText("연비");
	}
	
	
	//스피너 설정
	private void setSpinner()
	{
		 // Both spinners share one items list. Position 0 (km/l) and position 1 (mi/g) are used
		 // directly as indexes into VALUE by Cal, so the order here must stay in step with VALUE.
		 spinKind1 = (Spinner)findViewById(R.id.SpinnerCal2_1Kind1);
		 ArrayList<String> items = new ArrayList<String>();
		 items.add("km/l");
		 items.add("mi/g");
		 
		 DataAdapter adapter1 = new DataAdapter(Cal2_8.this, R.layout.cal5_p, items);
		 // The closed spinner shows rows built by DataAdapter.getView from cal5_p, while the open
		 // list uses the platform's standard drop-down row.
		 adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		 spinKind1.setAdapter(adapter1);
		 spinKind2 = (Spinner)findViewById(R.id.SpinnerCal2_1Kind2);
		 
		 DataAdapter adapter2 = new DataAdapter(Cal2_8.this, R.layout.cal5_p, items);
		 adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 spinKind2.setAdapter(adapter2);
	}
	
    //버튼설정
    private void setButtons()
    {
    	Button num0 = (Button)findViewById(R.id.ButtonCal2_1Number0);
    	Button num1 = (Button)findViewById(R.id.ButtonCal2_1Number1);
    	Button num2 = (Button)findViewById(R.id.ButtonCal2_1Number2);
    	Button num3 = (Button)findViewById(R.id.ButtonCal2_1Number3);
    	Button num4 = (Button)findViewById(R.id.ButtonCal2_1Number4);
    	Button num5 = (Button)findViewById(R.id.ButtonCal2_1Number5);
    	Button num6 = (Button)findViewById(R.id.ButtonCal2_1Number6);
    	Button num7 = (Button)findViewById(R.id.ButtonCal2_1Number7);
    	Button num8 = (Button)findViewById(R.id.ButtonCal2_1Number8);
    	Button num9 = (Button)findViewById(R.id.ButtonCal2_1Number9);
    	
    	Button del = (Button)findViewById(R.id.ButtonCal2_1Delete);
    	Button cal = (Button)findViewById(R.id.ButtonCal2_1Cal);
    	Button dot = (Button)findViewById(R.id.ButtonCal2_1NumberDot);
    	
    	Button bt = (Button)findViewById(R.id.Button_Cal2_1_Back);
    	
		// Every button is routed to this activity's onClick.
		num0.setOnClickListener(this);
		num1.setOnClickListener(this);
		num2.setOnClickListener(this);
		num3.setOnClickListener(this);
		num4.setOnClickListener(this);
		num5.setOnClickListener(this);
		num6.setOnClickListener(this);
		num7.setOnClickListener(this);
		num8.setOnClickListener(this);
		num9.setOnClickListener(this);
		
		del.setOnClickListener(this);
		cal.setOnClickListener(this);
		dot.setOnClickListener(this);
		
		bt.setOnClickListener(this);
		
    	Button bt_menu = (Button)findViewById(R.id.Button_Main_Event);
    	// The menu button is registered too, but its branch in onClick does nothing.
    	bt_menu.setOnClickListener(this);
    }

	
	public void onClick(View v)
	{
		if(v.getId() == R.id.ButtonCal2_1Number0)
        {
			setValue(0);
        }
		else if (v.getId() == R.id.ButtonCal2_1Number1) 
		{
			setValue(1);
		}
		else if (v.getId() == R.id.ButtonCal2_1Number2) 
		{
			setValue(2);
		} 
		else if (v.getId() == R.id.ButtonCal2_1Number3) 
		{
			setValue(3);
		} 
		else if (v.getId() == R.id.ButtonCal2_1Number4) 
		{
			setValue(4);
		} 
		else if (v.getId() == R.id.ButtonCal2_1Number5) 
		{
			setValue(5);
		} 
		else if (v.getId() == R.id.ButtonCal2_1Number6) 
		{
			setValue(6);
		} 
		else if (v.getId() == R.id.ButtonCal2_1Number7) 
		{
			setValue(7);
		} 
		else if (v.getId() == R.id.ButtonCal2_1Number8) 
		{
			setValue(8);
		} 
		else if (v.getId() == R.id.ButtonCal2_1Number9) 
		{
			setValue(9);
		}
		else if (v.getId() == R.id.ButtonCal2_1Delete) 
		{
			TextView TvFrom = (TextView) findViewById(R.id.TextViewCal2_1FROM);
			// Delete drops the last character and does nothing on empty input. Removing a trailing
			// dot lets the dot key work again, because its check looks for a dot in sFrom.
			if (sFrom.length() != 0) {
				sFrom = sFrom.substring(0, sFrom.length() - 1);
				
				if (sFrom.length() == 0) 
				{
					TvFrom.setText(sFrom);
				} 
				else 
				{
					TvFrom.setText(sFrom);
				}
			} 
		} 
		else if (v.getId() == R.id.ButtonCal2_1NumberDot) 
		{
			TextView TvFrom = (TextView) findViewById(R.id.TextViewCal2_1FROM);
			// A dot is added only after at least one digit and only once, so sFrom stays
			// parseable: "12" becomes "12.", and a second press is ignored.
			if (!sFrom.contains(".") && sFrom.length() != 0) {
				sFrom += ".";
				TvFrom.setText(sFrom);
			}
		}
		else if (v.getId() == R.id.ButtonCal2_1Cal) 
		{
			Cal();
		}
		else if (v.getId() == R.id.Button_Cal2_1_Back) 
		{
			// Closes this activity and returns to the screen that opened it.
			finish();
		}
		else if (v.getId() == R.id.Button_Main_Event) 
		{
		}
	}
	
	//계산하기
	private void Cal()
	{
		// Empty input would make Double.parseDouble throw, so the user is asked for a value
		// instead. Input ending in a dot, such as "5.", parses as 5.0.
		if(sFrom.length() == 0)
		{
			Toast.makeText(Cal2_8.this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		//스피너 1,2 가져오고
		int kind1 = spinKind1.getSelectedItemPosition();
		// Each position picks a VALUE entry: the input is divided by the source unit's entry and
		// multiplied by the target's. For 10 km/l to mi/g this gives 10 / 150 * 352.821875 =
		// 23.5214583…; with the same unit on both sides the input comes back unchanged apart from
		// floating-point rounding.
		int kind2 = spinKind2.getSelectedItemPosition();
		
		//입력된 문자열 숫자로 변환하고
		double from = Double.parseDouble(sFrom);
		
		//계산하고
		double ans = from / VALUE[kind1] * VALUE[kind2];
		
		//출력형식이고 자시고
		DecimalFormat df = new DecimalFormat("################0.#########");

		//세팅하고
		TextView TvTo = (TextView) findViewById(R.id.TextViewCal2_1TO);
		// The pattern keeps at least one integer digit, up to nine decimals and no grouping
		// separators, so 23.5214583… is shown as 23.521458333 and 0.5 stays "0.5".
		TvTo.setText(""+df.format(ans));
	}

	private void setValue(int value)
	{
		TextView TvFrom = (TextView) findViewById(R.id.TextViewCal2_1FROM);
		
		// The length is checked before appending, so a string that already holds 12 characters,
		// the dot included, is refused with a toast.
		if(sFrom.length() > 11)
		{
			Toast.makeText(Cal2_8.this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// A lone "0" is replaced instead of extended, so pressing 0 then 5 shows "5", not "05".
		// "0." is not "0", so digits after a zero and a dot still append.
		if(sFrom.equals("0"))
		{
			sFrom = ""+value;
		}
		else
		{
			sFrom += value;
		}
		
		TvFrom.setText(sFrom);
	}

	//----------------------
	// 스피너 데이터 어댑터 클래스
	//----------------------
	public class DataAdapter extends ArrayAdapter<String>
	{
		/**
		 * The list is kept so getView can fetch each row's text by position.
		 */
		private ArrayList<String> items;

		public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) 
		{
			super(context, textViewResourceId, objects);
			this.items = objects;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// A recycled row is reused when one is offered; otherwise cal5_p is inflated with no
			// parent.
			View v = convertView;
			if (v == null) 
			{
				// getSystemService here is the enclosing activity's, since DataAdapter is an inner
				// class.
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}
			
			String s = items.get(position);
			
			if (s != null) 
			{
				TextView tv = (TextView) v.findViewById(R.id.TextViewCal5PText);
				// The text colour follows the theme chosen in setCalculator: black on the light
				// themes 1 and 2, white otherwise.
				if(calType == 1 || calType == 2)
				{
					tv.setTextColor(Color.BLACK);
				}
				else
				{
					tv.setTextColor(Color.WHITE);
				}
				tv.setText(s);
			}
			return v;
		}
	}
}
