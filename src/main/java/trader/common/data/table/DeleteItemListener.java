package trader.common.data.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Choosing the delete item deletes its column from the table. */
public class DeleteItemListener implements ActionListener {
	private final DeleteMenuItem item;

	public DeleteItemListener() {
		this(null);
	}

	public DeleteItemListener(DeleteMenuItem a0) {
		item = a0;
	}

	public void actionPerformed(ActionEvent e) {
		if (item != null)
			DeleteMenuItem.delete(item);
	}
}
