/*
 * A speed unit converter screen. The user types a number on an on-screen keypad, picks a from-unit
 * and a to-unit from two spinners over the same twelve-unit list, and presses the calculate key to
 * see the converted value. onCreate picks one of three layouts by screen size, starts a banner ad,
 * reads a theme number from the local database into calType, restyles the widgets for that theme,
 * fills the spinners and wires the buttons to onClick. The typed input lives only in sFrom, which
 * the digit, dot and delete keys edit and Cal parses. The result is written straight to the TO
 * text view and is not kept.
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

public class Cal2_7 extends Activity implements View.OnClickListener{
	/**
	 * Theme number loaded by getCalType. Values 0, 1 and 2 select a styling branch in
	 * setCalculator, and any other value leaves the layout's own look. DataAdapter uses black text
	 * for 1 and 2 and white text for every other value.
	 */
	private int calType;
	private Spinner spinKind1,spinKind2;
	/**
	 * Typed input, changed only by setValue and the dot and delete keys. It holds digits and at
	 * most one dot, never starts with a dot, and is empty until the first digit.
	 */
	private String sFrom = "";
	/**
	 * One factor per spinner position, in the list order built by setSpinner. Since index 0 (m/s)
	 * has factor 1, VALUE[i] is the amount in unit i that equals one m/s. Cal divides by the
	 * from-factor and multiplies by the to-factor, so this array and the unit list must keep the
	 * same length and order.
	 */
	double VALUE[] = {1,3600,0.001,3.6,39.3700787,141732.283,3.2808399,11811.0236,
			0.000621371192,2.23693629,1.94384449,0.00294117647};
	/**
	 * Set in initAdFit and cleared in onDestroy. The lifecycle callbacks test it for null, so they
	 * do nothing once it has been destroyed.
	 */
	private BannerAdView adView = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isSmallScreen's result picks one of three layouts. All three must define the same view
        // ids, because every later findViewById uses a single set of ids.
        int screen = Resolution.isSmallScreen(this);
        if(screen == 1) setContentView(R.layout.a_cal2_1);
        else if(screen == 2) setContentView(R.layout.b_cal2_1);
        else setContentView(R.layout.cal2_1);
        
        // Order matters: initAdFit needs the content view in place, and setCalculator loads
        // calType before anything is styled or rendered with it. setSpinner must run before Cal
        // can read spinKind1 and spinKind2.
        this.initAdFit();
        this.setCalculator();
        this.setSpinner();
        this.setButtons();
		this.setTitle();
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
		
		if(adView != null) {
			adView.destroy();
			adView = null;
		}
	}
    
    private void initAdFit() {
		adView = (BannerAdView) findViewById(R.id.adview);
		
		adView.setAdListener(new AdListener() {
			public void onAdLoaded () {
			
			}
			
			public void onAdFailed (int errorCode) {
			
			}
			
			public void onAdClicked () {
			
			}
		});
		
		// The listener and client id are both set before loadAd starts the request.
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}

    /**
     * Loads the theme, then gives each widget the background drawable and text colour for that
     * theme. 0 is the dark set with white text, while 1 and 2 are the light set with black text
     * and differ only in the background and title drawables. A calType outside 0 to 2 matches no
     * branch and keeps the layout's defaults.
     */
    private void setCalculator(){
    	getCalType();
    	
    	TableLayout layout = (TableLayout)findViewById(R.id.layout2);
    	TableRow row = (TableRow)findViewById(R.id.TableRow_Title);
    	Button back = (Button)findViewById(R.id.Button_Cal2_1_Back);
    	TableLayout table = (TableLayout)findViewById(R.id.TableLayout_Background);
    	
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
    	Button cal = (Button)findViewById(R.id.ButtonCal2_1Cal);
    	Button dot = (Button)findViewById(R.id.ButtonCal2_1NumberDot);
    	Button delete = (Button)findViewById(R.id.ButtonCal2_1Delete);
    	Spinner spinner1 = (Spinner)findViewById(R.id.SpinnerCal2_1Kind1);
    	Spinner spinner2 = (Spinner)findViewById(R.id.SpinnerCal2_1Kind2);
    	TextView fromText = (TextView)findViewById(R.id.TextViewCal2_1FROM);
    	TextView toText = (TextView)findViewById(R.id.TextViewCal2_1TO);
    	Button mainEvent = (Button)findViewById(R.id.Button_Main_Event);
    	
		if(calType == 0) {
			layout.setBackgroundColor(Color.BLACK);
			table.setBackgroundResource(R.drawable.background);
	    	
	    	row.setBackgroundResource(R.drawable.title);
	    	
	    	back.setBackgroundResource(R.drawable.btn_click_title);
	    	back.setTextColor(Color.WHITE);
	    	
	    	num0.setBackgroundResource(R.drawable.btn_click_main2);
	    	num1.setBackgroundResource(R.drawable.btn_click_main2);
	    	num2.setBackgroundResource(R.drawable.btn_click_main2);
	    	num3.setBackgroundResource(R.drawable.btn_click_main2);
	    	num4.setBackgroundResource(R.drawable.btn_click_main2);
	    	num5.setBackgroundResource(R.drawable.btn_click_main2);
	    	num6.setBackgroundResource(R.drawable.btn_click_main2);
	    	num7.setBackgroundResource(R.drawable.btn_click_main2);
	    	num8.setBackgroundResource(R.drawable.btn_click_main2);
	    	num9.setBackgroundResource(R.drawable.btn_click_main2);
	    	
	    	num0.setTextColor(Color.WHITE);
	    	num1.setTextColor(Color.WHITE);
	    	num2.setTextColor(Color.WHITE);
	    	num3.setTextColor(Color.WHITE);
	    	num4.setTextColor(Color.WHITE);
	    	num5.setTextColor(Color.WHITE);
	    	num6.setTextColor(Color.WHITE);
	    	num7.setTextColor(Color.WHITE);
	    	num8.setTextColor(Color.WHITE);
	    	num9.setTextColor(Color.WHITE);
	    	
	    	cal.setBackgroundResource(R.drawable.btn_click_main2);
	    	dot.setBackgroundResource(R.drawable.btn_click_main2);
	    	delete.setBackgroundResource(R.drawable.btn_click_main3);
	    	
	    	cal.setTextColor(Color.WHITE);
	    	dot.setTextColor(Color.WHITE);
	    	delete.setTextColor(Color.WHITE);
	    	
	    	spinner1.setBackgroundResource(R.drawable.cal2_s);
	    	spinner2.setBackgroundResource(R.drawable.cal2_s);
	    	fromText.setBackgroundResource(R.drawable.cal2_s_s);
	    	toText.setBackgroundResource(R.drawable.cal2_s);
	    	
	    	fromText.setTextColor(Color.WHITE);
	    	toText.setTextColor(Color.WHITE);
	    	
	    	mainEvent.setBackgroundResource(R.drawable.btn_click_title);
	    	mainEvent.setTextColor(Color.WHITE);
		}
		else if(calType == 1) {
			layout.setBackgroundColor(Color.WHITE);
			table.setBackgroundResource(R.drawable.a_background);
	    	
	    	row.setBackgroundResource(R.drawable.a_title);
	    	
	    	back.setBackgroundResource(R.drawable.a_btn_click_title);
	    	back.setTextColor(Color.BLACK);
	    	
	    	num0.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num1.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num2.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num3.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num4.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num5.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num6.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num7.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num8.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num9.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	
	    	num0.setTextColor(Color.BLACK);
	    	num1.setTextColor(Color.BLACK);
	    	num2.setTextColor(Color.BLACK);
	    	num3.setTextColor(Color.BLACK);
	    	num4.setTextColor(Color.BLACK);
	    	num5.setTextColor(Color.BLACK);
	    	num6.setTextColor(Color.BLACK);
	    	num7.setTextColor(Color.BLACK);
	    	num8.setTextColor(Color.BLACK);
	    	num9.setTextColor(Color.BLACK);
	    	
	    	cal.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	dot.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	delete.setBackgroundResource(R.drawable.a_btn_click_main3);
	    	
	    	cal.setTextColor(Color.BLACK);
	    	dot.setTextColor(Color.BLACK);
	    	delete.setTextColor(Color.BLACK);
	    	
	    	spinner1.setBackgroundResource(R.drawable.a_cal2_s);
	    	spinner2.setBackgroundResource(R.drawable.a_cal2_s);
	    	fromText.setBackgroundResource(R.drawable.a_cal2_s_s);
	    	toText.setBackgroundResource(R.drawable.a_cal2_s);
	    	
	    	fromText.setTextColor(Color.BLACK);
	    	toText.setTextColor(Color.BLACK);
	    	
	    	mainEvent.setBackgroundResource(R.drawable.a_btn_click_title);
	    	mainEvent.setTextColor(Color.BLACK);
		}
		else if(calType == 2) {
			layout.setBackgroundColor(Color.WHITE);
			table.setBackgroundResource(R.drawable.b_background);
	    	
	    	row.setBackgroundResource(R.drawable.b_title);
	    	
	    	back.setBackgroundResource(R.drawable.a_btn_click_title);
	    	back.setTextColor(Color.BLACK);
	    	
	    	num0.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num1.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num2.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num3.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num4.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num5.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num6.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num7.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num8.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	num9.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	
	    	num0.setTextColor(Color.BLACK);
	    	num1.setTextColor(Color.BLACK);
	    	num2.setTextColor(Color.BLACK);
	    	num3.setTextColor(Color.BLACK);
	    	num4.setTextColor(Color.BLACK);
	    	num5.setTextColor(Color.BLACK);
	    	num6.setTextColor(Color.BLACK);
	    	num7.setTextColor(Color.BLACK);
	    	num8.setTextColor(Color.BLACK);
	    	num9.setTextColor(Color.BLACK);
	    	
	    	cal.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	dot.setBackgroundResource(R.drawable.a_btn_click_main2);
	    	delete.setBackgroundResource(R.drawable.a_btn_click_main3);
	    	
	    	cal.setTextColor(Color.BLACK);
	    	dot.setTextColor(Color.BLACK);
	    	delete.setTextColor(Color.BLACK);
	    	
	    	spinner1.setBackgroundResource(R.drawable.a_cal2_s);
	    	spinner2.setBackgroundResource(R.drawable.a_cal2_s);
	    	fromText.setBackgroundResource(R.drawable.a_cal2_s_s);
	    	toText.setBackgroundResource(R.drawable.a_cal2_s);
	    	
	    	fromText.setTextColor(Color.BLACK);
	    	toText.setTextColor(Color.BLACK);
	    	
	    	mainEvent.setBackgroundResource(R.drawable.a_btn_click_title);
	    	mainEvent.setTextColor(Color.BLACK);
		}
    }
    
    /**
     * Reads every row of the myCalculator table and keeps the int at index 1 of the
     * Constants.CALCOL projection, so the last row read wins. An empty table leaves calType at its
     * default of 0. The cursor and the database are closed before returning.
     */
    private void getCalType() {
		MyDatabase myDatabase = new MyDatabase(this);
		SQLiteDatabase db = myDatabase.getReadableDatabase();
		
		Cursor cursor = 
				db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		
		while(cursor.moveToNext()) calType = cursor.getInt(1);
		
		cursor.close();
		db.close();
	}
	
	private void setTitle() {
		TextView title = (TextView)findViewById(R.id.Title_Cal2_1_Title);
		title.setText("속도");
	}
	
	/**
	 * Each spinner gets its own adapter over one shared list, so the positions they return index
	 * the same entries and therefore the same VALUE factors. The closed spinner draws through
	 * DataAdapter.getView. The open drop-down uses the platform's simple_spinner_dropdown_item
	 * layout, which does not get the theme colour.
	 */
	private void setSpinner() {
		spinKind1 = (Spinner)findViewById(R.id.SpinnerCal2_1Kind1);
		ArrayList<String> list = new ArrayList<String>();
		
		list.add("m/s");list.add("m/h");list.add("km/s");list.add("km/h");
		list.add("in/s");list.add("in/h");list.add("ft/s");list.add("ft/h");
		list.add("mi/s");list.add("mi/h");list.add("노트(kn)");list.add("마하(mach)");
		
		DataAdapter adapter = new DataAdapter(this, R.layout.cal5_p, list);
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind1.setAdapter(adapter);
		
		spinKind2 = (Spinner)findViewById(R.id.SpinnerCal2_1Kind2);
		
		DataAdapter adapter2 = 
				new DataAdapter(this, R.layout.cal5_p, list);
		
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind2.setAdapter(adapter2);
	}
	
	/**
	 * Spinner adapter that shows each unit in the cal5_p row layout with a text colour matching
	 * calType. As an inner class it reads the activity's calType and calls getSystemService
	 * directly.
	 */
	public class DataAdapter extends ArrayAdapter<String> {
		private ArrayList<String> items;
		
		public DataAdapter(Context context, int row, ArrayList<String> data) {
			super(context, row, data);
			
			this.items = data;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView when the spinner supplies one; otherwise it inflates a fresh row
			// without a parent.
			View v = convertView;
			
			if(v == null) {
				LayoutInflater vi = (LayoutInflater)
						getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}
			
			String str = items.get(position);
			
			if(str != null) {
				TextView text = (TextView)v.findViewById(R.id.TextViewCal5PText);
				
				// The colour is set on every call, recycled views included.
				if(calType == 1 || calType == 2)
					text.setTextColor(Color.BLACK);
				else
					text.setTextColor(Color.WHITE);
				
				text.setText(str);
			}
				
			return v;
		}
		
	}
	
	/**
	 * Sends every keypad and navigation button to this activity's onClick, which tells them apart
	 * by view id.
	 */
	private void setButtons() {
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
		
		Button delete = (Button)findViewById(R.id.ButtonCal2_1Delete);
		
		delete.setOnClickListener(this);
		
		Button cal = (Button)findViewById(R.id.ButtonCal2_1Cal);
		
		cal.setOnClickListener(this);
		
		Button dot = (Button)findViewById(R.id.ButtonCal2_1NumberDot);
		
		dot.setOnClickListener(this);
		
		Button back = (Button)findViewById(R.id.Button_Cal2_1_Back);
		
		back.setOnClickListener(this);
		
		Button mainEvent = (Button)findViewById(R.id.Button_Main_Event);
		
		mainEvent.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Digit keys go through setValue. Each branch matches one id, and a view whose id matches
		// none of them changes nothing.
		if(v.getId() == R.id.ButtonCal2_1Number0) setValue(0);
		else if(v.getId() == R.id.ButtonCal2_1Number1) setValue(1);
		else if(v.getId() == R.id.ButtonCal2_1Number2) setValue(2);
		else if(v.getId() == R.id.ButtonCal2_1Number3) setValue(3);
		else if(v.getId() == R.id.ButtonCal2_1Number4) setValue(4);
		else if(v.getId() == R.id.ButtonCal2_1Number5) setValue(5);
		else if(v.getId() == R.id.ButtonCal2_1Number6) setValue(6);
		else if(v.getId() == R.id.ButtonCal2_1Number7) setValue(7);
		else if(v.getId() == R.id.ButtonCal2_1Number8) setValue(8);
		else if(v.getId() == R.id.ButtonCal2_1Number9) setValue(9);
		else if(v.getId() == R.id.ButtonCal2_1Delete) {
			TextView from = (TextView)findViewById(R.id.TextViewCal2_1FROM);
			
			// Delete on empty input does nothing. Otherwise it drops the last character, which may
			// be the dot, so a dot can be typed again afterwards; for example "12.5" becomes "12."
			// and then "12".
			if(sFrom.length() != 0) {
				sFrom = sFrom.substring(0,sFrom.length() - 1);
				if(sFrom.length() == 0) {
					from.setText(sFrom);
				}
				else from.setText(sFrom);
			}
		}
		else if(v.getId() == R.id.ButtonCal2_1NumberDot) {
			TextView from = (TextView)findViewById(R.id.TextViewCal2_1FROM);
			
			// A dot is accepted only after at least one character and only once, so sFrom never
			// starts with a dot or holds two. "7" becomes "7.", and a second press leaves it
			// unchanged.
			if(!sFrom.contains(".") && sFrom.length() != 0) {
				sFrom += ".";
				from.setText(sFrom);
			}
		}
		else if(v.getId() == R.id.ButtonCal2_1Cal) Cal();
		else if(v.getId() == R.id.Button_Cal2_1_Back) finish();
		else if(v.getId() == R.id.Button_Main_Event) { }
	}

	/**
	 * Converts the typed value from the first spinner's unit to the second's. Since sFrom can hold
	 * only digits plus one dot that follows a digit, parseDouble accepts it, including a trailing
	 * dot such as "5.".
	 */
	private void Cal() {
		if(sFrom.length() == 0) Toast.makeText(this, "From의 값을 입력해주세요.", 
				Toast.LENGTH_SHORT).show();
		else {
			int nSpin1 = spinKind1.getSelectedItemPosition();
			int nSpin2 = spinKind2.getSelectedItemPosition();
			// Dividing by the from-factor reaches m/s, and multiplying by the to-factor moves into
			// the target unit. Example: 10 from km/h (index 3) to m/s (index 0) is 10 / 3.6 * 1 =
			// 2.7777…, shown as 2.777777778. Picking the same unit on both sides returns the input
			// unchanged.
			double result = (Double.parseDouble(sFrom)/VALUE[nSpin1])*VALUE[nSpin2];
			// The pattern gives at least one integer digit, up to nine decimals with trailing
			// zeros dropped, and no grouping separators. So 36.0 shows as "36", and a result under
			// half of the ninth decimal shows as "0".
			DecimalFormat dformat = new DecimalFormat("################0.#########");
			TextView to = (TextView)findViewById(R.id.TextViewCal2_1TO);
			
			to.setText(dformat.format(result)+"");
		}
	}
	
	/**
	 * Appends digit n to sFrom and shows the new text in the FROM view.
	 */
	private void setValue(int n) {
		TextView from = (TextView)findViewById(R.id.TextViewCal2_1FROM);
		
		// A digit is refused once the field is 12 characters long, dot included. The dot key has
		// no length check, so a dot can still follow 12 digits.
		if(sFrom.length() > 11) Toast.makeText(this, "최대 12자리까지 입력이 가능합니다."
				, Toast.LENGTH_SHORT).show();
		else {
			// A lone "0" is replaced rather than extended, so "0" followed by 7 gives "7" and
			// leading zeros never build up. "0." does not equal "0", so a 7 after it gives "0.7".
			if(sFrom.equals("0")) sFrom = n+"";
			else sFrom += n+"";
			
			from.setText(sFrom);
		}
	}
}
