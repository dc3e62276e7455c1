/*
 * Converts a volume between units on a calculator screen. The digit, dot and delete buttons build
 * the input string in sFrom, and the calculate button converts it from the unit picked in the
 * first spinner to the one in the second, using the VALUE factor table. On creation the activity
 * picks a layout by screen size, starts a banner ad and reads a theme number from the myCalculator
 * table into calType. It then themes the views, fills both spinners and routes the button clicks
 * to the one onClick handler. The theming code and the spinner adapter both read calType, so it
 * must be loaded before either runs, and the ad view follows the activity's resume, pause and
 * destroy calls.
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

public class Cal2_4 extends Activity implements View.OnClickListener {
	
	/**
	 * Digits typed so far, shown in the FROM view; empty means no input yet. Only digit, dot and
	 * delete buttons change it, and at most one dot is allowed, so Cal can parse it as a number.
	 */
	private String sFrom="";
	private Spinner spinKind1, spinKind2;
	/**
	 * Theme number from the database: 0 is the dark theme, and 1 and 2 are light variants. Other
	 * values get none of setCalculator's restyling and get white spinner text.
	 */
	private int calType;
	/**
	 * Conversion factors indexed by spinner position. The 14 entries must stay in the same order
	 * and count as the 14 spinner labels, because Cal uses the selected positions directly as
	 * indices. Cal divides by the source factor and multiplies by the target factor, so only the
	 * ratios between entries affect results.
	 */
	double[] VALUE = { 1000, 1000, 1e1, 1, 1e3, 1e-3, 61.0237441, 0.0353146667, 0.0013079506, 0.264172052, 0.0062932662,
			  5.54354454,  0.554354454, 0.0554354454};
	
	/**
	 * Banner ad view. It is null before initAdFit and after onDestroy, which is why the lifecycle
	 * methods check it first.
	 */
	private BannerAdView adView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 1 and 2 pick the smaller layout variants and anything else picks the default. All three
		// layouts must define the same view ids, since the rest of the class casts and uses
		// findViewById results without null checks.
		int resolution=Resolution.isSmallScreen(this);
		if(resolution==1){
			setContentView(R.layout.a_cal2_1);
		}
		else if (resolution==2){
			setContentView(R.layout.b_cal2_1);
		}
		else{
			setContentView(R.layout.cal2_1);
	  	}
		
		// setContentView must come first because every call below uses findViewById. setCalculator
		// loads calType before setSpinner creates the adapters whose getView reads it.
		initAdFit();
		setCalculator();
		setSpinner();
		setButtons();
		setTitle();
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
			// Cleared so any later resume or pause call skips the destroyed view.
			adView = null;
		}
	}

	/**
	 * Looks up the banner, attaches a listener whose callbacks do nothing, sets the client id and
	 * starts loading. The adview id must exist in every layout variant or the setAdListener call
	 * throws NullPointerException.
	 */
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
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}
	
	/**
	 * Loads calType, then restyles the screen. Theme 0 gets a black background, dark drawables and
	 * white text. Themes 1 and 2 get a white background, light drawables and black text. Other
	 * values leave the layout's own styling untouched.
	 */
	private void setCalculator(){
		getCalType();
        TableLayout layout2 = ( TableLayout ) findViewById( R.id.layout2 );
        TableRow row = ( TableRow ) findViewById( R.id.TableRow_Title );
        Button btnBack = ( Button ) findViewById(R.id.Button_Cal2_1_Back);
        TableLayout table_layout = ( TableLayout ) findViewById( R.id.TableLayout_Background );
        Button b0 = ( Button ) findViewById(R.id.ButtonCal2_1Number0);
    	Button b1 = ( Button ) findViewById(R.id.ButtonCal2_1Number1);
    	Button b2 = ( Button ) findViewById(R.id.ButtonCal2_1Number2);
    	Button b3 = ( Button ) findViewById(R.id.ButtonCal2_1Number3);
    	Button b4 = ( Button ) findViewById(R.id.ButtonCal2_1Number4);
    	Button b5 = ( Button ) findViewById(R.id.ButtonCal2_1Number5);
    	Button b6 = ( Button ) findViewById(R.id.ButtonCal2_1Number6);
    	Button b7 = ( Button ) findViewById(R.id.ButtonCal2_1Number7);
    	Button b8 = ( Button ) findViewById(R.id.ButtonCal2_1Number8);
    	Button b9 = ( Button ) findViewById(R.id.ButtonCal2_1Number9);
    	Button bCal = ( Button ) findViewById(R.id.ButtonCal2_1Cal);
    	Button bDot = ( Button ) findViewById(R.id.ButtonCal2_1NumberDot);
    	Button bDel = ( Button ) findViewById(R.id.ButtonCal2_1Delete);
    	Spinner sKind1 = ( Spinner ) findViewById(R.id.SpinnerCal2_1Kind1);
    	Spinner sKind2 = ( Spinner ) findViewById(R.id.SpinnerCal2_1Kind2);
    	TextView tFrom = ( TextView ) findViewById(R.id.TextViewCal2_1FROM);
    	TextView tTo = ( TextView ) findViewById(R.id.TextViewCal2_1TO);
    	Button btn_Main_Event = (Button) findViewById(R.id.Button_Main_Event);
        if(calType == 0){
        	layout2.setBackgroundColor( Color.BLACK );
        	table_layout.setBackgroundResource(R.drawable.background);
        	row.setBackgroundResource(R.drawable.title);
        	btnBack.setBackgroundResource(R.drawable.btn_click_title);
        	btnBack.setTextColor(Color.WHITE);
        	b0.setBackgroundResource(R.drawable.btn_click_main2);
        	b1.setBackgroundResource(R.drawable.btn_click_main2);
        	b2.setBackgroundResource(R.drawable.btn_click_main2);
        	b3.setBackgroundResource(R.drawable.btn_click_main2);
        	b4.setBackgroundResource(R.drawable.btn_click_main2);
        	b5.setBackgroundResource(R.drawable.btn_click_main2);
        	b6.setBackgroundResource(R.drawable.btn_click_main2);
        	b7.setBackgroundResource(R.drawable.btn_click_main2);
        	b8.setBackgroundResource(R.drawable.btn_click_main2);
        	b9.setBackgroundResource(R.drawable.btn_click_main2);
        	b0.setTextColor(Color.WHITE);
        	b1.setTextColor(Color.WHITE);
        	b2.setTextColor(Color.WHITE);
        	b3.setTextColor(Color.WHITE);
        	b4.setTextColor(Color.WHITE);
        	b5.setTextColor(Color.WHITE);
        	b6.setTextColor(Color.WHITE);
        	b7.setTextColor(Color.WHITE);
        	b8.setTextColor(Color.WHITE);
        	b9.setTextColor(Color.WHITE);
        	bCal.setBackgroundResource(R.drawable.btn_click_main2);
        	bDot.setBackgroundResource(R.drawable.btn_click_main2);
        	bDel.setBackgroundResource(R.drawable.btn_click_main3);
        	bCal.setTextColor(Color.WHITE);
        	bDot.setTextColor(Color.WHITE);
        	bDel.setTextColor(Color.WHITE);
        	sKind1.setBackgroundResource(R.drawable.cal2_s);
        	sKind2.setBackgroundResource(R.drawable.cal2_s);
        	tFrom.setBackgroundResource(R.drawable.cal2_s_s);
        	tTo.setBackgroundResource(R.drawable.cal2_s);
        	tFrom.setTextColor(Color.WHITE);
        	tTo.setTextColor(Color.WHITE);
        	btn_Main_Event.setBackgroundResource(R.drawable.btn_click_title);
        	btn_Main_Event.setTextColor(Color.WHITE);
        }
        else if(calType == 1) {
        	layout2.setBackgroundColor( Color.WHITE );
        	table_layout.setBackgroundResource(R.drawable.a_background);
        	row.setBackgroundResource(R.drawable.a_title);
        	btnBack.setBackgroundResource(R.drawable.a_btn_click_title);
        	btnBack.setTextColor(Color.BLACK);
        	b0.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b1.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b2.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b3.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b4.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b5.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b6.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b7.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b8.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b9.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b0.setTextColor(Color.BLACK);
        	b1.setTextColor(Color.BLACK);
        	b2.setTextColor(Color.BLACK);
        	b3.setTextColor(Color.BLACK);
        	b4.setTextColor(Color.BLACK);
        	b5.setTextColor(Color.BLACK);
        	b6.setTextColor(Color.BLACK);
        	b7.setTextColor(Color.BLACK);
        	b8.setTextColor(Color.BLACK);
        	b9.setTextColor(Color.BLACK);
        	bCal.setBackgroundResource(R.drawable.a_btn_click_main2);
        	bDot.setBackgroundResource(R.drawable.a_btn_click_main2);
        	bDel.setBackgroundResource(R.drawable.a_btn_click_main3);
        	bCal.setTextColor(Color.BLACK);
        	bDot.setTextColor(Color.BLACK);
        	bDel.setTextColor(Color.BLACK);
        	sKind1.setBackgroundResource(R.drawable.a_cal2_s);
        	sKind2.setBackgroundResource(R.drawable.a_cal2_s);
        	tFrom.setBackgroundResource(R.drawable.a_cal2_s_s);
        	tTo.setBackgroundResource(R.drawable.a_cal2_s);
        	tFrom.setTextColor(Color.BLACK);
        	tTo.setTextColor(Color.BLACK);
        	btn_Main_Event.setBackgroundResource(R.drawable.a_btn_click_title);
        	btn_Main_Event.setTextColor(Color.BLACK);
        }
        else if(calType==2){
        	layout2.setBackgroundColor( Color.WHITE );
        	table_layout.setBackgroundResource(R.drawable.b_background);
        	row.setBackgroundResource(R.drawable.b_title);
        	btnBack.setBackgroundResource(R.drawable.a_btn_click_title);
        	btnBack.setTextColor(Color.BLACK);
        	b0.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b1.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b2.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b3.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b4.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b5.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b6.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b7.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b8.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b9.setBackgroundResource(R.drawable.a_btn_click_main2);
        	b0.setTextColor(Color.BLACK);
        	b1.setTextColor(Color.BLACK);
        	b2.setTextColor(Color.BLACK);
        	b3.setTextColor(Color.BLACK);
        	b4.setTextColor(Color.BLACK);
        	b5.setTextColor(Color.BLACK);
        	b6.setTextColor(Color.BLACK);
        	b7.setTextColor(Color.BLACK);
        	b8.setTextColor(Color.BLACK);
        	b9.setTextColor(Color.BLACK);
        	bCal.setBackgroundResource(R.drawable.a_btn_click_main2);
        	bDot.setBackgroundResource(R.drawable.a_btn_click_main2);
        	bDel.setBackgroundResource(R.drawable.a_btn_click_main3);
        	bCal.setTextColor(Color.BLACK);
        	bDot.setTextColor(Color.BLACK);
        	bDel.setTextColor(Color.BLACK);
        	sKind1.setBackgroundResource(R.drawable.a_cal2_s);
        	sKind2.setBackgroundResource(R.drawable.a_cal2_s);
        	tFrom.setBackgroundResource(R.drawable.a_cal2_s_s);
        	tTo.setBackgroundResource(R.drawable.a_cal2_s);
        	tFrom.setTextColor(Color.BLACK);
        	tTo.setTextColor(Color.BLACK);
        	btn_Main_Event.setBackgroundResource(R.drawable.a_btn_click_title);
        	btn_Main_Event.setTextColor(Color.BLACK);
        }
	}
	
	/**
	 * Queries the whole myCalculator table with the Constants.CALCOL projection. Each row
	 * overwrites calType with its second projected column, so the last row wins. An empty table
	 * leaves calType at its default 0, the dark theme. Both the cursor and the database are closed
	 * before returning.
	 */
	private void getCalType() {
		MyDatabase mydb = new MyDatabase(this);
		SQLiteDatabase ldb = mydb.getReadableDatabase();

		Cursor cursor;
		cursor = ldb.query("myCalculator", Constants.CALCOL, null, null, null, null, null);

		while (cursor.moveToNext()) {
			this.calType = cursor.getInt(1);
		}
		cursor.close();
		ldb.close();
	}
	
	private void setTitle(){
		TextView title = ( TextView ) findViewById(R.id.Title_Cal2_1_Title);
    	title.setText("부피");
	}
	/**
	 * Each spinner gets its own list of the same 14 labels, in the order VALUE expects. Closed
	 * spinners draw through DataAdapter's themed rows. The drop-down list uses the platform item
	 * layout through ArrayAdapter's default drop-down view, so its text is not recoloured by
	 * calType.
	 */
	private void setSpinner(){
		
    	spinKind1 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
    	ArrayList<String> items1 = new ArrayList<String>();
        items1.add("씨씨(cc)");
        items1.add("밀리리터(㎖)");
        items1.add("데시리터(㎗)");
        items1.add("리터(ℓ)");
        items1.add("세제곱센티미터(cm³)");
        items1.add("세제곱미터(m³)");
        items1.add("세제곱인치(in³)");
        items1.add("세제곱피트(ft³)");
        items1.add("세제곱야드(yd³)");
        items1.add("갤런(gal)");
        items1.add("배럴(bbl)");
        items1.add("홉");
        items1.add("되");
        items1.add("말");

        DataAdapter adapter ;

        adapter = new DataAdapter( this,
                R.layout.cal5_p, items1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKind1.setAdapter(adapter);
        
        spinKind2 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
        ArrayList<String> items2 = new ArrayList<String>();
        items2.add("씨씨(cc)");
        items2.add("밀리리터(㎖)");
        items2.add("데시리터(㎗)");
        items2.add("리터(ℓ)");
        items2.add("세제곱센티미터(cm³)");
        items2.add("세제곱미터(m³)");
        items2.add("세제곱인치(in³)");
        items2.add("세제곱피트(ft³)");
        items2.add("세제곱야드(yd³)");
        items2.add("갤런(gal)");
        items2.add("배럴(bbl)");
        items2.add("홉");
        items2.add("되");
        items2.add("말");
        
        DataAdapter adapter2 ;

        adapter2 = new DataAdapter( this,
                R.layout.cal5_p, items2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKind2.setAdapter(adapter2);
       
    }
	
	/**
	 * Registers this activity as the click listener for the ten digits, delete, calculate, dot,
	 * back and event buttons; onClick tells them apart by view id.
	 */
	private void setButtons(){
		Button b0 = ( Button ) findViewById(R.id.ButtonCal2_1Number0);
    	Button b1 = ( Button ) findViewById(R.id.ButtonCal2_1Number1);
    	Button b2 = ( Button ) findViewById(R.id.ButtonCal2_1Number2);
    	Button b3 = ( Button ) findViewById(R.id.ButtonCal2_1Number3);
    	Button b4 = ( Button ) findViewById(R.id.ButtonCal2_1Number4);
    	Button b5 = ( Button ) findViewById(R.id.ButtonCal2_1Number5);
    	Button b6 = ( Button ) findViewById(R.id.ButtonCal2_1Number6);
    	Button b7 = ( Button ) findViewById(R.id.ButtonCal2_1Number7);
    	Button b8 = ( Button ) findViewById(R.id.ButtonCal2_1Number8);
    	Button b9 = ( Button ) findViewById(R.id.ButtonCal2_1Number9);
    	
    	b0.setOnClickListener(this);
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);
		b6.setOnClickListener(this);
		b7.setOnClickListener(this);
		b8.setOnClickListener(this);
		b9.setOnClickListener(this);
		
		Button bDel = ( Button ) findViewById(R.id.ButtonCal2_1Delete);
		bDel.setOnClickListener(this);
		Button bCal = ( Button ) findViewById(R.id.ButtonCal2_1Cal);
		bCal.setOnClickListener(this);
		Button bDot = ( Button ) findViewById(R.id.ButtonCal2_1NumberDot);
		bDot.setOnClickListener(this);
		Button btnBack = ( Button ) findViewById(R.id.Button_Cal2_1_Back);
		btnBack.setOnClickListener(this);
		Button btnMainEvent = (Button) findViewById(R.id.Button_Main_Event);
        btnMainEvent.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ButtonCal2_1Number0){
			setValue(0);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number1){
			setValue(1);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number2){
			setValue(2);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number3){
			setValue(3);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number4){
			setValue(4);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number5){
			setValue(5);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number6){
			setValue(6);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number7){
			setValue(7);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number8){
			setValue(8);
		}
		else if(v.getId() == R.id.ButtonCal2_1Number9){
			setValue(9);
		}
		else if(v.getId() == R.id.ButtonCal2_1Delete){
			TextView tFrom = ( TextView ) findViewById(R.id.TextViewCal2_1FROM);
			
			// Delete on empty input does nothing. Otherwise the last character, digit or dot, is
			// dropped, so "12." becomes "12" and "7" becomes empty.
			if(sFrom.length()==0)return;
			this.sFrom = sFrom.substring(0, sFrom.length()-1);
			if(this.sFrom.length()==0)tFrom.setText(this.sFrom);
			else tFrom.setText(this.sFrom);
			
		}
		else if(v.getId() == R.id.ButtonCal2_1Cal){
			Cal();
		}
		else if(v.getId() == R.id.ButtonCal2_1NumberDot){
			TextView tFrom = ( TextView ) findViewById(R.id.TextViewCal2_1FROM);
			
			// A dot is refused if one is already present or nothing has been typed, so input can't
			// begin with a dot. Typing 0 then dot gives "0.", which setValue then extends.
			if(sFrom.contains(".") || sFrom.length()==0)return;
			this.sFrom = sFrom + ".";
			tFrom.setText(this.sFrom);
		}
		else if(v.getId() == R.id.Button_Cal2_1_Back){
			// Closes this screen and returns to whatever activity started it.
			Cal2_4.this.finish();
		}
		else if(v.getId() == R.id.Button_Main_Event){
	    	
	    }
	}
	
	/**
	 * Converts sFrom with (value / VALUE[from]) * VALUE[to], where from and to are the spinner
	 * positions. Example: from position 3 (factor 1) to position 0 (factor 1000) with input "2"
	 * gives 2 / 1 * 1000 = 2000. Empty input only shows a toast and leaves the TO view unchanged.
	 */
	private void Cal(){
		if(sFrom.length() == 0){
			Toast.makeText(Cal2_4.this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
		}
		else{
			int iKind1, iKind2;
			iKind1 = spinKind1.getSelectedItemPosition();
			iKind2 = spinKind2.getSelectedItemPosition();
			// A trailing dot such as "5." still parses, as 5.0, and sFrom never holds anything but
			// digits and one dot, so no NumberFormatException is expected here.
			double temp = Double.parseDouble(sFrom);
			double result;
			result = (temp/VALUE[iKind1])*VALUE[iKind2];
			// The pattern gives no grouping separators, at least one integer digit and up to nine
			// fraction digits, with trailing zeros dropped. So 2000.0 prints as "2000" and 0.5
			// prints as "0.5". DecimalFormat rounds the ninth fraction digit with HALF_EVEN by
			// default.
			DecimalFormat df = new DecimalFormat("################0.#########");
			TextView toTV = (TextView) findViewById(R.id.TextViewCal2_1TO);
			toTV.setText(""+df.format(result));
		}
	}
	
	/**
	 * Appends one digit to sFrom. Once sFrom already holds 12 characters, dot included, the digit
	 * is refused with a toast. A lone "0" is replaced rather than extended, so "0" then 7 gives
	 * "7", not "07", while "0." keeps growing normally.
	 */
	private void setValue(int num){
		TextView tFrom = ( TextView ) findViewById(R.id.TextViewCal2_1FROM);
		
		if(sFrom.length() > 11){
			Toast.makeText(Cal2_4.this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
		}
		else {
			if(this.sFrom.equals("0")){
				this.sFrom = ""+num;
			}
			else
				this.sFrom = sFrom + num;
			tFrom.setText(sFrom);
		}
	}
	
	/**
	 * Spinner adapter that draws each closed spinner row from the cal5_p layout and colours its
	 * text for the current calType. It keeps its own reference to the list it was given and reads
	 * labels from it by position.
	 */
	public class DataAdapter extends ArrayAdapter<String> {
        private ArrayList<String> items;

        public DataAdapter(Context context, int textViewResourceId,
                           ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the spinner offers one. Inflating with a null parent
            // means layout parameters on the root of cal5_p are not applied.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.cal5_p, null);
            }
            // A null label leaves the row as inflated or recycled, with no text or colour set.
            String label = items.get(position);
            if (label != null) {
                TextView tv = (TextView) v.findViewById(R.id.TextViewCal5PText);
                // Themes 1 and 2 have light backgrounds and so use black text; theme 0 and any
                // other value use white. The colour is set on every call, so a recycled row always
                // gets the current theme.
                if(calType == 1 || calType == 2)
                	tv.setTextColor(Color.BLACK);
                else
                	tv.setTextColor(Color.WHITE);
                tv.setText(label);
            }
            return v;
        }
    }
}
