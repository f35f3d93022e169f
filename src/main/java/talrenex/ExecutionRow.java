package talrenex;

/** A row of an execution, whose value is what was filled. */
public interface ExecutionRow {
	double getValue();
}
