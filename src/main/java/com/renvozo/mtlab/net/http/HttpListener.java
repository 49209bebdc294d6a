package com.renvozo.mtlab.net.http;

public class HttpListener {
}
