package app.http;

public class UriFactory {
}
