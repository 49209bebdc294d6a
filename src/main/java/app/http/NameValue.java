/*
 * An immutable pair that QueryFormatter writes in list order; a null value makes it write the name
 * alone, with no equals sign.
 */
package app.http;

/**
 * One query parameter: name and value.
 */
public class NameValue {
    private final String name;
    private final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
