package talrenex;

public interface SizedRow {
	default <R> R getSize() {
		return null;
	}
}
