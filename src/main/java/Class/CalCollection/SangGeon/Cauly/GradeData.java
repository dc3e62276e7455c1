/*
 * Holds one entry's number, position and grade; the number is fixed once built, while grade and
 * position can be changed later.
 */
package Class.CalCollection.SangGeon.Cauly;

public class GradeData 
{
	private int grade;
	private int number;
	private int position;
	
	// 생성자 : 데이터 생성
	public GradeData(int number,int position,int grade)
	{
		// Arguments arrive as (number, position, grade), not in field order.
		this.grade = grade;
		this.number = number;
		this.position = position;	
	}
	public int getPostion(){ return position; }
	public int getGrade() { return grade; }
	public int getNumber(){ return number; }
	public void setGrade(int gradeNum){ this.grade = gradeNum; }
	public void setPosition(int position){this.position = position;}
}
