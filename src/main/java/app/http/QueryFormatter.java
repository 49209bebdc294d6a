package app.http;

public class QueryFormatter {
}
