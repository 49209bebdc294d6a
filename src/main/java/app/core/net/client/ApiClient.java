package app.core.net.client;

public class ApiClient {
}
