package talrenex;

public interface ExecutionRow {
	default double getValue() {
		return 0;
	}
}
