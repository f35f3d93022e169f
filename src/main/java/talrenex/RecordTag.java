package talrenex;

public class RecordTag {
	public static <R> R getTitle() {
		return null;
	}
}
