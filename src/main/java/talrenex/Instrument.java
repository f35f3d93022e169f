package talrenex;

public class Instrument {
}
