/*
 * Declares an empty final class with no members to hold or call.
 */
package com.obvavex.base.components;

public final class ComponentConstants {}
