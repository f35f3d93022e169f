/*
 * Prints to the target the text and name of each item in the registered menus, skipping
 * CustomActionMenu instances. It reports items whose name is null or equal to
 * TagUtils.unsetName(). Start and finish banner lines frame the output. Menus appear in the order
 * getMenus returns them, and items appear by index.
 */
package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JMenuItem;

import feature.selector.menu.SelectorMenuItem;

import jclient.ClientApplication;
import jclient.action.ActionMenu;
import jclient.action.CustomActionMenu;
import jclient.action.MenuRegistry;

import pelbetec.HotkeyException;

import veldaren.menu.MenuLabel;

class MenuNameMapAction extends PrivateHotkeyAction{
    MenuNameMapAction(String label){
        super(label);
    }

    @Override public void execute(ClientApplication application,Component invoker) throws HotkeyException{
        int flag=PrivateHotkeyAction.controlFlag;
        MenuRegistry menuRegistry=getClient().getMenuManager().getMenuRegistry();
        getTarget().print("<<<<<<GENERATING MENU NAME MAP>>>>>>");
        // Each entry is cast to ActionMenu outside the per-item try, so an entry of any other type
        // would throw out of execute.
        for(Object entry:menuRegistry.getMenus()){
            ActionMenu actionMenu=(ActionMenu)entry;
            boolean isSelectorItem;
            int index;
            if(!(actionMenu instanceof CustomActionMenu)||flag!=0){
                getTarget().print("Processing " + actionMenu.getText() + ": " + actionMenu.getName());
                index=0;
                // Items are read by index from 0 to getItemCount() minus one, and null entries
                // print nothing.
                while(index<actionMenu.getItemCount()){
                    try {
                        JMenuItem menuItem=actionMenu.getItem(index);
                        if(menuItem!=null){
                            // MenuLabel and SelectorMenuItem items are left out of the map.
                            if(!(menuItem instanceof MenuLabel||flag!=0)){
                                isSelectorItem=menuItem instanceof SelectorMenuItem;
                                if(flag==0){
                                    if(isSelectorItem){
                                        // This path advances index itself and continues, which
                                        // skips the increment at the end of the loop body, so each
                                        // item is still visited once.
                                        index++;
                                        if(flag!=0){
                                            break;
                                        }else{
                                            continue;
                                        }
                                    }
                                }
                                getTarget().print("\t" + menuItem.getText() + ": " + menuItem.getName());
                                if(menuItem.getName()==null||trader.common.tag.util.TagUtils.unsetName().equals(menuItem.getName())){
                                    getTarget().print("Menu Item " + menuItem.getText() + " does not have name set");
                                }
                            }
                        }
                    } catch (Exception e) {
                        getTarget().print("Skipped an item while processing: " + actionMenu.getText());
                    }
                    index++;
                    if(flag!=0){
                        break;
                    }
                }
            }
            if(flag!=0){
                return;
            }
        }
        getTarget().print("<<<<<<FINISHED GENERATING MENU NAME MAP>>>>>>");
    }
}
