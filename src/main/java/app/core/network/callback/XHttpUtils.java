package app.core.network.callback;

public class XHttpUtils {
}
