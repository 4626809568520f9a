package app.browser.dialogs;

/** Receives the text typed into a name prompt. */
public interface InputCallback {
    void onInput(String text);
}
