package Class.CalCollection.SangGeon.Cauly;

/// <summary>
/// 10번계산기 세부내용 저장하는 클래스
/// </summary>
public class Cal10_Detail{

	public int no;			// 몇번째 세부내용인지 저장


	// 세부내용들 저장
	public String value1;
	public String value2;
	public String value3;
	public String value4;


	// 세부내용 생성자 : 현재 보유중인 정보들을 전달받는다
	public Cal10_Detail(int no, String value1, String value2, String value3,String value4){
		// Stores the given values as they are, with no checks; null strings are accepted.
		this.no = no;
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
	}
}
