/*
 * Action that, whatever the event, sets the owning combo panel's model limit to the fixed value
 * 100.
 */
package trader.option.combo;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

import trader.common.tag.ColumnTag;

class LimitAction extends BaseAction 
{
    final OptionComboPanel combo;

    
    LimitAction( OptionComboPanel owner, ColumnTag id)
    {
        super( id);
        combo = owner;
    }

    
    @Override
    public void perform( ActionEvent e)
    {
        OptionComboLayout.getComboModel( combo).setLimit( 100);
    }

} // end of class LimitAction
