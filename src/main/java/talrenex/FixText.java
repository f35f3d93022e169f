package talrenex;

public class FixText {
}
