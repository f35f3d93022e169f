/*
 * Action that passes any trigger to the owning panel's add-to-quote-panel handler, ignoring the
 * event itself, so every invocation has the same effect.
 */
package trader.option.combo;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

import trader.common.tag.ColumnTag;

class AddToQuotePanelAction extends BaseAction 
{
    final OptionComboPanel combo;

    
    AddToQuotePanelAction( OptionComboPanel owner, ColumnTag id)
    {
        super( id);
        combo = owner;
    }

    
    @Override
    public void perform( ActionEvent e)
    {
        combo.onAddToQuotePanel();
    }

} // end of class AddToQuotePanelAction
