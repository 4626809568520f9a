package app.browser.dialogs;

public interface InputCallback {
    void onInput(String text);
}
