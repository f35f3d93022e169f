package talrenex;

public interface ExecutionRow {
	default <R> R getValue() {
		return null;
	}
}
