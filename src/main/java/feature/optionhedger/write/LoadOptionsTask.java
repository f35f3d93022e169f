/*
 * Runs an option query built from the owner's current criteria, refreshes the owner's option data
 * with the result and returns the rows sorted; done() then loads them into the table model. It
 * clears the busy state, can show a message for an empty result, and either fills the option
 * columns at once or marks them pending. All state goes through WriteOptions' static accessors on
 * the owner, and fireOptionsUpdated comes last.
 */
package feature.optionhedger.write;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import talrenex.OptionQuery;

import ji18n.Language;

import jutils.Logger;

import jutils.thread.BackgroundTask;

import trader.common.tag.DateTimeTags;

/**
 * Task to (re)load all options that match the current criteria.
 */

class LoadOptionsTask extends BackgroundTask {
	
	/**
	 * When true, an empty result makes done() show the localized no-items message; when false, an
	 * empty result passes silently.
	 */
	final boolean showEmptyMessage;
	final WriteOptions owner;
	
	
	LoadOptionsTask(WriteOptions owner, boolean showEmptyMessage) {
		this.owner = owner;
		this.showEmptyMessage = showEmptyMessage;
	}
	
	/**
	 * The returned list is the result that done() reads back through get().
	 */
	@Override
	protected Object doInBackground() throws Exception {
		return loadOptions();
	}
	
	/**
	 * Queries the options for the table data.
	 */
	
	protected List loadOptions() throws Exception {
			
		OptionQuery query = WriteOptions.getOptionQuery(owner);
		
		// The query receives the disconnected contracts only while the box is checked, and gets
		// them as a read-only view of the owner's list.
		if (WriteOptions.getDisconnectedContractsBox(owner).isChecked()) {
			query.setDisconnectedContracts(Collections.unmodifiableList(WriteOptions.getDisconnectedContractList(owner)));
		}

		// The right flag is '1' for all rights, else '0'; strike and expiry ranges come from the
		// criteria's min and max; the last argument is null where RefreshOptionsTask passes its
		// conid set.
		List rows = query.queryOptions
			(
				(WriteOptions.getCriteria(owner).isAllRights())?'1':'0', 
				new Range(WriteOptions.getCriteria(owner).getStrikeMin(), WriteOptions.getCriteria(owner).getStrikeMax()),
				new Range(WriteOptions.getCriteria(owner).getExpiryMin(), WriteOptions.getCriteria(owner).getExpiryMax()),
				null 
			);
		
		// The owner's option data is reset and updated before sorting, so updateOptionData sees
		// the rows in query order; Collections.sort then needs the rows to be mutually Comparable,
		// else it throws ClassCastException.
		WriteOptions.resetOptionData(owner);
		WriteOptions.updateOptionData(owner, rows);
		Collections.sort(rows);
		return rows;
	}


	@Override
	protected void done() {
		List rows; // rows of the model
		// A failed or cancelled load is logged and replaced by an empty list, so the model, busy
		// flag and listeners are still updated.
		try {
			rows = (List)get();
		} catch(Exception e) {
			Logger.error(e);
			rows = new ArrayList();
		}
		
		WriteOptions.getModel(owner).setRows(rows);
		
		if (rows.isEmpty() && showEmptyMessage) {
			Logger.showMessage(WriteOptions.getOptionsTrl(owner).getParentComponent(), Language.get("There_are_no_items_to_display"));
		}
		
		// All three branches clear the busy flag; the contracts view is refreshed first only when
		// an insurance or ta is set.
		if (WriteOptions.getInsurance(owner)!=null) {
			WriteOptions.getMainClient().getContractsView().refresh();
			WriteOptions.setBusy(WriteOptions.getOptionsTrl(owner), false);
		} else if (WriteOptions.getTa(owner)!=null) {
			WriteOptions.getMainClient().getContractsView().refresh();
			WriteOptions.setBusy(WriteOptions.getOptionsTrl(owner), false);
		} else {
			WriteOptions.setBusy(WriteOptions.getOptionsTrl(owner), false);
		}
		
		// Rows are read back from the model after setRows. For example, 11 rows only set the
		// pending title, while 10 rows are populated here from a separate copy of the list.
		rows = WriteOptions.getModel(owner).getRows();
		if (rows.size() > 10) {
			WriteOptions.getTitle(owner).setText(DateTimeTags.COLUMNS_PENDING.getText());
		}
		else {
			WriteOptions.populateOptionColumns(owner, new ArrayList(rows), false);
			WriteOptions.getTitle(owner).setText(DateTimeTags.COLUMNS_POPULATED.getText());
		}
		
		WriteOptions.fireOptionsUpdated(owner);
	}
	
	
}
