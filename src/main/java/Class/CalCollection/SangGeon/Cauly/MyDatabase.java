/*
 * Opens the app's SQLite file at schema version 1 and, when it is first created, builds a version
 * table and a one-row calculator settings table with type 0 and isFirstStart 0.
 */
package Class.CalCollection.SangGeon.Cauly;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabase extends SQLiteOpenHelper 
{

	public MyDatabase(Context context) { super(context, "NewMyDB.db", null, 1); }
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// 트랜잭션 시작
		db.beginTransaction();
		db.execSQL("create table myVersion( id integer , myVer integer );");
		db.execSQL("insert into myVersion values( 1, 1 );");
		db.execSQL("create table myCalculator( id integer, myType integer , isFirstStart integer);");
		db.execSQL("insert into myCalculator values( 1 , 0 , 0 );");	// 기본 계산기 타입 0, isFirstStart값은 0

		// Marking success before ending the transaction commits all four statements together.
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
