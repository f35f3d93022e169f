package talrenex;

public class PartyGroup {
	public PartyGroup() {
	}

	public PartyGroup(Object a0, Object a1) {
	}

	public static <R> R getTitle() {
		return null;
	}

	public <R> R getName() {
		return null;
	}
}
