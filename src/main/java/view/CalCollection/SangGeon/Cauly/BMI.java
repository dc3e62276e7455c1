/*
 * Shows a BMI screen whose colours and drawables follow the calculator theme saved in the SQLite
 * settings table. onCreate inflates the layout, sets the title button to close the screen, then
 * calls setCalculator. setCalculator first reads the stored theme into calType through getCalType,
 * then applies one of three looks to the background, title row, button and ten text cells. calType
 * is the only state the two steps share, so the theme must be read before any styling is applied.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/*
  onCreate() : 초기화 함수, 버튼 이벤트 핸들러 설정
  setCalculator : DB에서 읽어온 계산기 타입 정보로 계산기 UI 설정
  getCalType : 계산기 타입정보 읽기
  onClick : 버튼이 클릭됬을때 일어나는 이벤트 핸들러
*/
public class BMI extends Activity implements View.OnClickListener
{
	// 현재의 칼타입
	private int calType;	// 0, 1, 2
	
	// 액티비티 생성
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or the lookups below return null.
		setContentView(R.layout.bmi);
		
		Button Button_Cal3BMIPOPUP = (Button)findViewById(R.id.ButtonCal3BMIPOPUP);
		// The activity itself takes the click; onClick tells this button apart by its id.
		Button_Cal3BMIPOPUP.setOnClickListener(this);
		
