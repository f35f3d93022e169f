package feature.messages;

public class MessageAction {

	public MessageAction() {
	}

	public MessageAction(ActionPanelMessage message) {
	}
}
