package jclient;

import java.util.List;

/**
 * Told when top quote records were subscribed for a view.
 */
public interface MutableViewListener {
	void onSubscribed(List records);
}
