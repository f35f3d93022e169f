package feature.rss.newswire;

import belvalio.NewswirePageContent;
import belvalio.WindowGroup;

import java.util.Set;

import javax.swing.JFrame;

import jclient.ClientApplication;

/**
 * Opens newswire windows: one page of the headlines of the given contracts (of all news when
 * none are given), in the window group.
 */
public class NewswireWindows {
	@SuppressWarnings("unchecked")
	public static <R> R open(Set contracts, WindowGroup group) {
		NewswirePageContent content = new NewswirePageContent(0);
		content.setMode(contracts != null && contracts.size() > 1 ? NewsContractsSupplier.Mode.MULTI : NewsContractsSupplier.Mode.SINGLE);
		content.setWindowGroup(group == null ? WindowGroup.GROUP_NONE : group);
		NewswirePanel panel = new NewswirePanel(content, contracts);
		JFrame frame = new jclient.ManagedWindow(null, "News", null, null, null, false);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(panel);
		frame.addWindowListener(new PanelWindowListener(panel));
		frame.pack();
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		return (R) frame;
	}
}
