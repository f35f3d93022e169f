package talrenex;

public class Rows {
	public <R> R iterator() {
		return null;
	}
}
