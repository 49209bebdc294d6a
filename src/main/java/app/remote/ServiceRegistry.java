package app.remote;

public class ServiceRegistry {
}
