/*
 * Declares no methods, so any class can implement it without obligations.
 */
package com.dorrivik.slserve.bean;

public interface BaseModel {
}
