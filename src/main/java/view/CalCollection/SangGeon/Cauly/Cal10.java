/*
 * Collects a loan amount, a term and an interest rate through an on-screen keypad, then launches
 * Cal10_Popup with them as strings. onCreate picks a layout by screen size and starts the banner
 * ad. It then reads the stored theme into calType, styles the views, routes every click to
 * onClick, fills the repayment-kind spinner and highlights the active field. The three input
 * strings and ischecked, which names the field that keypad presses edit, are shared state: onClick
 * changes ischecked, setValue appends digits, the Delete branch removes them, and Cal validates
 * all three before handing them on. setTextView and DataAdapter both read calType, so the theme
 * must be loaded before they run.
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

/**
 * 대출 상환 계산기
 *
 * Loan repayment input screen: a keypad fills one of three fields at a time, and the entered
 * strings are handed to Cal10_Popup for the result.
 */
public class Cal10 extends Activity implements View.OnClickListener{
	/**
	 * Display for the amount; it shows the value with thousands separators while the raw digits
	 * stay in money.
	 */
	private TextView tvMoney;
	private TextView tvPeriod;
	private TextView tvInterest;
	private Spinner spinKind;
	/**
	 * Raw strings typed so far, without separators; an empty string means nothing was entered, and
	 * Cal validates and sends these strings, not the TextView texts.
	 */
	private String money = "";
    private String period = "";
    private String interest = "";
	/**
	 * Which field the keypad edits: 0 amount, 1 period, 2 interest. It starts at 0, so the amount
	 * field is active when the screen opens.
	 */
	private int ischecked = 0;
	/**
	 * Theme index filled by getCalType; it stays 0 if the table has no rows. 0 selects the dark
	 * drawables with white text, and other values select the light ones.
	 */
	private int calType;
	
	/**
	 * Banner view created in initAdFit and set back to null in onDestroy.
	 */
	private BannerAdView adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A result of 1 selects the a_ layout, 2 the b_ layout, and anything else the default one.
		// All three layouts must contain the same view ids, since the code below looks them up
		// without checking for null.
		int size = Resolution.isSmallScreen(this);
		
		if(size==1){
			setContentView(R.layout.a_cal10);
		}
		else if(size==2){
			setContentView(R.layout.b_cal10);
		}
		else{
			setContentView(R.layout.cal10);
		}
		
		// AdFit 생성
		initAdFit();

