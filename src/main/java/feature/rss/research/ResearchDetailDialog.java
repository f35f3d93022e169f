/*
 * Read-only dialog that shows the HTML body built by a ResearchSummaryPanel in a scrolling editor
 * pane with no hyperlink listener. The constructor sets the title and the style sheet built from
 * Colors.smallerFont(1), fills in the text, and sizes the window last, from the label and title
 * widths and the number of entries shown.
 */
package feature.rss.research;

import feature.rss.details.HtmlPaneFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import jclient.ClientApplication;

import jutils.BaseDialog;
import jutils.Logger;

import trader.common.Colors;

class ResearchDetailDialog extends BaseDialog {
  private final JEditorPane editor;
  /**
   * Sheet added by the last applyFont call, kept so the next call can remove it before adding its
   * replacement.
   */
  private StyleSheet styleSheet;
  
  final ResearchSummaryPanel source;

  /**
   * Constructor.
   * 
   * @param source the panel providing the shown content
   * @param parent the parent frame
   * @param title the dialog title
   */
  public ResearchDetailDialog(ResearchSummaryPanel source, JFrame parent, String title) {
    super(parent);
    this.source = source;
    setTitle(Logger.format(title));
    // The editor has to exist before applyFont runs, because applyFont reads the editor's
    // document.
    editor = createEditor();
    
    applyFont(Colors.smallerFont(1));
    
    editor.setText(ResearchSummaryPanel.accessBuildBody(source));
    
    final JScrollPane pane = new JScrollPane(editor);
    pane.setAutoscrolls(false);
    pane.setBackground(ResearchSummaryPanel.accessBackgroundColor());
    final JPanel panel = new JPanel(new BorderLayout());
    panel.add(pane, BorderLayout.CENTER);
    setContentPane(panel);
    updateSize();
  }

  /**
   * Sizes the dialog when ResearchMode.state is 0. The packed size is widened to at least 60
   * pixels more than the wider of the summary label and the title in the client default font.
   * Content that ends up wider than 600 pixels is wrapped to 600 wide, with its height capped at
   * 620.
   */
  private void updateSize() {
    int mode = ResearchMode.state;
    final JLabel label = new JLabel(ResearchSummaryPanel.accessLabel(source));
    final FontMetrics fontMetrics = label.getFontMetrics(ClientApplication.instance().getDefaultFont());
    final Rectangle2D bounds1 = fontMetrics.getStringBounds(ResearchSummaryPanel.accessLabel(source), getGraphics());
    final Rectangle2D bounds2 = fontMetrics.getStringBounds(getTitle(), getGraphics());
    final double w = Math.max(bounds1.getWidth(), bounds2.getWidth());
    
    pack();
    Dimension size = getSize();
    
    // Three-way comparison of the packed width with w + 60 (-1 narrower, 0 equal, 1 wider); only
    // the -1 case widens the size.
    int width = size.width < w + 60 ? -1 : size.width == w + 60 ? 0 : 1;
    if (mode == 0) {
	    if (width < 0) {
	      size.width = (int) (w + 60);
	    }
	    width = size.width;
	  }
    int height = 600;
    if (mode == 0) {
	    // Content that fits within the 600 limit keeps its packed size and the method stops here.
	    if (width <= height) {
	      setSize(size);
	      if (mode == 0) return;
	    }
	    // The two variables are reused as the parts of the minimum height: 40 pixels for each
	    // shown entry, plus 30.
	    height = 40 * ResearchSummaryPanel.accessShownCount(source);
	    width = 30;
	  }
    // wrap the content to a width of 600, but limit height to 620
    final int minHeight = height + width;
    final int columnCount = (int) Math.ceil(size.width / 600.0);
    // Example with 3 shown entries and a packed size of 1000 by 300: minHeight is 150, columnCount
    // is ceil(1000 / 600) = 2, prefHeight is 150 + 2 * (300 - 150) = 450, so the dialog becomes
    // 600 by 450.
    final int prefHeight = minHeight + columnCount * (size.height - minHeight);
    height = Math.min(620, prefHeight);
    size = new Dimension(600, height);
    
    size.width = 600; // limit resulting width
    setSize(size);
  }

  @Override
  public boolean onOk() {
    return false;
  }
  
  private JEditorPane createEditor() {
    return HtmlPaneFactory.createEditorPane((HyperlinkListener) null);
  }
  
  /**
   * When ResearchMode.state is 0, the sheet from the previous call is removed from the document's
   * style sheet before a new one is built from the font, so repeated calls do not stack sizes; the
   * new sheet is then added to the document's sheet.
   */
  private void applyFont(Font font) {
    final HTMLDocument document = (HTMLDocument) editor.getDocument();
    StyleSheet sheet = styleSheet;
    if (ResearchMode.state == 0) {
	    if (sheet != null) {
	      // remove old styles from document
	      document.getStyleSheet().removeStyleSheet(styleSheet);
	    }
	    // now replace them by the correct font size
	    styleSheet = createStyleSheet(font);
	    sheet = document.getStyleSheet();
	  }
    sheet.addStyleSheet(styleSheet);
  }
  
  private StyleSheet createStyleSheet(Font font) {
    return HtmlPaneFactory.createStyleSheet(font, font, 0);
  }
}
