package jsecdef;

public interface SecDefListener {
	default <R> R getSecDefCache() {
		return null;
	}
}
