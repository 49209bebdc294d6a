package com.renvozo.template.bean;

import java.io.Serializable;

/**
 * The base of the beans the server's JSON is read into; they can be kept in a Bundle or a file.
 */
public class BaseBean implements Serializable {
}