		// Order matters: setCalculator loads calType, setButtons binds the three TextView fields,
		// and setSpinner assigns spinKind. Only after these can setTextView use calType and those
		// fields without a null reference.
		setCalculator();
		setButtons();
        setSpinner();
		setTextView();
	}
	
	// Resume ad.
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
	
	// Pause ad.
	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	// Destroy ad.
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			// Clearing the reference after destroy makes the null checks in onResume and onPause
			// skip the released view.
			adView.destroy();
			adView = null;
		}
	}
	
	// AdFit 생성
	private void initAdFit() {
		// The cast assumes every layout variant holds a BannerAdView under R.id.adview. The
		// listener callbacks below are empty, so a failed load changes nothing on this screen.
		adView = (BannerAdView) findViewById(R.id.adview);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdFailed(int errorCode) {
				// 광고 요청 실패
			}

			@Override
			public void onAdLoaded() {
				// 광고 요청 성공
			}

			@Override
			public void onAdClicked() {
				// 광고 클릭
			}
		});

		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		adView.setVisibility(View.VISIBLE);

		// 광고 요청 시작
		adView.loadAd();
	}
	
    /**
     * Highlights the field named by ischecked by giving it the _s_s background and the other two
     * the plain one. It uses the dark set when calType is 0 and the light a_ set otherwise, and it
     * runs at start-up and each time a field is tapped.
     */
    private void setTextView(){
        if(calType==0){
        	if(ischecked==0){
        		tvMoney.setBackgroundResource(R.drawable.cal2_s_s);
        		tvPeriod.setBackgroundResource(R.drawable.cal2_s);
        		tvInterest.setBackgroundResource(R.drawable.cal2_s);
        	}
        	else if(ischecked==1){
        		tvMoney.setBackgroundResource(R.drawable.cal2_s);
        		tvPeriod.setBackgroundResource(R.drawable.cal2_s_s);
        		tvInterest.setBackgroundResource(R.drawable.cal2_s);
        	}
        	else if(ischecked==2){
        		tvMoney.setBackgroundResource(R.drawable.cal2_s);
        		tvPeriod.setBackgroundResource(R.drawable.cal2_s);
        		tvInterest.setBackgroundResource(R.drawable.cal2_s_s);
        	}
    		tvMoney.setTextColor(Color.WHITE);
    		tvPeriod.setTextColor(Color.WHITE);
    		tvInterest.setTextColor(Color.WHITE);
        }
        else{
        	if(ischecked==0){
        		tvMoney.setBackgroundResource(R.drawable.a_cal2_s_s);
        		tvPeriod.setBackgroundResource(R.drawable.a_cal2_s);
        		tvInterest.setBackgroundResource(R.drawable.a_cal2_s);
        	}
        	else if(ischecked==1){
        		tvMoney.setBackgroundResource(R.drawable.a_cal2_s);
        		tvPeriod.setBackgroundResource(R.drawable.a_cal2_s_s);
        		tvInterest.setBackgroundResource(R.drawable.a_cal2_s);
        	}
        	else if(ischecked==2){
        		tvMoney.setBackgroundResource(R.drawable.a_cal2_s);
        		tvPeriod.setBackgroundResource(R.drawable.a_cal2_s);
        		tvInterest.setBackgroundResource(R.drawable.a_cal2_s_s);
        	}
    		tvMoney.setTextColor(Color.BLACK);
    		tvPeriod.setTextColor(Color.BLACK);
    		tvInterest.setTextColor(Color.BLACK);
        }
     }
	
    /**
     * The order of the three entries defines the index that Cal sends as "type", so reordering
     * them changes the value sent for a given choice. The closed spinner is drawn through
     * DataAdapter, so its text colour follows the theme.
     */
    private void setSpinner(){
         spinKind = (Spinner)this.findViewById(R.id.Spinner_Cal10_Kind);
         ArrayList<String> items_kind = new ArrayList<String>();
         items_kind.add("원리금균등상환");
         items_kind.add("원금균등상환");
         items_kind.add("원금만기일시상환");
         DataAdapter dataAdapter = new DataAdapter(this, R.layout.cal5_p, items_kind);
         dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinKind.setAdapter(dataAdapter);
         
    }

    /**
     * Adapter for the spinner's closed view. It reuses convertView when one is given, otherwise
     * inflates cal5_p, and colours the text white for calType 0 and black otherwise. The dropdown
     * rows use the platform layout set in setSpinner, which this getView does not draw.
     */
    public class DataAdapter extends ArrayAdapter<String>{

        /**
         * The list passed to the constructor, read by position in getView.
         */
        private ArrayList<String> items;

        public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;
            if (v == null) {
                // getSystemService resolves to the enclosing Activity, since the adapter is an
                // inner class and has no such method of its own.
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.cal5_p, null);
            }
            String str = items.get(position);
            if (str != null) {
            	TextView tv = (TextView) v.findViewById(R.id.TextViewCal5PText);
            	if(calType==0){
            		tv.setTextColor(Color.WHITE);
            	}
            	else{
            		tv.setTextColor(Color.BLACK);
            	}
            	tv.setText(str);
                
            }
            return v;
        }

    }
    
	/**
	 * Loads the theme, then applies it to the background, title bar, back button, keypad and
	 * spinner. calType 0 uses the dark drawables with white text. Values 1 and 2 share the light
	 * button drawables and black text and differ only in their background and title drawables. Any
	 * other value leaves the views as the layout defined them.
	 */
	private void setCalculator(){
		getCalType();
		TableLayout layout2 = (TableLayout)findViewById(R.id.layout2);
		TableRow tableRow = (TableRow)findViewById(R.id.TableRow_Title);
		Button bttnCal10Back 		  = (Button)findViewById(R.id.Button_Cal10_Back);
		TableLayout tableLayout = (TableLayout)findViewById(R.id.TableLayout_Background);
		Button btnCal10Number0 	   	  = (Button)findViewById(R.id.ButtonCal10Number0);
		Button btnCal10Number1 	      = (Button)findViewById(R.id.ButtonCal10Number1);
		Button btnCal10Number2 	      = (Button)findViewById(R.id.ButtonCal10Number2);
		Button btnCal10Number3 	      = (Button)findViewById(R.id.ButtonCal10Number3);
		Button btnCal10Number4 	      = (Button)findViewById(R.id.ButtonCal10Number4);
		Button btnCal10Number5 	      = (Button)findViewById(R.id.ButtonCal10Number5);
		Button btnCal10Number6 	      = (Button)findViewById(R.id.ButtonCal10Number6);
		Button btnCal10Number7 	      = (Button)findViewById(R.id.ButtonCal10Number7);
		Button btnCal10Number8 	      = (Button)findViewById(R.id.ButtonCal10Number8);
		Button btnCal10Number9 	      = (Button)findViewById(R.id.ButtonCal10Number9);
		Button btnCal10Cal     	      = (Button)findViewById(R.id.ButtonCal10Cal);
		Button btnCal10NumberDot      = (Button)findViewById(R.id.ButtonCal10NumberDot);
		Button btnCal10Delete	      = (Button)findViewById(R.id.ButtonCal10Delete);
		Spinner spinKind_r = (Spinner)findViewById(R.id.Spinner_Cal10_Kind);
		
		if(calType==0){	
			layout2.setBackgroundColor(Color.BLACK);
			tableLayout.setBackgroundResource(R.drawable.background);
			tableRow.setBackgroundResource(R.drawable.title);
			bttnCal10Back.setBackgroundResource(R.drawable.btn_click_title);
			bttnCal10Back.setTextColor(Color.WHITE);
			btnCal10Number0.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number1.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number2.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number3.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number4.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number5.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number6.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number7.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number8.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number9.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Number0.setTextColor(Color.WHITE);
			btnCal10Number1.setTextColor(Color.WHITE);
			btnCal10Number2.setTextColor(Color.WHITE);
			btnCal10Number3.setTextColor(Color.WHITE);
			btnCal10Number4.setTextColor(Color.WHITE);
			btnCal10Number5.setTextColor(Color.WHITE);
			btnCal10Number6.setTextColor(Color.WHITE);
			btnCal10Number7.setTextColor(Color.WHITE);
			btnCal10Number8.setTextColor(Color.WHITE);
			btnCal10Number9.setTextColor(Color.WHITE);
			btnCal10Cal.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10NumberDot.setBackgroundResource(R.drawable.btn_click_main2);
			btnCal10Delete.setBackgroundResource(R.drawable.btn_click_main3);
			btnCal10Cal.setTextColor(Color.WHITE);
			btnCal10NumberDot.setTextColor(Color.WHITE);
			btnCal10Delete.setTextColor(Color.WHITE);
			spinKind_r.setBackgroundResource(R.drawable.cal2_s);
		}
		else if(calType==1){
			layout2.setBackgroundColor(Color.WHITE);
			tableLayout.setBackgroundResource(R.drawable.a_background);
			tableRow.setBackgroundResource(R.drawable.a_title);
			bttnCal10Back.setBackgroundResource(R.drawable.a_btn_click_title);
			bttnCal10Back.setTextColor(Color.BLACK);
			btnCal10Number0.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number1.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number2.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number3.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number4.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number5.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number6.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number7.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number8.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number9.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number0.setTextColor(Color.BLACK);
			btnCal10Number1.setTextColor(Color.BLACK);
			btnCal10Number2.setTextColor(Color.BLACK);
			btnCal10Number3.setTextColor(Color.BLACK);
			btnCal10Number4.setTextColor(Color.BLACK);
			btnCal10Number5.setTextColor(Color.BLACK);
			btnCal10Number6.setTextColor(Color.BLACK);
			btnCal10Number7.setTextColor(Color.BLACK);
			btnCal10Number8.setTextColor(Color.BLACK);
			btnCal10Number9.setTextColor(Color.BLACK);
			btnCal10Cal.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10NumberDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			btnCal10Cal.setTextColor(Color.BLACK);
			btnCal10NumberDot.setTextColor(Color.BLACK);
			btnCal10Delete.setTextColor(Color.BLACK);
			spinKind_r.setBackgroundResource(R.drawable.a_cal2_s);
		}
		else if(calType==2){
			layout2.setBackgroundColor(Color.WHITE);
			tableLayout.setBackgroundResource(R.drawable.b_background);
			tableRow.setBackgroundResource(R.drawable.b_title);
			bttnCal10Back.setBackgroundResource(R.drawable.a_btn_click_title);
			bttnCal10Back.setTextColor(Color.BLACK);
			btnCal10Number0.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number1.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number2.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number3.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number4.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number5.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number6.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number7.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number8.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number9.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Number0.setTextColor(Color.BLACK);
			btnCal10Number1.setTextColor(Color.BLACK);
			btnCal10Number2.setTextColor(Color.BLACK);
			btnCal10Number3.setTextColor(Color.BLACK);
			btnCal10Number4.setTextColor(Color.BLACK);
			btnCal10Number5.setTextColor(Color.BLACK);
			btnCal10Number6.setTextColor(Color.BLACK);
			btnCal10Number7.setTextColor(Color.BLACK);
			btnCal10Number8.setTextColor(Color.BLACK);
			btnCal10Number9.setTextColor(Color.BLACK);
			btnCal10Cal.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10NumberDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			btnCal10Delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			btnCal10Cal.setTextColor(Color.BLACK);
			btnCal10NumberDot.setTextColor(Color.BLACK);
			btnCal10Delete.setTextColor(Color.BLACK);
			spinKind_r.setBackgroundResource(R.drawable.a_cal2_s);
		}
	}
	
	/**
	 * Reads every row of the myCalculator table and keeps the second column of the
	 * Constants.CALCOL projection from the last row as calType. With no rows, calType keeps its
	 * default of 0. The cursor and database are closed before returning, so the theme is read once
	 * each time the screen is created.
	 */
	private void getCalType(){
		MyDatabase myDb = new MyDatabase(this);
		SQLiteDatabase db = myDb.getReadableDatabase();
		Cursor cCalculator = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		while(cCalculator.moveToNext()){
			calType = cCalculator.getInt(1);
		}
		cCalculator.close();
		db.close();
	}
	
    /**
     * Binds the three field views here, which setTextView and the input handlers depend on, and
     * routes every keypad button and the back button to onClick. The three TextViews get the same
     * listener, so tapping a field selects it.
     */
    private void setButtons(){  
    	tvMoney = (TextView)findViewById(R.id.TextView_Cal10_Money);
    	tvPeriod = (TextView)findViewById(R.id.TextView_Cal10_Peroid);
    	tvInterest = (TextView)findViewById(R.id.TextView_Cal10_Interest);
    	tvMoney.setOnClickListener(this);
    	tvPeriod.setOnClickListener(this);
    	tvInterest.setOnClickListener(this);
        Button btnCal10Number0 	   	  = (Button)findViewById(R.id.ButtonCal10Number0);
        Button btnCal10Number1 	      = (Button)findViewById(R.id.ButtonCal10Number1);
        Button btnCal10Number2 	      = (Button)findViewById(R.id.ButtonCal10Number2);
        Button btnCal10Number3 	      = (Button)findViewById(R.id.ButtonCal10Number3);
        Button btnCal10Number4 	      = (Button)findViewById(R.id.ButtonCal10Number4);
        Button btnCal10Number5 	      = (Button)findViewById(R.id.ButtonCal10Number5);
        Button btnCal10Number6 	      = (Button)findViewById(R.id.ButtonCal10Number6);
        Button btnCal10Number7 	      = (Button)findViewById(R.id.ButtonCal10Number7);
        Button btnCal10Number8 	      = (Button)findViewById(R.id.ButtonCal10Number8);
        Button btnCal10Number9 	      = (Button)findViewById(R.id.ButtonCal10Number9);
        Button btnCal10Cal     	      = (Button)findViewById(R.id.ButtonCal10Cal);
        Button btnCal10NumberDot      = (Button)findViewById(R.id.ButtonCal10NumberDot);
        Button btnCal10Delete	      = (Button)findViewById(R.id.ButtonCal10Delete);
        Button bttnCal10Back 		  = (Button)findViewById(R.id.Button_Cal10_Back);
        btnCal10Number0.setOnClickListener(this);
        btnCal10Number1.setOnClickListener(this);
        btnCal10Number2.setOnClickListener(this);
        btnCal10Number3.setOnClickListener(this);
        btnCal10Number4.setOnClickListener(this);
        btnCal10Number5.setOnClickListener(this);
        btnCal10Number6.setOnClickListener(this);
        btnCal10Number7.setOnClickListener(this);
        btnCal10Number8.setOnClickListener(this);
        btnCal10Number9.setOnClickListener(this);
        btnCal10NumberDot.setOnClickListener(this);
        btnCal10Cal.setOnClickListener(this);
        btnCal10Delete.setOnClickListener(this);
        bttnCal10Back.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.TextView_Cal10_Money){
			ischecked = 0;
			setTextView();
		}
		else if(v.getId()==R.id.TextView_Cal10_Peroid){
			ischecked = 1;
			setTextView();
		}
		else if(v.getId()==R.id.TextView_Cal10_Interest){
			ischecked = 2;
			setTextView();
		}
		else if(v.getId()==R.id.ButtonCal10Number0){
			setValue(0);	
		}
		else if(v.getId()==R.id.ButtonCal10Number1){
			setValue(1);	
		}
		else if(v.getId()==R.id.ButtonCal10Number2){
			setValue(2);	
		}
		else if(v.getId()==R.id.ButtonCal10Number3){
			setValue(3);	
		}
		else if(v.getId()==R.id.ButtonCal10Number4){
			setValue(4);	
		}
		else if(v.getId()==R.id.ButtonCal10Number5){
			setValue(5);	
		}
		else if(v.getId()==R.id.ButtonCal10Number6){
			setValue(6);	
		}
		else if(v.getId()==R.id.ButtonCal10Number7){
			setValue(7);	
		}
		else if(v.getId()==R.id.ButtonCal10Number8){
			setValue(8);	
		}
		else if(v.getId()==R.id.ButtonCal10Number9){
			setValue(9);	
		}
		else if(v.getId()==R.id.ButtonCal10Delete){
			// Delete removes the last character of the active field's string and redraws it. For
			// the amount, "12345" becomes "1234" and is shown as "1,234". When the string becomes
			// empty, the field is cleared and the method returns before parsing, because
			// Double.parseDouble throws on an empty string. An already empty string is left
			// untouched.
			if(ischecked==0){
				if(money.length()!=0){
					money = money.substring(0, money.length()-1);
					if(money.length()==0){
						tvMoney.setText(money);
						return;
					}
					DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
					tvMoney.setText(df.format(Double.parseDouble(money)));
				}
			}
			else if(ischecked==1){
				if(period.length()!=0){
					period = period.substring(0, period.length()-1);
					if(period.length()==0){
						tvPeriod.setText(period);
						return;
					}
					DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
					tvPeriod.setText(df.format(Double.parseDouble(period)));
				}
			}
			else if(ischecked==2){
				if(interest.length()!=0){
					interest = interest.substring(0, interest.length()-1);
					if(interest.length()==0){
						tvInterest.setText(interest);
						return;
					}
					// Interest is shown raw, without formatting, so a trailing dot stays visible:
					// "3.5" becomes "3." and is displayed that way.
					tvInterest.setText(interest);
				}
			}
		}
		else if(v.getId()==R.id.ButtonCal10NumberDot){
			// A dot is refused with a toast for the amount and the period, which stay whole
			// numbers. For interest, a dot is appended once and only after at least one digit, so
			// "" stays "" and "3" becomes "3.".
			if(ischecked==0){
				Toast.makeText(this, "대출금에는 소수점 입력이 불가능 합니다.", Toast.LENGTH_SHORT).show();
			}else if(ischecked==1){
				Toast.makeText(this, "기간에는 소수점 입력이 불가능 합니다.", Toast.LENGTH_SHORT).show();
			}else if(ischecked==2){
				if((interest.contains(".")==false)&&(interest.length()!=0)){
					interest = interest+".";
					 tvInterest.setText(interest);
				}
			}
		}
		else if(v.getId()==R.id.ButtonCal10Cal){
			Cal();
		}
		else if(v.getId()==R.id.Button_Cal10_Back){
			finish();
		}
	}

	 /**
	  * First checks all three fields for emptiness in the order amount, period, rate, and shows a
	  * toast for the first empty one. It then rejects any field whose string is exactly "0". Only
	  * that exact string is caught, so a rate such as "0.5" passes.
	  */
	 private void Cal(){
	    	if(money.length()==0){
	    		Toast.makeText(this, "'대출금(원)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
	    		return;
	    	}
	    	else if(period.length()==0){
	    		Toast.makeText(this, "'기간(개월)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
	    		return;
	    	}
	    	else if(interest.length()==0){
	    		Toast.makeText(this, "'금리(%)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
	    		return;
	    	}
	    	else{
	    		if(money.equals("0") ){
	    			Toast.makeText(this, "'대출금(원)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
	    			return;
	    		}else if(period.equals("0")){
	    			Toast.makeText(this, "'기간(개월)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
	    			return;
	    		}else if(interest.equals("0")){
	    			Toast.makeText(this, "'금리(%)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
	    	}
	    	
    		// The values go out as raw strings without separators, under the keys money, period
    		// and rate. The spinner's selected index goes under type as an int.
    		Intent i_p = new Intent(this, Cal10_Popup.class);	
        	i_p.putExtra("money", money);
        	i_p.putExtra("period",period);
        	i_p.putExtra("rate",interest);
	    	i_p.putExtra("type", spinKind.getSelectedItemPosition());
    		startActivity(i_p);
	}
    
	/**
	 * Appends a digit to the active field's string after a length check: the amount holds at most
	 * 12 characters, the period 4, and the interest 6 including any dot. A lone "0" is replaced
	 * rather than extended, so pressing 0 then 5 gives "5", never "05", while "0." followed by 5
	 * gives "0.5".
	 */
	private void setValue(int value){
		if(ischecked==0){
			// The check length()>11 blocks once 12 characters are present, so "123456789012"
			// accepts no further digit.
			if(money.length()>11){
				Toast.makeText(this, "'대출금(원)'은 최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			else{
				if(money.equals("0"))
					money = ""+value;
				else
					money = money+value;
				// The pattern groups by threes and keeps at least one digit, so "1234567" shows as
				// "1,234,567". Parsing goes through double, which holds integers of at most 12
				// digits exactly.
				DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
				tvMoney.setText(df.format(Double.parseDouble(money)));
			}
		}
		else if(ischecked==1){
			if(period.length()>3){
				Toast.makeText(this, "'기간(개월)'은 최대 4자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			else{
				if(period.equals("0"))
					period = ""+value;
				else
					period = period+value;
				// The period uses the same grouping, so "1200" is displayed as "1,200".
				DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
				tvPeriod.setText(df.format(Double.parseDouble(period)));
			}
		}
		else if(ischecked==2){
			// The six-character limit counts the dot, so "12.345" is full and "1.5" still has room
			// for three more characters.
			if(interest.length()>5){
				Toast.makeText(this, "'금리(%)'는 최대 6자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			else{
				if(interest.equals("0"))
					interest = ""+value;
				else
					interest = interest+value;
				// Interest text is set without DecimalFormat, so the dot and any digits after it
				// appear exactly as typed.
				tvInterest.setText(interest);
			}
		}
	}
}
