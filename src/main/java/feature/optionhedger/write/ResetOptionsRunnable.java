/*
 * Clears the owner's fields, then deselects the disconnected-contracts option.
 */
package feature.optionhedger.write;

class ResetOptionsRunnable implements Runnable {
	
	final WriteOptions owner;
	
	ResetOptionsRunnable(WriteOptions owner) {
		this.owner = owner;
	}
	
	public void run() {
		WriteOptions.clearFields(owner);
		WriteOptions.setDisconnectedSelected(owner, false);
	}

	
	
}
