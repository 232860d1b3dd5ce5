/*
 * Empty type handed to onInitResult; it carries no fields.
 */
package com.evvavio.sdk;

public class InitResult {
}
