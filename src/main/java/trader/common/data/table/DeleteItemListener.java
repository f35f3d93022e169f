package trader.common.data.table;

public class DeleteItemListener {
	public DeleteItemListener() {
	}

	public DeleteItemListener(DeleteMenuItem a0) {
	}
}
