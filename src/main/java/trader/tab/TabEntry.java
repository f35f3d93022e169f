package trader.tab;

public class TabEntry {
}
