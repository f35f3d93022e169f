/*
 * Hint source for the combo panel that is active only while the panel's combo model reports it is
 * buildable, with text taken from the language resources.
 */
package trader.option.combo;

import ji18n.Language;

import veldaren.HintSource;

/**
 * Supplies the combo build hint text.
 */
class ComboHintSource implements HintSource
{
    final OptionComboPanel combo;

    
    ComboHintSource( OptionComboPanel owner)
    {
        combo = owner;
    }
    
    @Override
    public boolean isActive()
    {
        return OptionComboLayout.getComboModel( combo).isBuildable();
    }

    
    @Override
    public String getText()
    {
        return Language.get( "Option_Combo_Build_Hint");
    }

} // end of class  ComboHintSource
