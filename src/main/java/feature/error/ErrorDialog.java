package feature.error;

public class ErrorDialog {
}
