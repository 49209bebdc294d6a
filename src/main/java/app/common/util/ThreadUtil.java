package app.common.util;

public class ThreadUtil {
}