		// Runs only after the layout is inflated, since it looks up the same views again.
		setCalculator(); //세부적인 내용변경 FUNC
	}
	
	/// <summary>
	/// 계산기 유형별 UI 설정
	/// </summary>
	private void setCalculator()
	{
		// Fills calType before the branches below read it; if the query finds no row, the field
		// keeps its default of 0, so the black theme is used.
		getCalType();
		
		TableLayout layout2 = (TableLayout) findViewById(R.id.layout2);
		TableRow title = (TableRow)findViewById(R.id.TableRow_Title);
		Button ButtonCal3BMIPOPUP = (Button)findViewById(R.id.ButtonCal3BMIPOPUP);
		

		TableLayout BackGround = (TableLayout)findViewById(R.id.TableLayout_Background);
		TextView TextView_BMI1 = (TextView)findViewById(R.id.TextView_BMI1);	
		TextView TextView_BMI2 = (TextView)findViewById(R.id.TextView_BMI2);
		TextView TextView_BMI3 = (TextView)findViewById(R.id.TextView_BMI3);
		TextView TextView_BMI4 = (TextView)findViewById(R.id.TextView_BMI4);
		TextView TextView_BMI5 = (TextView)findViewById(R.id.TextView_BMI5);	
		TextView TextView_BMI6 = (TextView)findViewById(R.id.TextView_BMI6);
		TextView TextView_BMI7 = (TextView)findViewById(R.id.TextView_BMI7);
		TextView TextView_BMI8 = (TextView)findViewById(R.id.TextView_BMI8);
		TextView TextView_BMI9 = (TextView)findViewById(R.id.TextView_BMI9);
		TextView TextView_BMI10 = (TextView)findViewById(R.id.TextView_BMI10);
		
		// 기본 타입 설정
		if(calType == 0)
		{
			// 테이블 레이아웃의 배경설정
			layout2.setBackgroundColor(Color.BLACK );

			// 배경 리소스 설정
			BackGround.setBackgroundResource(R.drawable.background);
			// Theme 0 pairs a black table background with white text and the drawables that have
			// no prefix.
			title.setBackgroundResource(R.drawable.title);
			
			ButtonCal3BMIPOPUP.setBackgroundResource(R.drawable.btn_click_title);
			ButtonCal3BMIPOPUP.setTextColor(Color.WHITE);

			TextView_BMI1.setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI2.setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI3 .setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI4 .setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI5 .setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI6.setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI7 .setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI8 .setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI9 .setBackgroundResource(R.drawable.cal2_s);
			TextView_BMI10 .setBackgroundResource(R.drawable.cal2_s);
			
			TextView_BMI1.setTextColor(Color.WHITE);
			TextView_BMI2.setTextColor(Color.WHITE);
			TextView_BMI3 .setTextColor(Color.WHITE);
			TextView_BMI4 .setTextColor(Color.WHITE);
			TextView_BMI5 .setTextColor(Color.WHITE);
			TextView_BMI6.setTextColor(Color.WHITE);
			TextView_BMI7 .setTextColor(Color.WHITE);
			TextView_BMI8 .setTextColor(Color.WHITE);
			TextView_BMI9 .setTextColor(Color.WHITE);
			TextView_BMI10 .setTextColor(Color.WHITE);
		}
		else if(calType == 1)
		{
			// Theme 1 switches to the a_ drawables with a white table background and black text,
			// reversing the contrast of theme 0.
			layout2.setBackgroundColor(Color.WHITE);

			BackGround.setBackgroundResource(R.drawable.a_background);
			title.setBackgroundResource(R.drawable.a_title);
			
			ButtonCal3BMIPOPUP.setBackgroundResource(R.drawable.a_btn_click_title);
			ButtonCal3BMIPOPUP.setTextColor(Color.BLACK);
			
			TextView_BMI1.setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI2.setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI3 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI4 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI5 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI6.setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI7 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI8 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI9 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI10 .setBackgroundResource(R.drawable.a_cal2_s);
			
			TextView_BMI1.setTextColor(Color.BLACK);
			TextView_BMI2.setTextColor(Color.BLACK);
			TextView_BMI3 .setTextColor(Color.BLACK);
			TextView_BMI4 .setTextColor(Color.BLACK);
			TextView_BMI5 .setTextColor(Color.BLACK);
			TextView_BMI6.setTextColor(Color.BLACK);
			TextView_BMI7 .setTextColor(Color.BLACK);
			TextView_BMI8 .setTextColor(Color.BLACK);
			TextView_BMI9 .setTextColor(Color.BLACK);
			TextView_BMI10 .setTextColor(Color.BLACK);
			
		}
		else if( calType == 2)
		{
			// Theme 2 matches theme 1 except for the background and title images, which come from
			// the b_ drawables; the button and cells keep the a_ images. A calType outside 0 to 2
			// matches no branch and leaves the layout's own look.
			layout2.setBackgroundColor(Color.WHITE);

			BackGround.setBackgroundResource(R.drawable.b_background);
			title.setBackgroundResource(R.drawable.b_title);
			
			ButtonCal3BMIPOPUP.setBackgroundResource(R.drawable.a_btn_click_title);
			ButtonCal3BMIPOPUP.setTextColor(Color.BLACK);
			
			TextView_BMI1.setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI2.setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI3 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI4 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI5 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI6.setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI7 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI8 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI9 .setBackgroundResource(R.drawable.a_cal2_s);
			TextView_BMI10 .setBackgroundResource(R.drawable.a_cal2_s);
			
			TextView_BMI1.setTextColor(Color.BLACK);
			TextView_BMI2.setTextColor(Color.BLACK);
			TextView_BMI3 .setTextColor(Color.BLACK);
			TextView_BMI4 .setTextColor(Color.BLACK);
			TextView_BMI5 .setTextColor(Color.BLACK);
			TextView_BMI6.setTextColor(Color.BLACK);
			TextView_BMI7 .setTextColor(Color.BLACK);
			TextView_BMI8 .setTextColor(Color.BLACK);
			TextView_BMI9 .setTextColor(Color.BLACK);
			TextView_BMI10 .setTextColor(Color.BLACK);
		}
	}
	private void getCalType()
	{
		// Asking the helper for a readable database creates the file and its default row through
		// MyDatabase.onCreate on first use.
		MyDatabase mDB = new MyDatabase(this);
		SQLiteDatabase db = mDB.getReadableDatabase();
		// Selects every row of myCalculator with the columns in Constants.CALCOL order, so index 1
		// below is myType.
		Cursor mCursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		
		while( mCursor.moveToNext() )
		{
			// Each row overwrites calType, so with several rows the last one wins;
			// MyDatabase.onCreate inserts a single row with myType 0.
			this.calType = mCursor.getInt(1);
		}
		// The cursor and database are closed here because nothing else uses them after this
		// method.
		mCursor.close();
		db.close();
	}
	@Override
	public void onClick(View v) 
	{
		// Only the title popup button is handled, and pressing it calls finish() to close this
		// screen.
		switch(v.getId())
		{
			case R.id.ButtonCal3BMIPOPUP:
				finish();
				break;
		}
	}
}
