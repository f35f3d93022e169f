package feature.rss.newswire;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import feature.rss.NewsArticle;
import feature.rss.NewsRow;

/**
 * Paints a news row: an article as its source and title, any other row as its text.
 */
public class NewswireRenderer implements TableCellRenderer
{
	private final DefaultTableCellRenderer label = new DefaultTableCellRenderer();

	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column )
	{
		if( value instanceof NewsArticle )
		{
			TableCellRenderer renderer = getCellRenderer( (NewsArticle)value );
			if( renderer != this )
			{
				return( renderer.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column ) );
			}
		}
		// each cell starts from the table's colours: the shade a column gave the opened article lasts one cell
		label.setBackground( null );
		label.setForeground( null );
		label.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
		label.setText( textOf( value ) );
		return( label );
	}

	/**
	 * The renderer of an article; this one by default.
	 */
	protected TableCellRenderer getCellRenderer( NewsArticle item )
	{
		return( this );
	}

	static String textOf( Object value )
	{
		if( value instanceof NewsArticle )
		{
			NewsArticle article = (NewsArticle)value;
			return( article.getSource() == null ? article.getTitle() : article.getSource().getLabel() + "  " + article.getTitle() );
		}
		return( value instanceof NewsRow ? ( (NewsRow)value ).getText() : "" );
	}
}
