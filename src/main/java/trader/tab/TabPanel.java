package trader.tab;

public interface TabPanel {
}
