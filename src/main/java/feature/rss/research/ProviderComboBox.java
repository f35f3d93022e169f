/*
 * Combo box for choosing a research provider, backed by a ProviderComboModel and by a
 * ProviderRenderer built around the default renderer. The ResearchProvider.PLACEHOLDER entry is
 * never accepted as the selection, and when ResearchMode.state is 0 no action event fires while it
 * is selected.
 */
package feature.rss.research;

import javax.swing.JComponent;
import javax.swing.ListCellRenderer;

import veldaren.JtsComboBox;

import trader.common.Spacer;

public class ProviderComboBox extends JtsComboBox {
  /**
   * A single zero-size spacer shared by all instances and returned by getPlaceholder.
   */
  private static final JComponent placholder = new Spacer(0);
  
  static JComponent getPlaceholder() {
    return placholder;
  }
  
  /**
   * Creates a combo box allowing selection of a research provider.
   */
  public ProviderComboBox() {
    setToolTipText(null);
    final ProviderComboModel model = new ProviderComboModel(this);
    setModel(model);
    // The default renderer has to be read before setRenderer replaces it, because it is passed
    // into the ProviderRenderer.
    final ListCellRenderer renderer = getRenderer();
    setRenderer(new ProviderRenderer(renderer));
  }

  @Override
  public void destroy() {
    // The cast expects the ProviderComboModel installed by the constructor to still be the model;
    // any other model throws ClassCastException here.
    super.destroy();
    ((ProviderComboModel)getModel()).dispose();
    
  }

  @Override
  public void setSelectedItem(Object anObject) {
    if (anObject == ResearchProvider.PLACEHOLDER) {
      // ignore the placeholder selection
      return;
    }
    super.setSelectedItem(anObject);
  }

  @Override
  public void fireActionEvent() {
    if (ResearchMode.state == 0) {
      if (getSelectedItem() == ResearchProvider.PLACEHOLDER) {
        // ignore the placeholder selection
        return;
      }
    }
    super.fireActionEvent();
  }

}
