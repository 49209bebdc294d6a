/*
 * An empty class with no fields and no methods, only the default constructor.
 */
package com.renvozo.library.imagereader;

public class ResultHolder {
}
