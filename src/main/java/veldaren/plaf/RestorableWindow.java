package veldaren.plaf;

public interface RestorableWindow {

	Object getSavedState();

	void restoreSavedState();
}
