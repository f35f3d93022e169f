/*
 * An abstract panel base holding one template fixed at construction, with refresh left to
 * subclasses. The sidecar flags and layout manager are read from the Session singleton on every
 * call, without caching.
 */
package scanner.sidecar.vehicle;

import javax.swing.JPanel;

import jclient.Session;

import scanner.sidecar.Flags;
import scanner.sidecar.SidecarScannerLayoutMgr;

public abstract class SidecarPanel2 extends JPanel {

	private final SidecarScannerTemplate template;

	public abstract void refresh();

	protected Flags getSidecar() {
		return Session.instance().getSidecar();
	}

	protected SidecarScannerLayoutMgr getLayoutMgr() {
		return Session.instance().getScannerManager().getLayoutMgr();
	}

	protected SidecarPanel2(SidecarScannerTemplate template) { 
		this.template = template;
	}

	protected SidecarScannerTemplate getTemplate() { return template; }
}
