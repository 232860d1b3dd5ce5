/*
 * Declares an empty public type with no fields or methods.
 */
package com.evvavio.sdk;

public class YHPayResult {
}
