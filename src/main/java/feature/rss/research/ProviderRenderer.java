package feature.rss.research;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Draws a provider with the look-and-feel's renderer; the placeholder shows in the list as the
 * shared empty spacer, so only the closed box shows it.
 */
class ProviderRenderer implements ListCellRenderer {

  private final ListCellRenderer delegate;

  ProviderRenderer(ListCellRenderer delegate) {
    this.delegate = delegate;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    if (value == ResearchProvider.PLACEHOLDER && index >= 0) {
      return ProviderComboBox.getPlaceholder();
    }
    return delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
  }
}
