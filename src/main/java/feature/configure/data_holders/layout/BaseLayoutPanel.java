package feature.configure.data_holders.layout;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jcolumn.Layout;

/**
 * A panel of the layout settings page for one layout: what it shows sits in its content holder,
 * narrowed by the page's filter text.
 */
public abstract class BaseLayoutPanel extends JPanel {
   private final JPanel content = new JPanel();
   private String filterText = "";

   protected BaseLayoutPanel(final Layout layout) {
      super(new BorderLayout());
      this.add(this.content, BorderLayout.CENTER);
   }

   /** Whether a layout may be put into this panel. */
   protected abstract boolean acceptsLayout(Layout in);

   /** What holds the panel's content: the panel itself. */
   public BaseLayoutPanel getContentHolder() {
      return this;
   }

   public JPanel getPanel() {
      return this.content;
   }

   public String getFilterText() {
      return this.filterText;
   }

   public void setFilterText(final String text) {
      this.filterText = text == null ? "" : text;
      this.refresh();
   }

   /** Lays the content out again. */
   public void refresh() {
      this.content.revalidate();
      this.content.repaint();
   }
}
