package talrenex;

public class ExecutionLog {
}
