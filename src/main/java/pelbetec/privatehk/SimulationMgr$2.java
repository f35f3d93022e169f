/*
 * Hotkey action that replaces the SymbolFilter symbols with the comma-separated hotkey label and
 * prints the set. An empty label installs an empty set and prints "Disabled".
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;

import jclient.ClientApplication;

import rallero.SymbolFilter;

import jutils.Logger;

class SimulationMgr$2 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$2(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) {
        final String label = getLabel();
        if (Logger.isNotEmpty(label)) {
            // Split pieces are not trimmed, so "A, B" yields "A" and " B". Duplicate pieces
            // collapse into one set entry.
            final HashSet<String> symbols = new HashSet<String>(Arrays.asList(label.split(",")));
            SymbolFilter.setSymbols(symbols);
            getTarget().print("Symbols: " + symbols);
        }
        else {
            SymbolFilter.setSymbols(new HashSet<String>());
            getTarget().print("Disabled");
        }
    }
}
