package talrenex;

public class ExecutionRow {
}
