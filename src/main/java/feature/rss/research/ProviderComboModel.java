package feature.rss.research;

import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

import jclient.ClientApplication;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

/**
 * The providers a ProviderComboBox offers: the placeholder first, then each research source of
 * the session.
 */
class ProviderComboModel extends DefaultComboBoxModel {

  ProviderComboModel(ProviderComboBox combo) {
    addElement(ResearchProvider.PLACEHOLDER);
    Iterator it = ClientApplication.getInstance().getServices().getNewsSources().getSources(SourceCapability.RESEARCH).iterator();
    while (it.hasNext()) {
      addElement(new ResearchProvider((NewsSource) it.next()));
    }
  }

  /** Lets go of the providers once the combo box is destroyed. */
  void dispose() {
    removeAllElements();
  }
}
