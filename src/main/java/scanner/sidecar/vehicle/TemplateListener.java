/*
 * A switch callback that also receives a chosen template through onTemplateSelected.
 */
package scanner.sidecar.vehicle;

import veldaren.switchcomponent.SwitchCallback;

public interface TemplateListener extends SwitchCallback {

	void onTemplateSelected(SidecarScannerTemplate settings);
}
