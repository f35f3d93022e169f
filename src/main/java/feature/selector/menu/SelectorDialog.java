package feature.selector.menu;

/**
 * Hears that what a menu launched has finished loading.
 */
public interface SelectorDialog {

	void onOK();
}
