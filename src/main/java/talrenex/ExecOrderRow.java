package talrenex;

public class ExecOrderRow {
}
