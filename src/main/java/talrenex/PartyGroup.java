package talrenex;

public class PartyGroup {
	private final Object name;

	public PartyGroup() {
		this(null, null);
	}

	/** A group named by the label of its first trade. */
	public PartyGroup(Object a0, Object a1) {
		name = a0;
	}

	@SuppressWarnings("unchecked")
	public static <R> R getTitle() {
		return (R) ji18n.Language.translate("GROUP");
	}

	@SuppressWarnings("unchecked")
	public <R> R getName() {
		return (R) name;
	}
}
