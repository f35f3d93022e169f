/*
 * Calls WriteOptions.setOption for each given option row's contract, logging a warning for each
 * row that fails. On completion it notifies the model, sets the title to the populated text and
 * clears the busy state.
 */
package feature.optionhedger.write;

import java.util.Iterator;
import java.util.List;

import jclient.ErrorCodes;

import jutils.Logger;

import jutils.thread.BackgroundTask;

import trader.common.tag.DateTimeTags;

/**
 * Sets the option for each of the option rows given as parameter.
 */

class PopulateOptionColumnsTask extends BackgroundTask {
	/**
	 * Elements are cast to OptionRow, so any other element type throws ClassCastException in the
	 * loop.
	 */
	final List options;
	final WriteOptions owner;
	
	PopulateOptionColumnsTask(WriteOptions owner, List options) {
		this.owner = owner;
		this.options = options;
	}
	
	@Override
	protected Object doInBackground() throws Exception {
		return populateOptionColumns2();
	}
	
	protected List populateOptionColumns2() throws Exception {
		for(Iterator iter = options.iterator(); iter.hasNext();) {
			OptionRow row = (OptionRow) iter.next();
			ErrorCodes ec = row.getContract();

			// A row whose option cannot be set stays in the list and is only logged.
			if (!WriteOptions.setOption(owner, ec, row)) {
				Logger.warn("populateOptionColumns(): Could not set option for conid " + ec.getConid() 
						+ ", symbol=" + ec.getSymbol());
			}
		}
		
		return options;
	}

	
	
	@Override
	protected void done() {
		// Even if the background step failed, the model, title and busy flag are still updated.
		try {
			get();
		} catch(Exception e) {
			Logger.error(e);
		}
		
		WriteOptions.getModel(owner).onOptionsUpdated();
		WriteOptions.getTitle(owner).setText(DateTimeTags.COLUMNS_POPULATED.getText());
		WriteOptions.setBusy(WriteOptions.getOptionsTrl(owner), false);
	}



}
