package feature.rss.details;

import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * Read-only HTML panes for news and research text, and the style sheets that set their fonts.
 */
public class HtmlPaneFactory
{
	/** A read-only HTML pane; the listener, when given, hears its links. */
	public static JEditorPane createEditorPane( HyperlinkListener listener )
	{
		JEditorPane pane = new JEditorPane();
		pane.setEditorKit( new HTMLEditorKit() );
		pane.setEditable( false );
		if( listener != null )
		{
			pane.addHyperlinkListener( listener );
		}
		return( pane );
	}

	/** The body in the text font, bold text and headings in the title font, with the margin (px) around the body. */
	public static StyleSheet createStyleSheet( Font textFont, Font titleFont, int margin )
	{
		StyleSheet sheet = new StyleSheet();
		sheet.addRule( "body { font-family: " + textFont.getFamily() + "; font-size: " + textFont.getSize() + "pt; margin: " + margin + "px; }" );
		sheet.addRule( "b, h1, h2, h3 { font-family: " + titleFont.getFamily() + "; }" );
		return( sheet );
	}
}
