package talrenex;

public interface ExecOrderRow {
}
