/*
 * Holds an immutable label and value pair. toString returns the label, so anything that displays
 * the object through toString shows the label while code reads getValue.
 */
package app.core;

/**
 * One choice of a ListPicker: the text shown and the value it stands for.
 */
public final class LoginOption {
    private final String label;
    private final String value;

    public LoginOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return label;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
