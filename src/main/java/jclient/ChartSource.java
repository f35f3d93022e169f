package jclient;

/**
 * A window a chart can be linked to: the contract the chart shows, and the time a click on the
 * chart moves the window to.
 */
public interface ChartSource {

	ErrorCodes getContract();

	void seekTo(long time);
}
