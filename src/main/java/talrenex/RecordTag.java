package talrenex;

/** The tag of a flagged row: the name of its security's configuration entry. */
public class RecordTag {
	private String text;

	public RecordTag() {
	}

	public RecordTag(String a0) {
		text = a0;
	}

	public String getText() {
		return text;
	}

	@SuppressWarnings("unchecked")
	public static <R> R getTitle() {
		return (R) ji18n.Language.translate("TAG");
	}
}
