package talrenex;

public class TradeDate {
}
