/*
 * Lays Item components out in a row and passes destroy, refresh and active-state calls on to each
 * one in the order they were added.
 */
package veldaren.plaf;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ItemPanel extends JPanel{

    private List<Item> items = new ArrayList<Item>();

    public void destroyAll(){
        // Items remain in the list and on the panel after being destroyed.
        for (Item i: items){
            i.destroy();
        }
    }

    public void refreshAll(){
        for (Item i: items){
            i.refresh();
        }
    }

    public void addItem(Item item){
        items.add(item);
        add(item);
        // Each item is refreshed as soon as it is added, before any refreshAll call.
        item.refresh();
    }

    public ItemPanel(){
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(null);
    }

    public void setAllActive(boolean active) {
        for (Item i: items){
            i.setActive(active);
        }
    }
}
