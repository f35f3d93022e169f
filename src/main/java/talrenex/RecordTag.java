package talrenex;

public class RecordTag {
	public RecordTag() {
	}

	public RecordTag(String a0) {
	}

	@SuppressWarnings("unchecked")
	public static <R> R getTitle() {
		return (R) ji18n.Language.translate("TAG");
	}
}
