package jclient;

/** Sends a contract (with the hotkey's quantity) to the order panel, as sendFirstToPanel does through the wizard. */
public class PanelLauncher {
	public <R> R open(Object a0, Object a1, Object a2) {
		ClientApplication.getInstance().getOrderWizard().openFor(a1, a0, a2);
		return null;
	}
}
