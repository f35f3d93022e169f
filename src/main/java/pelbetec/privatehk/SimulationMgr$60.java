/*
 * Hotkey action that, on a scanner table, rebuilds the table's contents as a scan response and
 * feeds it back to the table's scan handler as if a scan had answered. The label is a comma list:
 * a first entry of F selects frozen and anything else selects regular, and the remaining entries
 * are conids. Every contract row is copied in table order, and selected rows get the new frozen
 * flag. When the last row holds a contract, one simulated contract per conid is appended after it.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import jclient.ClientApplication;
import jclient.OrderRow;

import jutils.Logger;

import scanner.Contract;
import scanner.ContractRow;
import scanner.Contracts;
import scanner.ScanResponse;
import scanner.ScannerTable;
import scanner.TableContext;

import obtator.jutils.MessageLog;

class SimulationMgr$60 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$60(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApplication, Component currComp) {
        if (currComp instanceof ScannerTable) {
            List<String> ranks = Logger.split(getLabel(), ",");
            // Only an exact first entry of F means frozen. Removing it leaves just the conids for
            // the loop that appends contracts.
            boolean isFrozen = ranks.get(0).equals("F");
            ranks.remove(0);
            MessageLog win = getTarget();
            StringBuilder sb = new StringBuilder();
            sb.append("Switching to ");
            sb.append(isFrozen ? "frozen" : "regular");
            win.log(sb.toString());
            ScannerTable table = (ScannerTable)currComp;
            TableContext tabable = table.tabable();
            ScanResponse resp = new ScanResponse();
            resp.setContracts(new Contracts());
            // Arrays.binarySearch below needs this array sorted ascending. A row index found in it
            // counts as selected.
            int[] selIds = table.getSelectedRows();
            for (int i = 0; i < table.getRowCount(); i++) {
                OrderRow row = table.page().getRow(i);
                boolean alt = row instanceof ContractRow;
                if (alt) {
                    ContractRow contractRow = (ContractRow)row;
                    int found = Arrays.binarySearch(selIds, i);
                    if (found >= 0) {
                        contractRow.getContract().setFrozenFlag(isFrozen ? "yes" : "no");
                        resp.getContractList().add(contractRow.getContract());
                        getTarget().log("View switched for " + contractRow.getContract());
                    } else {
                        // Unselected contract rows are still added with their flag untouched, so
                        // the response carries the whole table and not only the switched rows.
                        resp.getContractList().add(contractRow.getContract());
                        getTarget().log("View remains for " + contractRow.getContract());
                    }
                }
            }
            // Simulated contracts copy their fields from the last row, so they are added only when
            // the table has rows and its last row is a contract. In every branch the response,
            // possibly with no contracts, is delivered to the scan handler.
            if (table.getRowCount() > 0) {
                OrderRow last = table.page().getRow(table.getRowCount() - 1);
                boolean alt = last instanceof ContractRow;
                if (alt) {
                    // Append one simulated contract per remaining label entry, ranked after the last row
                    Contract lastContract = ((ContractRow)last).getContract();
                    int j = 0;
                    int size = ranks.size();
                    while (j < size) {
                        Contract contract = new Contract();
                        contract.setFrozenFlag(isFrozen ? "yes" : "no");
                        // A non-numeric entry makes parseInt throw NumberFormatException, which
                        // leaves execute before any response is delivered.
                        contract.setConid(Integer.parseInt(ranks.get(j)));
                        // Ranks continue from the last row. With label F,101,102 and a last rank
                        // of 5, conid 101 gets rank 6 and conid 102 rank 7, both frozen.
                        contract.setRank(lastContract.getRank() + j + 1);
                        contract.setSymbol(lastContract.getSymbol());
                        contract.setSecurityType(lastContract.getSecurityType());
                        contract.setExchange(lastContract.getExchange());
                        contract.setCurrency(lastContract.getCurrency());
                        contract.setLocalSymbol(lastContract.getLocalSymbol());
                        contract.setDescription(lastContract.getDescription());
                        resp.getContractList().add(contract);
                        getTarget().log("Adding " + contract);
                        j++;
                        size = ranks.size();
                    }
                    tabable.getScanHandler().onScanResponse(resp);
                } else {
                    tabable.getScanHandler().onScanResponse(resp);
                }
            } else {
                tabable.getScanHandler().onScanResponse(resp);
            }
        } else {
            getTarget().log("Select at least one row in scanner table. Now selected: " + currComp.getClass());
        }
    }
}
