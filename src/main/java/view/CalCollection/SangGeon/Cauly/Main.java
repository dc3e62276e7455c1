/*
 * Home screen: shows fifteen calculator labels in a grid, where each cell position launches a
 * different calculator activity. The screen is themed from the settings row in the myCalculator
 * table. onCreate reads the theme and the first-start flag, builds the grid, and opens
 * PopupSettings automatically when the flag is 0. Returning from that popup with RESULT_OK reloads
 * the theme and rebuilds the grid adapter. The back key is intercepted to show a Cauly close ad
 * when its module has loaded, or a yes/no dialog otherwise; both exit paths end the process.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyCloseAd;
import com.fsn.cauly.CaulyCloseAdListener;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.util.ArrayList;

public class Main extends Activity implements View.OnClickListener, CaulyCloseAdListener{
	
	/**
	 * Theme number from column 1 of the settings row. It drives the screen styling and each grid
	 * cell's drawable and text colour.
	 */
	private int calType;
	/**
	 * Column 2 of the settings row. A value of 0, which is also what an empty table leaves at
	 * start, makes onCreate open the settings popup.
	 */
	private int isFirstStart;
	
	private GridView Grid;
	
	private ArrayList<String> GridData;
	
	/**
	 * Close ad shown on the back key. It is set up in onCreate and resumed in onResume.
	 */
	CaulyCloseAd mCloseAd;
	private static final String APP_CODE = "YOUR_CAULY_APP_CODE";

	private BannerAdView adView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		initAdFit();

		// Builds the close ad from the app code and registers this activity for its callbacks.
		// Only onRightClicked acts on them.
		CaulyAdInfo adInfo = new CaulyAdInfoBuilder(APP_CODE).build();
		mCloseAd = new CaulyCloseAd();
		mCloseAd.setAdInfo( adInfo );
		mCloseAd.setCloseAdListener( this );
		
		// The order matters. setCalculator loads calType and isFirstStart, which are used below.
		// setGridView assigns Grid and makeCalculator fills GridData, and printGrid needs both.
		setCalculator();
		setGridView();
		makeCalculator();
		printGrid();
		setButtons();
		
		// The flag is checked only here, so the automatic popup can appear once per creation of
		// this activity, not on every resume.
		if( isFirstStart == 0 ) {
			Intent intent = new Intent( this,  PopupSettings.class );
			intent.putExtra( "calType", calType );
			startActivityForResult(intent, Constants.SETTINGS);
		}
	}
	
	@Override
	public void onResume() {
	  super.onResume();
	  if (adView != null) {
	    adView.resume();
	  }
	  // The close ad gets a resume forward but no pause forward.
	  if( mCloseAd != null ) {
		  mCloseAd.resume(this);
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

	private void initAdFit() {
	  // findViewById here needs the main layout set first, which onCreate does before calling
	  // initAdFit.
	  adView = (BannerAdView)findViewById(R.id.adview);
	  adView.setAdListener(new AdListener() {
	    @Override
	    public void onAdLoaded() {}

	    @Override
	    public void onAdFailed(int errorCode) {}

	    @Override
	    public void onAdClicked() {}
	  });
	  adView.setClientId("YOUR_ADFIT_CLIENT_ID");
	  adView.setVisibility(View.VISIBLE);
	  adView.loadAd();
	}
	
	private void makeCalculator() {
		
		GridData = new ArrayList<String>();
		
		// List order defines the grid positions. The click listener maps positions by number, so
		// adding or moving a label also needs that mapping changed.
		GridData.add( "일반\n계산기" );
		GridData.add( "단위\n변환" );
		GridData.add( "비만도\n계산" );
		GridData.add( "이자\n계산" );
		GridData.add( "대출이자\n계산" );
		GridData.add( "학점\n계산" );
		GridData.add( "할인\n계산" );
		GridData.add( "더치페이\n계산" );
		GridData.add( "전역일\n계산" );
		GridData.add( "기념일\n계산" );
		GridData.add( "날짜\n계산" );
		GridData.add( "배란일\n계산" );
		GridData.add( "만나이\n계산" );
		GridData.add( "연비\n계산" );
		GridData.add( "진수\n변환" );
	}
	
	private void setGridView() {
		
		Grid = (GridView)findViewById(R.id.GridView_Main);
		
		Grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
				// Positions do not follow class numbers: position 3 opens Cal5, position 4 opens
				// Cal10, and position 11 opens Cal9. Any position above 14 does nothing.
				if( position == 0 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal1.class);
					startActivity(intent);
				} else if( position == 1 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal2.class);
					startActivity(intent);
				} else if( position == 2 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal3.class);
					startActivity(intent);
				} else if( position == 3 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal5.class);
					startActivity(intent);
				} else if( position == 4 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal10.class);
					startActivity(intent);
				} else if( position == 5 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal7.class);
					startActivity(intent);
				} else if( position == 6 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal4.class);
					startActivity(intent);
				} else if( position == 7 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal6.class);
					startActivity(intent);
				} else if( position == 8 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal11.class);
					startActivity(intent);
				} else if( position == 9 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal8.class);
					startActivity(intent);
				} else if( position == 10 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal12.class);
					startActivity(intent);
				} else if( position == 11 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal9.class);
					startActivity(intent);
				} else if( position == 12 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal13.class);
					startActivity(intent);
				} else if( position == 13 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal14.class);
					startActivity(intent);
				} else if( position == 14 ) {
					
					Intent intent = new Intent(getApplicationContext(), Cal15.class);
					startActivity(intent);
				}
			}
		});
	}
	
	public void printGrid() {
		
		// A new adapter is set on each call, so onActivityResult can repaint every cell with the
		// current calType.
		DataAdapter adapter = new DataAdapter( this, R.layout.main_p, GridData );
		Grid.setAdapter(adapter);
	}
	
	private void setCalculator() {

		getCalType();
		
		TableLayout layout = (TableLayout)findViewById(R.id.layout2);
		TableRow row_title = (TableRow)findViewById(R.id.TableRow_Title);
		Button button_settings = (Button)findViewById(R.id.Button_Main_Settings);
		TableLayout layout_background = (TableLayout)findViewById(R.id.TableLayout_Background);
		TextView textView_info = (TextView)findViewById(R.id.TextView_Main_Info);
		
		if( calType == 0 ) {
			layout.setBackgroundColor(Color.BLACK);
			
			layout_background.setBackgroundResource(R.drawable.background);
			
			row_title.setBackgroundResource(R.drawable.title);
			button_settings.setBackgroundResource(R.drawable.btn_click_title);
			button_settings.setTextColor(Color.WHITE);
			
			textView_info.setBackgroundResource(R.drawable.cal);
			textView_info.setTextColor(Color.WHITE);
			
		} else if( calType == 1 ) {
			
			layout.setBackgroundColor(Color.WHITE);
			
			layout_background.setBackgroundResource(R.drawable.a_background);
			
			row_title.setBackgroundResource(R.drawable.a_title);
			button_settings.setBackgroundResource(R.drawable.a_btn_click_title);
			button_settings.setTextColor(Color.BLACK);
			
			textView_info.setBackgroundResource(R.drawable.a_cal);
			textView_info.setTextColor(Color.BLACK);
			
		} else if( calType == 2 ) {
			
			layout.setBackgroundColor(Color.WHITE);
			
			layout_background.setBackgroundResource(R.drawable.b_background);
			
			row_title.setBackgroundResource(R.drawable.b_title);
			button_settings.setBackgroundResource(R.drawable.a_btn_click_title);
			button_settings.setTextColor(Color.BLACK);
			
			textView_info.setBackgroundResource(R.drawable.a_cal);
			textView_info.setTextColor(Color.BLACK);
			
		}
	}
	
	private void getCalType() {
		
	    MyDatabase helper = new MyDatabase( this );
	    SQLiteDatabase db = helper.getReadableDatabase();
	    
	    Cursor cursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		
	    // Keeps the last row's columns 1 and 2. With no rows, both fields keep their previous
	    // values, which are 0 at start.
	    while ( cursor.moveToNext() ) {
	    	
	    	calType = cursor.getInt(1);
	    	isFirstStart = cursor.getInt(2);
	    }
		
	    cursor.close();
	    db.close();
	}
	
	private void setButtons() {
		
		Button button = (Button)findViewById(R.id.Button_Main_Settings);
		button.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		if( v.getId() == R.id.Button_Main_Settings ) {
			Intent intent = new Intent( this,  PopupSettings.class );
			intent.putExtra( "calType", calType );
			startActivityForResult(intent, Constants.SETTINGS);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        
        // Only a confirmed settings result re-themes the screen; a cancelled popup leaves it as it
        // was. isFirstStart is reloaded too, but it is not checked again.
        if( resultCode == Activity.RESULT_OK && requestCode == Constants.SETTINGS ) {
        	setCalculator();
        	printGrid();
        }
    }
	
	/**
	 * Grid adapter that binds each label into main_p. It picks the background and text colour from
	 * calType at bind time, so a new adapter after a theme change repaints every cell.
	 */
	public class DataAdapter extends ArrayAdapter<String> {
        private ArrayList<String> items;
        
        public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
             View v = convertView;
             if (v == null) {
                 LayoutInflater inf = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                 v = inf.inflate(R.layout.main_p, null);
             }
             String p = items.get(position);
             if (p != null) {
            	 TextView textView_main_P = (TextView)v.findViewById(R.id.TextView_Main_P);
            	 
            	 textView_main_P.setText(p);
            	 
            	 // A calType outside 0..2 leaves the inflated or recycled cell's styling in place.
            	 if( calType == 0 ) {
    				 
            		 textView_main_P.setBackgroundResource(R.drawable.btn_click_main2);
            		 textView_main_P.setTextColor(Color.WHITE);
    			} else if( calType == 1 ) {
    				 
    				textView_main_P.setBackgroundResource(R.drawable.a_btn_click_main2);
    				textView_main_P.setTextColor(Color.BLACK);
    			} else if( calType == 2 ) {
    				
    				textView_main_P.setBackgroundResource(R.drawable.a_btn_click_main2);
       				textView_main_P.setTextColor(Color.BLACK);
    			}
             }
             return v;
        }
        
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. The close ad is shown if its module has loaded, and the
		// confirmation dialog otherwise.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			if (mCloseAd.isModuleLoaded()) {
				mCloseAd.show(this);
			} else {
				showDefaultClosePopup();
			}
	        return true;
	    }
		return super.onKeyDown(keyCode, event);
	}

	private void showDefaultClosePopup()
	{
		// Used when the close ad is not ready. Only the positive button exits; the negative one
		// just dismisses the dialog.
		new AlertDialog.Builder(this)
		.setTitle("")
		.setMessage("종료 하시겠습니까?")
		.setPositiveButton("예", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				exit();
			}
		})
		.setNegativeButton("아니요", null)
		.show();
	}

	@Override
	public void onReceiveCloseAd(CaulyCloseAd ad, boolean isChargable) {
	}

	@Override
	public void onFailedToReceiveCloseAd(CaulyCloseAd ad, int errorCode, String errorMsg) {
	}

	@Override
	public void onShowedCloseAd(CaulyCloseAd ad, boolean isShow) {
	}

	@Override
	public void onClickCloseAd(CaulyCloseAd ad) {
	}

	@Override
	public void onLeaveCloseAd(CaulyCloseAd ad) {
	}

	@Override
	public void onLeftClicked(CaulyCloseAd ad) {
	}

	/**
	 * The close ad's right button is its exit path. The left button and the other close-ad
	 * callbacks do nothing.
	 */
	@Override
	public void onRightClicked(CaulyCloseAd ad) {
		exit();
	}


	private void exit()
	{
		finish();
		// Runs after finish and ends the whole process, not just this activity.
		System.exit(0);
	}
	
}
