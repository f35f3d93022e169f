/*
 * Holds a named group of account entries for one AccountSpec in two separate stores: a set filled
 * by addItems, and a map keyed by each entry's key and filled by addItem. getItems reads only the
 * set, while findItem, getAllItems and getCashBalance read only the map, so an entry can be read
 * back only through the store its add method filled.
 */
package portfolio.model;

import jalrotor.AccountEntry;
import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AccountGroup
{

    private final Set                       items;
    private final Map                       itemsByName;
    private final String                    name;
    private final AccountSpec               spec;

    public AccountSpec getSpec()
    {
        return spec;
    }

    public Set getItems()
    {
        return items;
    }

    public AccountEntry findItem(String key)
    {
        return (AccountEntry)itemsByName.get(key);
    }

    public Collection getAllItems()
    {
        return itemsByName.values();
    }

    public CashBalance getCashBalance(String currency)
    {
        // Looks in the same map as findItem, so a cash balance is found only when its entry key
        // equals the currency string; the cast fails for any other entry type stored under that
        // key.
        return (CashBalance)itemsByName.get(currency);
    }

    public String getName()
    {
        return name;
    }

    public AccountGroup(AccountSpec spec, String name)
    {
        items       = new HashSet();
        itemsByName = new HashMap();

        this.spec   = spec;
        this.name   = name;
    }

    public void addItem(AccountEntry item)
    {
        itemsByName.put(item.getKey(), item);
    }

    public void addItems(List items)
    {
        this.items.addAll(items);
    }
}
