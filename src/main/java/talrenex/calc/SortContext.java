package talrenex.calc;

public class SortContext {
}
