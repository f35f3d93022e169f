package feature.messages;

public interface SourcedMessage {
}
