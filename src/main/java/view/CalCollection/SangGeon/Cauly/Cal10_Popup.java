package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Cal10_Detail;
import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Popup that shows the monthly repayment schedule of the loan entered in Cal10, themed by the
 * calculator type stored in the database.
 */
public class Cal10_Popup extends Activity implements OnClickListener {

	// The views that show the inputs and the totals.
	private static final int[] VALUE_IDS = { R.id.TextViewCal10PMoney, R.id.TextViewCal10PPeriod,
			R.id.TextViewCal10PRate, R.id.TextViewCal10PType, R.id.TextViewCal10PTotal,
			R.id.TextViewCal10PInterest };
	// The views of one schedule row: month, payment, principal, interest, balance.
	private static final int[] ROW_IDS = { R.id.TextViewCal10PNo, R.id.TextViewCal10PValue1,
			R.id.TextViewCal10PValue2, R.id.TextViewCal10PValue3, R.id.TextViewCal10PValue4 };
	// Same order as the spinner in Cal10, whose position arrives as "type".
	private static final String[] TYPES = { "원리금균등상환", "원금균등상환", "원금만기일시상환" };

	private int calType;
	private BannerAdView adView = null; // 광고 변수
	private ArrayList<Cal10_Detail> details = new ArrayList<Cal10_Detail>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal10_popup);

		// 정보 설정
		setCalculator();

		// Adfit 설정
		initAdFit();

		// 버튼 설정
		setButtons();

		// intent 얻기
		Intent i = getIntent();
		String money = i.getStringExtra("money");
		String period = i.getStringExtra("period");
		String rate = i.getStringExtra("rate");
		int type = i.getIntExtra("type", 0);

		Cal(Double.parseDouble(money), Integer.parseInt(period), rate, type);
	}

	@Override
	public void onResume() {
		super.onResume();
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
			adView = null;
		}
	}

	private void initAdFit () {
		adView = (BannerAdView)findViewById(R.id.adview); // adView 초기화

		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}

			public void onAdFailed(int errorCode) {
			}

			public void onAdClicked() {
			}
		});

		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}

	/**
	 * Builds one Cal10_Detail a month and shows the inputs, the totals and the schedule. With
	 * r the monthly rate, type 0 pays the same amount every month, type 1 the same principal, and
	 * type 2 only interest until the last month.
	 */
	private void Cal(double money, int period, String rate, int type) {
		double r = Double.parseDouble(rate) / 100 / 12;
		// 원리금균등상환의 매달 상환금
		double payment = money / period;
		if (r != 0) {
			double pow = Math.pow(1 + r, period);
			payment = money * r * pow / (pow - 1);
		}

		DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
		double balance = money;
		double total = 0;
		double totalInterest = 0;
		for (int month = 1; month <= period; month++) {
			double interest = balance * r;
			double principal = 0;
			if (month == period) {
				// The last month pays off what is left, so the balance ends at 0 exactly.
				principal = balance;
			} else if (type == 0) {
				principal = payment - interest;
			} else if (type == 1) {
				principal = money / period;
			}
			balance -= principal;
			total += principal + interest;
			totalInterest += interest;
			details.add(new Cal10_Detail(month, df.format(principal + interest),
					df.format(principal), df.format(interest), df.format(balance)));
		}

		// 설정하기
		((TextView) findViewById(R.id.TextViewCal10PMoney)).setText(df.format(money) + "원");
		((TextView) findViewById(R.id.TextViewCal10PPeriod)).setText(period + "개월");
		((TextView) findViewById(R.id.TextViewCal10PRate)).setText(rate + "%");
		((TextView) findViewById(R.id.TextViewCal10PType)).setText(TYPES[type]);
		((TextView) findViewById(R.id.TextViewCal10PTotal)).setText(df.format(total) + "원");
		((TextView) findViewById(R.id.TextViewCal10PInterest)).setText(df.format(totalInterest) + "원");

		ListView list = (ListView) findViewById(R.id.listViewCal10P);
		list.setAdapter(new DataAdapter(this, R.layout.cal10_p, details));
	}

	public class DataAdapter extends ArrayAdapter<Cal10_Detail> {
		private ArrayList<Cal10_Detail> items;

		public DataAdapter(Context context, int textViewResourceId, ArrayList<Cal10_Detail> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal10_p, null);
			}
			Cal10_Detail d = items.get(position);
			String[] texts = { "" + d.no, d.value1, d.value2, d.value3, d.value4 };
			for (int k = 0; k < ROW_IDS.length; k++) {
				TextView tv = (TextView) v.findViewById(ROW_IDS[k]);
				// Type 0 is the dark theme with white text; the light ones use black.
				tv.setTextColor(calType == 0 ? Color.WHITE : Color.BLACK);
				tv.setText(texts[k]);
			}
			return v;
		}
	}

	private void setCalculator() {
		// calType has to be read before the theme branches below use it.
		getCalType();

		// 아이디 불러오기
		TableLayout backLayout = (TableLayout) findViewById(R.id.layout2);
		TableRow titleRow = (TableRow) findViewById(R.id.TableRow_Title);
		Button btn = (Button) findViewById(R.id.ButtonCal10POPUP);
		TableLayout backLayout2 = (TableLayout) findViewById(R.id.TableLayout_Background);

		// A calType other than 0, 1 or 2 keeps the colours and backgrounds from the layout.
		if(calType == 0) {
			backLayout.setBackgroundColor(Color.BLACK);
			backLayout2.setBackgroundResource(R.drawable.background);
			titleRow.setBackgroundResource(R.drawable.title);
			btn.setBackgroundResource(R.drawable.btn_click_title);
			btn.setTextColor(Color.WHITE);
			setTextColor(Color.WHITE);
		} else if(calType == 1) {
			backLayout.setBackgroundColor(Color.WHITE);
			backLayout2.setBackgroundResource(R.drawable.a_background);
			titleRow.setBackgroundResource(R.drawable.a_title);
			btn.setBackgroundResource(R.drawable.a_btn_click_title);
			btn.setTextColor(Color.BLACK);
			setTextColor(Color.BLACK);
		} else if(calType == 2) {
			backLayout.setBackgroundColor(Color.WHITE);
			backLayout2.setBackgroundResource(R.drawable.b_background);
			titleRow.setBackgroundResource(R.drawable.b_title);
			btn.setBackgroundResource(R.drawable.a_btn_click_title);
			btn.setTextColor(Color.BLACK);
			setTextColor(Color.BLACK);
		}
	}

	private void setTextColor(int color) {
		for (int id : VALUE_IDS) {
			((TextView) findViewById(id)).setTextColor(color);
		}
	}

	/**
	 * If the table has several rows, the last one read wins. If it is empty, calType stays 0, the
	 * dark theme.
	 */
	private void getCalType() {
		// 디비 연결
		MyDatabase mDb = new MyDatabase(this);
		SQLiteDatabase db = mDb.getReadableDatabase();

		// 커서 설정
		Cursor c = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);

		// 동작시키기
		while (c.moveToNext()) {
			calType = c.getInt(1);
		}

		// db 닫기
		c.close();
		db.close();
	}

	// 버튼 설정
	private void setButtons() {
		Button btn = (Button) findViewById(R.id.ButtonCal10POPUP);
		btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ButtonCal10POPUP) {
			// The button only closes this popup.
			finish();
		}
	}
}
