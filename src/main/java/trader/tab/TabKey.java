package trader.tab;

public class TabKey {
}
