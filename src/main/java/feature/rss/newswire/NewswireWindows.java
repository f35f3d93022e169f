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
	public static <R> R open(Set a0, WindowGroup a1) {
		NewswirePageContent content = new NewswirePageContent(0);
		content.setMode(a0 != null && a0.size() > 1 ? NewsContractsSupplier.Mode.MULTI : NewsContractsSupplier.Mode.SINGLE);
		content.setWindowGroup(a1 == null ? WindowGroup.GROUP_NONE : a1);
		NewswirePanel panel = new NewswirePanel(content, a0);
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
