package feature.messages;

public class ConfirmTask {
}
