package jclient.prodchooser;

import java.util.Map;

import javax.swing.SwingUtilities;

import feature.rss.newswire.NewsSource;

import jclient.ClientApplication;

/**
 * Details of the products the user may subscribe to, and the settings kept for a news page's
 * sources.
 */
public class ProductDetailsService {

	/** Receives the description of a product. */
	public interface Listener {
		void onDetails(String details);
	}

	/**
	 * The description of the news source sold as the product goes to the listener on the event
	 * thread: its label, provider and whether the user has it.
	 */
	public void requestDetails(final Listener listener, String productId) {
		NewsSource source = ClientApplication.getInstance().getServices().getNewsSources().lookup(productId);
		final String details = source == null ? productId
				: source.getLabel() + " (" + source.getProvider().getDisplayName() + ")"
						+ (source.isAvailable() ? "" : ", not subscribed");
		SwingUtilities.invokeLater(() -> listener.onDetails(details));
	}

	/** Keeps the source in the page's source settings, with the kind of page it was chosen for. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void saveSourceSettings(NewsSource source, Map settings, int supplierType) {
		settings.put(source.getId(), Integer.toString(supplierType));
	}
}
