package trader.tab;

/**
 * What holds a tab's content: the window or panel the content reports to.
 */
public interface TabHost {
}
