package talrenex;

public class SizedRow {
}
