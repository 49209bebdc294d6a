package app.http;

public class NameValue {
}
