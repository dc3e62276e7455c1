package Class.CalCollection.SangGeon.Cauly;

/**
 * One row of a list, such as Cal8's anniversaries: a number and the row's text.
 */
public class MyTask {
	private int no;
	private String content;

	public MyTask(int no, String content) {
		this.no = no;
		this.content = content;
	}

	public String getContent() { return content; }
}
