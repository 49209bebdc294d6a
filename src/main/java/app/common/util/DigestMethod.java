package app.common.util;

public class DigestMethod {
}
