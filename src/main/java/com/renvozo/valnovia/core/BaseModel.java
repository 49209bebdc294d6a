package com.renvozo.valnovia.core;

/**
 * Marks the subscription models that are read from and written to JSON by their field names.
 */
public interface BaseModel {
}
