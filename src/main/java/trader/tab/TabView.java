package trader.tab;

import veldaren.wintab.WintabContext;

/**
 * A tab whose content is saved and restored: the content reads the tab through its context.
 */
public interface TabView {

	WintabContext getContext();
}
