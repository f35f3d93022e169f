package feature.rss.newswire;

import javax.swing.JComponent;

/**
 * What holds a filtered query field: the field itself.
 */
public interface FilterHost
{
	JComponent getInputComponent();
}
