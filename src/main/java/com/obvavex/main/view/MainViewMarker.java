/*
 * Empty final class with no fields, methods or state.
 */
package com.obvavex.main.view;

public final class MainViewMarker {
}
