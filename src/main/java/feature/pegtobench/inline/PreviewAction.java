package feature.pegtobench.inline;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * previews the order of the bar once its adapter accepts it
 */
class PreviewAction extends AbstractAction
{
    PreviewAction(PegToBenchInlineBar bar)
    {
        m_bar = bar;
    }

    public void actionPerformed(ActionEvent event)
    {
        // Nothing happens while the adapter rejects the order.
        if (PegToBenchInlineBar.getAdapter(m_bar).isValid())
        {
            m_bar.getOrderAction().perform(PegToBenchInlineBar.getListener(m_bar));
        }
    }

    final PegToBenchInlineBar m_bar;
}
