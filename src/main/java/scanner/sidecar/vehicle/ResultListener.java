package scanner.sidecar.vehicle;

import java.awt.Component;

/**
 * Whose component changed size after a result: its window packs to it.
 */
interface ResultListener {

	Component getComponent();
}
