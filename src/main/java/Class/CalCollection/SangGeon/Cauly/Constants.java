package Class.CalCollection.SangGeon.Cauly;

import android.provider.BaseColumns;

/**
 * Screens read the cursor by index (1 = myType, 2 = isFirstStart), so keep CALCOL in this order.
 */
public interface Constants extends BaseColumns
{
	// 설정 관련 상수
	static final int SETTINGS = 1001;
	
	// 테이블 칼럼명 등록하기 
	static final String[] CALCOL = 
	{
		"id" 		,		// 0.내부식별번호
		"myType"	,		// 1.현재 사용자의 계산기 타입값(0, 1, 2)
		"isFirstStart"		// 2.현재 어플의 최초시작 여부 (default 0)
	};
	
	
}
