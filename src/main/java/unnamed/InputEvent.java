/*
 * Lists four input events: starting and stopping input, and showing and hiding the keyboard.
 */
package unnamed;

public enum InputEvent {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
