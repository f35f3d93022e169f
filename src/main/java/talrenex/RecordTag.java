package talrenex;

public class RecordTag {
	public RecordTag() {
	}

	public RecordTag(String a0) {
	}

	public static <R> R getTitle() {
		return null;
	}
}
