/*
 * Single-method contract for anything that can show a general error.
 */
package io.welsabex.glamour.feature.general_error_display;

public interface GeneralErrorDisplay {
    void showError();
}
