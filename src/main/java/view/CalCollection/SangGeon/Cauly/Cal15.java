/*
 * Runs a number base converter screen that turns a typed value between binary, octal, decimal and
 * hexadecimal, chosen with two spinners in the order 2, 8, 10, 16. Keypresses go through onClick
 * into setValue, which grows the shared input string sFrom and shows it in the FROM view. The
 * calculate key runs Cal, which always goes through a decimal string: it parses the source base
 * with changeNto10 or changeN2to10, writes the target base with change10toN and puts the result in
 * TO. onCreate must load calType before theming, and it must create the spinners before
 * setKeboardType reads the source base. The isNumber flag, shared by the key labels and onClick,
 * decides whether keys 1 to 6 mean digits or the letters A to F.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.util.ArrayList;
import java.util.Vector;

public class Cal15 extends Activity implements View.OnClickListener{

	/**
	 * spinKind1 picks the source base and spinKind2 the target, with positions 0 to 3 meaning
	 * bases 2, 8, 10 and 16; only spinKind1 gets a selection listener, so changing the target
	 * keeps the current input.
	 */
	private Spinner spinKind1, spinKind2;
	
	double[] VALUE={
			10.0,1.0,0.01,1e-05,0.393700787,0.032808399,0.010936133,6.2137e-06,
			0.033,0.0055,9.16666667e-05,2.5462963e-05,5.39956803e-06};

	/**
	 * The characters typed so far, in the source base; setValue, the delete and dot keys,
	 * setsFromTo0 and Cal all read or rewrite it, and it starts empty.
	 */
	private String sFrom="";
	
	/**
	 * Theme index loaded by getCalType: 0 gives the dark theme, 1 and 2 light ones; if the table
	 * has no rows it keeps the int default of 0.
	 */
	private int calType;
	/**
	 * True while keys 1 to 6 show and send digits, false while they show and send A to F; the
	 * change key flips it and a new source base sets it back to true.
	 */
	private boolean isNumber=true;
	/**
	 * Lets the source spinner's listener skip its first callback, which Android delivers for the
	 * initial item without any user action, so startup does not clear the fields.
	 */
	private boolean isFirstStart=true;
	
	//광고관련
	private BannerAdView adView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The helper's 1 selects the small layout and 2 the medium one; any other value loads the
		// large layout. All three layouts need the same view ids, because every later lookup casts
		// by id and would fail on a missing view.
		int resolution=Resolution.isSmallScreen(Cal15.this);
		
		if(resolution==1)
		{
			//작은화면
			setContentView(R.layout.a_cal15);
		}
		else if(resolution==2)
		{
			//중간
			setContentView(R.layout.b_cal15);
		}
		else
		{
			//큰 화면
			setContentView(R.layout.cal15);
		}
		
		initAdFit();
		// setCalculator loads calType before any spinner row is drawn, and DataAdapter colours its
		// rows from that value.
		setCalculator();
		// setSpinner assigns spinKind1, which setKeboardType dereferences, so it has to run before
		// the keypad calls below.
		setSpinner();
		setButtons();
		// changeKeboard runs first so that setKeboardType's per-base visibility overwrites the
		// visibility the label step sets.
		changeKeboard();
		setKeboardType();
	}
	
	/**
	 * Forwards the activity lifecycle to the banner so it resumes, pauses and is released along
	 * with the screen.
	 */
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
			// Clearing the field makes the null checks in onResume and onPause skip a banner that
			// has already been destroyed.
			adView = null;
		}
	}
	
	/**
	 * Binds the banner from the layout, attaches a listener whose three callbacks do nothing, then
	 * makes it visible and starts loading; it relies on every layout variant having R.id.adview.
	 */
	private void initAdFit() {
		adView = (BannerAdView) this.findViewById(R.id.adview);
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
	
	/**
	 * Relabels the number keys for the current isNumber. In digit mode all ten keys show and read
	 * 0 to 9; in letter mode keys 1 to 6 read A to F and keys 0, 7, 8 and 9 are hidden. Only
	 * labels and visibility change here; onClick checks isNumber itself to decide what each key
	 * sends.
	 */
	private void changeKeboard()
	{
		Button number0,number1,number2,number3,number4,
		number5,number6,number7,number8,number9;
		
		number0=(Button)findViewById(R.id.ButtonCal15Number0);
		number1=(Button)findViewById(R.id.ButtonCal15Number1);
		number2=(Button)findViewById(R.id.ButtonCal15Number2);
		number3=(Button)findViewById(R.id.ButtonCal15Number3);
		number4=(Button)findViewById(R.id.ButtonCal15Number4);
		number5=(Button)findViewById(R.id.ButtonCal15Number5);
		number6=(Button)findViewById(R.id.ButtonCal15Number6);
		number7=(Button)findViewById(R.id.ButtonCal15Number7);
		number8=(Button)findViewById(R.id.ButtonCal15Number8);
		number9=(Button)findViewById(R.id.ButtonCal15Number9);

		if(isNumber){
			//숫자만
			number0.setVisibility(View.VISIBLE);
			number1.setVisibility(View.VISIBLE);
			number2.setVisibility(View.VISIBLE);
			number3.setVisibility(View.VISIBLE);
			number4.setVisibility(View.VISIBLE);
			number5.setVisibility(View.VISIBLE);
			number6.setVisibility(View.VISIBLE);
			number7.setVisibility(View.VISIBLE);
			number8.setVisibility(View.VISIBLE);
			number9.setVisibility(View.VISIBLE);
			
			number0.setText("0");
			number1.setText("1");
			number2.setText("2");
			number3.setText("3");
			number4.setText("4");
			number5.setText("5");
			number6.setText("6");
			number7.setText("7");
			number8.setText("8");
			number9.setText("9");
		}
		else{
			number0.setVisibility(View.INVISIBLE);
			
			number1.setVisibility(View.VISIBLE);
			number2.setVisibility(View.VISIBLE);
			number3.setVisibility(View.VISIBLE);
			number4.setVisibility(View.VISIBLE);
			number5.setVisibility(View.VISIBLE);
			number6.setVisibility(View.VISIBLE);
			
			number7.setVisibility(View.INVISIBLE);
			number8.setVisibility(View.INVISIBLE);
			number9.setVisibility(View.INVISIBLE);
			
			number1.setText("A");
			number2.setText("B");
			number3.setText("C");
			number4.setText("D");
			number5.setText("E");
			number6.setText("F");
		}
	}
	
	/**
	 * Shows only the keys valid in the source base: 0 and 1 for binary, 0 to 7 for octal, and all
	 * ten for decimal and hexadecimal. The change key that reveals A to F is visible only for
	 * hexadecimal. The dot key is not touched here, so it stays visible in every base.
	 */
	private void setKeboardType()
	{
		Button number0,number1,number2,number3,number4,
		number5,number6,number7,number8,number9,Change;
		
		number0=(Button)findViewById(R.id.ButtonCal15Number0);
		number1=(Button)findViewById(R.id.ButtonCal15Number1);
		number2=(Button)findViewById(R.id.ButtonCal15Number2);
		number3=(Button)findViewById(R.id.ButtonCal15Number3);
		number4=(Button)findViewById(R.id.ButtonCal15Number4);
		number5=(Button)findViewById(R.id.ButtonCal15Number5);
		number6=(Button)findViewById(R.id.ButtonCal15Number6);
		number7=(Button)findViewById(R.id.ButtonCal15Number7);
		number8=(Button)findViewById(R.id.ButtonCal15Number8);
		number9=(Button)findViewById(R.id.ButtonCal15Number9);
		
		Change=(Button)findViewById(R.id.ButtonCal15NumberChange);
		
		// Spinner positions 0 to 3 match bases 2, 8, 10 and 16; any other position leaves the keys
		// as they are.
		int whatKind=spinKind1.getSelectedItemPosition();
		
		//2진수
		if(whatKind==0){
			number0.setVisibility(View.VISIBLE);
			number1.setVisibility(View.VISIBLE);
			number2.setVisibility(View.INVISIBLE);
			number3.setVisibility(View.INVISIBLE);
			number4.setVisibility(View.INVISIBLE);
			number5.setVisibility(View.INVISIBLE);
			number6.setVisibility(View.INVISIBLE);
			number7.setVisibility(View.INVISIBLE);
			number8.setVisibility(View.INVISIBLE);
			number9.setVisibility(View.INVISIBLE);
			
			Change.setVisibility(View.INVISIBLE);
		}
		else if(whatKind==1){
			number0.setVisibility(View.VISIBLE);
			number1.setVisibility(View.VISIBLE);
			number2.setVisibility(View.VISIBLE);
			number3.setVisibility(View.VISIBLE);
			number4.setVisibility(View.VISIBLE);
			number5.setVisibility(View.VISIBLE);
			number6.setVisibility(View.VISIBLE);
			number7.setVisibility(View.VISIBLE);
			number8.setVisibility(View.INVISIBLE);
			number9.setVisibility(View.INVISIBLE);
			
			Change.setVisibility(View.INVISIBLE);
		}
		else if(whatKind==2){
			number0.setVisibility(View.VISIBLE);
			number1.setVisibility(View.VISIBLE);
			number2.setVisibility(View.VISIBLE);
			number3.setVisibility(View.VISIBLE);
			number4.setVisibility(View.VISIBLE);
			number5.setVisibility(View.VISIBLE);
			number6.setVisibility(View.VISIBLE);
			number7.setVisibility(View.VISIBLE);
			number8.setVisibility(View.VISIBLE);
			number9.setVisibility(View.VISIBLE);
			
			Change.setVisibility(View.INVISIBLE);
		}
		else if(whatKind==3){
			number0.setVisibility(View.VISIBLE);
			number1.setVisibility(View.VISIBLE);
			number2.setVisibility(View.VISIBLE);
			number3.setVisibility(View.VISIBLE);
			number4.setVisibility(View.VISIBLE);
			number5.setVisibility(View.VISIBLE);
			number6.setVisibility(View.VISIBLE);
			number7.setVisibility(View.VISIBLE);
			number8.setVisibility(View.VISIBLE);
			number9.setVisibility(View.VISIBLE);
			
			Change.setVisibility(View.VISIBLE);	
		}
	
	}
	
	/**
	 * Applies one of three colour themes to the title, back button, keypad, spinners and result
	 * views based on calType. Theme 0 uses a black base with white text; themes 1 and 2 use a
	 * white base with black text and differ only in the background and title drawables. A calType
	 * outside 0 to 2 leaves the layout's own styling in place.
	 */
	private void setCalculator()
	{	
		// calType has to be loaded first, because every branch below depends on it.
		getCalType();
		
		TableLayout layout2;
		TableRow Title;
		Button BackButton;
		TableLayout Background;
		Button B0,B1,B2,B3,B4,B5,B6,B7,B8,B9;
		Button BCal,BDot,BDelete;
		Button BChage;
		
		Spinner spinner1, spinner2;
		TextView FROM,TO;
		
		layout2 = (TableLayout) findViewById(R.id.layout2);
		Title = (TableRow) findViewById(R.id.TableRow_Title);
		BackButton = (Button)findViewById(R.id.Button_Cal15_Back);
		Background = (TableLayout) findViewById(R.id.TableLayout_Background);
		B0 = (Button)findViewById(R.id.ButtonCal15Number0);
		B1 = (Button)findViewById(R.id.ButtonCal15Number1);
		B2 = (Button)findViewById(R.id.ButtonCal15Number2);
		B3 = (Button)findViewById(R.id.ButtonCal15Number3);
		B4 = (Button)findViewById(R.id.ButtonCal15Number4);
		B5 = (Button)findViewById(R.id.ButtonCal15Number5);
		B6 = (Button)findViewById(R.id.ButtonCal15Number6);
		B7 = (Button)findViewById(R.id.ButtonCal15Number7);
		B8 = (Button)findViewById(R.id.ButtonCal15Number8);
		B9 = (Button)findViewById(R.id.ButtonCal15Number9);
		BCal = (Button)findViewById(R.id.ButtonCal15Cal);
		BDot = (Button)findViewById(R.id.ButtonCal15NumberDot);
		BDelete = (Button)findViewById(R.id.ButtonCal15Delete);
		BChage = (Button)findViewById(R.id.ButtonCal15NumberChange);
		spinner1 = (Spinner)findViewById(R.id.SpinnerCal15Kind1);
		spinner2 = (Spinner)findViewById(R.id.SpinnerCal15Kind2);
		FROM = (TextView) findViewById(R.id.TextViewCal15FROM);
		TO = (TextView) findViewById(R.id.TextViewCal15TO);
		
		if(this.calType == 0){
			//검은색
			
			layout2.setBackgroundColor(Color.BLACK);
			
			Background.setBackgroundResource(R.drawable.background);
			
			Title.setBackgroundResource(R.drawable.title);
			
			BackButton.setBackgroundResource(R.drawable.btn_click_title);
			BackButton.setTextColor(Color.WHITE);
			
			B0.setBackgroundResource(R.drawable.btn_click_main2);
			B1.setBackgroundResource(R.drawable.btn_click_main2);
			B2.setBackgroundResource(R.drawable.btn_click_main2);
			B3.setBackgroundResource(R.drawable.btn_click_main2);
			B4.setBackgroundResource(R.drawable.btn_click_main2);
			B5.setBackgroundResource(R.drawable.btn_click_main2);
			B6.setBackgroundResource(R.drawable.btn_click_main2);
			B7.setBackgroundResource(R.drawable.btn_click_main2);
			B8.setBackgroundResource(R.drawable.btn_click_main2);
			B9.setBackgroundResource(R.drawable.btn_click_main2);
			B0.setTextColor(Color.WHITE);
			B1.setTextColor(Color.WHITE);
			B2.setTextColor(Color.WHITE);
			B3.setTextColor(Color.WHITE);
			B4.setTextColor(Color.WHITE);
			B5.setTextColor(Color.WHITE);
			B6.setTextColor(Color.WHITE);
			B7.setTextColor(Color.WHITE);
			B8.setTextColor(Color.WHITE);
			B9.setTextColor(Color.WHITE);
			
			BCal.setBackgroundResource(R.drawable.btn_click_main2);
			BDot.setBackgroundResource(R.drawable.btn_click_main2);
			BDelete.setBackgroundResource(R.drawable.btn_click_main3);
			BChage.setBackgroundResource(R.drawable.btn_click_main3);
			BCal.setTextColor(Color.WHITE);
			BDot.setTextColor(Color.WHITE);
			BDelete.setTextColor(Color.WHITE);
			BChage.setTextColor(Color.WHITE);
			
			spinner1.setBackgroundResource(R.drawable.cal2_s);
			spinner2.setBackgroundResource(R.drawable.cal2_s);
			FROM.setBackgroundResource(R.drawable.cal2_s_s);
			TO.setBackgroundResource(R.drawable.cal2_s);

			FROM.setTextColor(Color.WHITE);
			TO.setTextColor(Color.WHITE);
		}else if( this.calType == 1){
			layout2.setBackgroundColor(Color.WHITE);
			
			Background.setBackgroundResource(R.drawable.a_background);
			
			Title.setBackgroundResource(R.drawable.a_title);
			
			BackButton.setBackgroundResource(R.drawable.a_btn_click_title);
			BackButton.setTextColor(Color.BLACK);
			
			B0.setBackgroundResource(R.drawable.a_btn_click_main2);
			B1.setBackgroundResource(R.drawable.a_btn_click_main2);
			B2.setBackgroundResource(R.drawable.a_btn_click_main2);
			B3.setBackgroundResource(R.drawable.a_btn_click_main2);
			B4.setBackgroundResource(R.drawable.a_btn_click_main2);
			B5.setBackgroundResource(R.drawable.a_btn_click_main2);
			B6.setBackgroundResource(R.drawable.a_btn_click_main2);
			B7.setBackgroundResource(R.drawable.a_btn_click_main2);
			B8.setBackgroundResource(R.drawable.a_btn_click_main2);
			B9.setBackgroundResource(R.drawable.a_btn_click_main2);
			B0.setTextColor(Color.BLACK);
			B1.setTextColor(Color.BLACK);
			B2.setTextColor(Color.BLACK);
			B3.setTextColor(Color.BLACK);
			B4.setTextColor(Color.BLACK);
			B5.setTextColor(Color.BLACK);
			B6.setTextColor(Color.BLACK);
			B7.setTextColor(Color.BLACK);
			B8.setTextColor(Color.BLACK);
			B9.setTextColor(Color.BLACK);
			
			BCal.setBackgroundResource(R.drawable.a_btn_click_main2);
			BDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			BDelete.setBackgroundResource(R.drawable.a_btn_click_main3);
			BChage.setBackgroundResource(R.drawable.a_btn_click_main3);

			BCal.setTextColor(Color.BLACK);
			BDot.setTextColor(Color.BLACK);
			BDelete.setTextColor(Color.BLACK);
			BChage.setTextColor(Color.BLACK);
			
			spinner1.setBackgroundResource(R.drawable.a_cal2_s);
			spinner2.setBackgroundResource(R.drawable.a_cal2_s);
			
			FROM.setBackgroundResource(R.drawable.a_cal2_s_s);
			TO.setBackgroundResource(R.drawable.a_cal2_s);

			FROM.setTextColor(Color.BLACK);
			TO.setTextColor(Color.BLACK);
		}else if( this.calType == 2){
			layout2.setBackgroundColor(Color.WHITE);
			
			Background.setBackgroundResource(R.drawable.b_background);
			
			Title.setBackgroundResource(R.drawable.b_title);
			
			BackButton.setBackgroundResource(R.drawable.a_btn_click_title);
			BackButton.setTextColor(Color.BLACK);
			
			B0.setBackgroundResource(R.drawable.a_btn_click_main2);
			B1.setBackgroundResource(R.drawable.a_btn_click_main2);
			B2.setBackgroundResource(R.drawable.a_btn_click_main2);
			B3.setBackgroundResource(R.drawable.a_btn_click_main2);
			B4.setBackgroundResource(R.drawable.a_btn_click_main2);
			B5.setBackgroundResource(R.drawable.a_btn_click_main2);
			B6.setBackgroundResource(R.drawable.a_btn_click_main2);
			B7.setBackgroundResource(R.drawable.a_btn_click_main2);
			B8.setBackgroundResource(R.drawable.a_btn_click_main2);
			B9.setBackgroundResource(R.drawable.a_btn_click_main2);
			B0.setTextColor(Color.BLACK);
			B1.setTextColor(Color.BLACK);
			B2.setTextColor(Color.BLACK);
			B3.setTextColor(Color.BLACK);
			B4.setTextColor(Color.BLACK);
			B5.setTextColor(Color.BLACK);
			B6.setTextColor(Color.BLACK);
			B7.setTextColor(Color.BLACK);
			B8.setTextColor(Color.BLACK);
			B9.setTextColor(Color.BLACK);
			
			BCal.setBackgroundResource(R.drawable.a_btn_click_main2);
			BDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			BDelete.setBackgroundResource(R.drawable.a_btn_click_main3);
			BChage.setBackgroundResource(R.drawable.a_btn_click_main3);

			BCal.setTextColor(Color.BLACK);
			BDot.setTextColor(Color.BLACK);
			BDelete.setTextColor(Color.BLACK);
			BChage.setTextColor(Color.BLACK);
			
			spinner1.setBackgroundResource(R.drawable.a_cal2_s);
			spinner2.setBackgroundResource(R.drawable.a_cal2_s);
			
			FROM.setBackgroundResource(R.drawable.a_cal2_s_s);
			TO.setBackgroundResource(R.drawable.a_cal2_s);

			FROM.setTextColor(Color.BLACK);
			TO.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Opens the app's database for reading, scans every row of the myCalculator table through the
	 * Constants.CALCOL columns, and keeps column 1 as calType. It then closes the cursor and the
	 * database.
	 */
	private void getCalType()
	{
		SQLiteDatabase db = new MyDatabase(this).getReadableDatabase();
		Cursor results = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);

		// Each row overwrites calType, so only the last row counts; an empty table leaves the
		// earlier value.
		while (results.moveToNext()) {
			calType = results.getInt(1);
		}
		results.close();
		db.close();
		
	}
	
	/**
	 * Routes all ten number keys and the delete, calculate, dot, back and change keys to this
	 * activity's onClick, which tells them apart by view id.
	 */
	private void setButtons()
	{
		Button B0,B1,B2,B3,B4,B5,B6,B7,B8,B9;
		Button BCal,BDot,BDelete;
		Button BBack;
		Button BChange;
		
		B0 = (Button)findViewById(R.id.ButtonCal15Number0);
		B1 = (Button)findViewById(R.id.ButtonCal15Number1);
		B2 = (Button)findViewById(R.id.ButtonCal15Number2);
		B3 = (Button)findViewById(R.id.ButtonCal15Number3);
		B4 = (Button)findViewById(R.id.ButtonCal15Number4);
		B5 = (Button)findViewById(R.id.ButtonCal15Number5);
		B6 = (Button)findViewById(R.id.ButtonCal15Number6);
		B7 = (Button)findViewById(R.id.ButtonCal15Number7);
		B8 = (Button)findViewById(R.id.ButtonCal15Number8);
		B9 = (Button)findViewById(R.id.ButtonCal15Number9);
		
		B0.setOnClickListener(this);
		B1.setOnClickListener(this);
		B2.setOnClickListener(this);
		B3.setOnClickListener(this);
		B4.setOnClickListener(this);
		B5.setOnClickListener(this);
		B6.setOnClickListener(this);
		B7.setOnClickListener(this);
		B8.setOnClickListener(this);
		B9.setOnClickListener(this);
		
		BDelete = (Button)findViewById(R.id.ButtonCal15Delete);
		BDelete.setOnClickListener(this);
		
		BCal = (Button)findViewById(R.id.ButtonCal15Cal);
		BCal.setOnClickListener(this);
		
		BDot = (Button)findViewById(R.id.ButtonCal15NumberDot);
		BDot.setOnClickListener(this);
		
		BBack = (Button)findViewById(R.id.Button_Cal15_Back);
		BBack.setOnClickListener(this);
		
		BChange = (Button)findViewById(R.id.ButtonCal15NumberChange);
		BChange.setOnClickListener(this);
	}

	
	/**
	 * Clears sFrom along with both the FROM and TO views; the spinner listener calls it when the
	 * source base changes, because digits typed for the old base would be read in the new one.
	 */
	private void setsFromTo0()
	{
		TextView FROM,TO;
		sFrom="";
		
		FROM=(TextView)findViewById(R.id.TextViewCal15FROM);
		TO=(TextView)findViewById(R.id.TextViewCal15TO);
		
		FROM.setText(sFrom);
		
		TO.setText("");
	}
	
	/**
	 * Fills both base spinners with the same four labels in the order binary, octal, decimal,
	 * hexadecimal. Those positions are the kind numbers that Cal, setValue and setKeboardType
	 * compare against. The closed row is drawn by DataAdapter, so its text colour follows the
	 * theme, while the open list uses the platform's drop-down layout.
	 */
	private void setSpinner()
	{
		ArrayList<String> data,data2; 
		DataAdapter spaAdapter,spaAdapter2;
		
		spinKind1 = (Spinner) findViewById(R.id.SpinnerCal15Kind1);
		
		spinKind1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		        	if(Cal15.this.isFirstStart){
		        		//첫 시작때는 그냥 바로 넘어감
		        		Cal15.this.isFirstStart=false;
		        		return;
		        	}
		        	else{
		        		// On a real change of source base the input is cleared, digit mode is
		        		// restored and the keypad is rebuilt, in that order, so the labels are
		        		// reset before the base decides which keys show.
		        		setsFromTo0();
		        		isNumber=true;
		        		changeKeboard();
		        		setKeboardType();
		        	}
		        }

		        public void onNothingSelected(AdapterView<?> parent) {}});
				
		data = new ArrayList<String>();
		
		data.add("2진수"); 
		data.add("8진수"); 
		data.add("10진수");
		data.add("16진수");
		
		spaAdapter = new DataAdapter(this, R.layout.cal5_p, data);
		spaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind1.setAdapter(spaAdapter);
		
		spinKind2 = (Spinner) findViewById(R.id.SpinnerCal15Kind2);
		data2 = new ArrayList<String>();
		data2.add("2진수"); 
		data2.add("8진수"); 
		data2.add("10진수");
		data2.add("16진수");
		
		spaAdapter2 = new DataAdapter(this, R.layout.cal5_p, data2);
		spaAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind2.setAdapter(spaAdapter2);
		
	}
	
	/**
	 * Dispatches by view id. Key 0 and keys 7 to 9 always send their digit; keys 1 to 6 send
	 * either a digit or a letter from A to F depending on isNumber, matching the labels
	 * changeKeboard set.
	 */
	public void onClick(View v) {
    	if(v.getId() == R.id.ButtonCal15Number0)
    	{
    		setValue("0");
        }else if(v.getId() == R.id.ButtonCal15Number1)
    	{
    		if(isNumber){
    			setValue("1");
    		}
    		else{
    			setValue("A");
    		}
        }else if(v.getId() == R.id.ButtonCal15Number2)
    	{
        	if(isNumber){
        		setValue("2");
    		}
    		else{
    			setValue("B");
    		}
        }else if(v.getId() == R.id.ButtonCal15Number3)
    	{
        	if(isNumber){
        		setValue("3");
    		}
    		else{
    			setValue("C");
    		}
        }else if(v.getId() == R.id.ButtonCal15Number4)
    	{
        	if(isNumber){
        		setValue("4");
    		}
    		else{
    			setValue("D");
    		}
        }else if(v.getId() == R.id.ButtonCal15Number5)
    	{
        	if(isNumber){
        		setValue("5");
    		}
    		else{
    			setValue("E");
    		}
        	
        }else if(v.getId() == R.id.ButtonCal15Number6)
    	{
        	if(isNumber){
        		setValue("6");
    		}
    		else{
    			setValue("F");
    		}
        }else if(v.getId() == R.id.ButtonCal15Number7)
    	{
        	setValue("7");
        }else if(v.getId() == R.id.ButtonCal15Number8)
    	{
        	setValue("8");
        }else if(v.getId() == R.id.ButtonCal15Number9)
    	{
        	setValue("9");
        }else if (v.getId() == R.id.ButtonCal15Delete) {
    		TextView FROM;
    		FROM=(TextView)findViewById(R.id.TextViewCal15FROM);
    		// Delete on empty input does nothing; otherwise it drops the last character, so "1A"
    		// becomes "1".
    		if(sFrom.length()==0) return;
    		sFrom=sFrom.substring(0,sFrom.length()-1);
    		if (sFrom.length()==0) {
    			FROM.setText(sFrom);
			}else {
				FROM.setText(sFrom);
			}
		}else if (v.getId() == R.id.ButtonCal15NumberDot) {
    		TextView FROM;
    		FROM=(TextView)findViewById(R.id.TextViewCal15FROM);
        	// A point is added at most once and never as the first character; Cal later rejects it
        	// unless both bases are decimal.
        	if( !sFrom.contains(".") && sFrom.length()!=0)
    			FROM.setText(sFrom+=".");
		}else if(v.getId()==R.id.ButtonCal15Cal){
			Cal();
		}else if(v.getId()==R.id.Button_Cal15_Back){
			this.finish();
		}else if(v.getId() == R.id.ButtonCal15NumberChange)
		{
			// The change key is only visible in hexadecimal. setKeboardType is not rerun here, so
			// key visibility after the flip comes from changeKeboard alone.
			if(isNumber==true)
				isNumber=false;
			else
				isNumber=true;
			
			changeKeboard();
		}
    }
	
	/**
	 * Converts sFrom in two stages, first to a decimal string according to the source base and
	 * then from decimal to the target base, and shows the text in TO. Example: "1A" from
	 * hexadecimal to binary becomes 1*16 + 10 = 26, then "11010".
	 */
	private void Cal()
	{
		// Empty input only shows a toast, so the parsers never see an empty string from here.
		if(sFrom.length()==0)
		{
			Toast.makeText(this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		TextView TO;
		String sTo="";
		int kind1,kind2;
		
		// Both positions follow the 2, 8, 10, 16 order set up in setSpinner.
		kind1=spinKind1.getSelectedItemPosition();
		kind2=spinKind2.getSelectedItemPosition();
		// The conversions below handle whole numbers only, so a fraction stays decimal to decimal.
		if(sFrom.contains(".") && (kind1!=2 || kind2!=2))
		{
			Toast.makeText(this, "소수점이 있는 값은 10진수로만 변환할 수 있습니다.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		//먼저 10진수로 바꿈(초기화) (첫번째 from)

			
		//2->10진수
		if(kind1==0){
			//2진수에서
			sTo=changeNto10(2, sFrom);

		}
		else if(kind1==1){
			//8진수에서
			sTo=changeNto10(8, sFrom);
		}
		else if(kind1==2){
			//10진수 그대로
			sTo=sFrom;
		}
		else if(kind1==3){
			//16진수에서
			sTo=changeN2to10(16, sFrom);
		}
		
		//10진수->2 or 8 or 16진수

		//10진수->2진수
		if(kind2==0)
		{
			// change10toN parses sTo as a long. The setValue limits keep it in range: 36 binary
			// digits, or 12 digits in any other base, stay far below the long maximum.
			sTo=change10toN(2, sTo);
		}
		else if(kind2==1)
		{
			sTo=change10toN(8, sTo);
		}
		else if(kind2==2)
		{
			//그대로
		}
		else if(kind2==3)
		{
			sTo=change10toN(16, sTo);
		}
		
		// For decimal to decimal, sTo is still the raw input, which is how a value with a point
		// reaches TO unchanged.
		TO=(TextView)findViewById(R.id.TextViewCal15TO);
		TO.setText(sTo);	
	}

	/**
	 * Parses a string in base n by adding each character's value times n raised to its distance
	 * from the end. Digits 0 to 9 and letters below the base, in either case, are counted; any
	 * other character adds nothing but still takes up a position. Math.pow returns a double that
	 * is cast to long, and powers of 16 within the 12-digit input limit are exact.
	 */
	private String changeN2to10(int n, String str)
	{
		
		long result=0;
		
		
		for(int i=0;i<str.length();i++)
		{
			if('0'<=str.charAt(i) && str.charAt(i)<='9'){
				result+=(str.charAt(i)-'0')*(long)Math.pow(n, str.length()-i-1);
			}
			else if('A'<=str.charAt(i) && str.charAt(i) < 'A' + n - 10){
				// Letters map past the digits, 'A' being 10, so "1F" in base 16 is 1*16 + 15 = 31.
				result+=(str.charAt(i) - 'A' + 10)*(long)Math.pow(n, str.length()-i-1);
			}
			else if('a'<=str.charAt(i) && str.charAt(i) < 'a' + n - 10){
				// Lowercase works the same way; for base 16 the letters run up to 'f'.
				result+=(str.charAt(i) - 'a' + 10)*(long)Math.pow(n, str.length()-i-1);
			}	
		}
		
		return Long.toString(result);
	}

	/**
	 * Parses a string of plain digits in base n by positional sums, reading each character as its
	 * offset from '0'; Cal uses it for binary and octal, whose keypads show no letters. Example:
	 * "101" in base 2 gives 1*4 + 0*2 + 1*1 = 5.
	 */
	private String changeNto10(int n, String str)
	{
		long Result=0;
		for(int i=0;i<str.length();i++)
		{
			Result+=(str.charAt(i)-'0')*(long)Math.pow(n, str.length()-i-1);
		}
		
		return Long.toString(Result);
	}

	/**
	 * Writes a decimal string in base n by repeated division. Zero, and any value not above zero,
	 * gives "0". Example: 26 in base 16 leaves remainders 10 then 1; reversed, these become 1 and
	 * 10, printed as "1A".
	 */
	private String change10toN(int n, String str)
	{
		String Result="";
		long tmp;
		tmp=Long.parseLong(str);
		
		Vector<Long> remainders = new Vector<Long>();
		Vector<Long> digits= new Vector<Long>();
	
		if(tmp>0)
		{
			while( tmp>0 )
			{
				// Remainders come out least significant first, so they are reversed into digits
				// before the text is built.
				remainders.addElement(tmp%n);
				tmp/=n;
			}
			
			for(int i=0;i<remainders.size();i++)
			{
				digits.addElement(remainders.elementAt((remainders.size()-i-1)));
			}
			
			for(int i=0;i<remainders.size();i++)
			{
				// A value below ten is appended as its own decimal text, which is always a single
				// character here.
				if(digits.elementAt(i)<10){
					//숫자	
					Result+=digits.elementAt(i);
				}
				else{
					//문자
					for(int j=10;j<20;j++)
					{
						if(digits.elementAt(i).longValue()==j)
						{
							// Digits of 10 and up become letters, 10 being 'A'. Base 16 never
							// yields more than 15, so only A-F occur.
							Result+=(char)('A' + j - 10);
						}
					}
				}
			}
		}
		else{
			Result="0";
		}
		
		return Result;
	}
	
	/**
	 * Appends one key's character to sFrom and shows the result in FROM. The length check runs
	 * before the append, so binary input can reach 36 characters and every other base 12. At that
	 * length the next key is refused with a toast and sFrom stays as it was.
	 */
	private void setValue(String value)
	{
		TextView FROM;
		FROM=(TextView)findViewById(R.id.TextViewCal15FROM);

		if(spinKind1.getSelectedItemPosition()==0)
		{
			if(sFrom.length()>35)
			{
				Toast.makeText(this, "최대 36자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		else
		{
			if(sFrom.length()>11)
			{
				Toast.makeText(this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
		// Only the exact text "0" is replaced, so "0" then 7 reads "7" rather than "07", while
		// "0." then 5 keeps its point as "0.5".
		if(sFrom.equals("0")){
			sFrom=value;
		}else sFrom+=value;
		
		FROM.setText(sFrom);
	
	}
	
	/**
	 * Spinner adapter that draws each closed row from the cal5_p layout and colours its text by
	 * the activity's calType: black for the light themes 1 and 2, white for any other value.
	 */
	public class DataAdapter extends ArrayAdapter<String> 
	{
		/**
		 * The same list given to the superclass; getView reads the labels from it by position.
		 */
		private ArrayList<String> items;

		public DataAdapter(Context context, int textViewResourceId, ArrayList<String> data) {
			super(context, textViewResourceId, data);
			this.items = data;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// A recycled row view is reused as it is; otherwise the row layout is inflated without
			// a parent.
			if (view == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.cal5_p, null);
			}

			String o = items.get(position);
			// A null entry leaves whatever text the recycled or newly inflated view already had.
			if (o != null) {
				TextView title = (TextView) view.findViewById(R.id.TextViewCal5PText);
				
				if(Cal15.this.calType!=1&&Cal15.this.calType!=2){
					title.setTextColor(Color.WHITE);
				}else{
					title.setTextColor(Color.BLACK);
				}
				
				title.setText(o);
			}
			return view;
		}
	}

	
}
