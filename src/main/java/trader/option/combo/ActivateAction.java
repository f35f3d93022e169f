/*
 * Action that, when performed, switches the owning combo panel's model to active, whatever the
 * event; the panel and column tag are fixed at construction.
 */
package trader.option.combo;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

import trader.common.tag.ColumnTag;

class ActivateAction extends BaseAction 
{
    final OptionComboPanel combo;
    
    ActivateAction( OptionComboPanel owner, ColumnTag id)
    {
        super( id);
        combo = owner;
    }

    
    @Override
    public void perform( ActionEvent e)
    {
        OptionComboLayout.getComboModel( combo).setActive( true);
    }

} // end of class ActivateAction
