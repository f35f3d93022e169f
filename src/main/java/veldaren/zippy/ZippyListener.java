package veldaren.zippy;

public interface ZippyListener {

	void stateChanged(ZippyEvent event);
}
