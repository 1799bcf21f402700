/*
 * Declares an empty class with no fields, constructors or methods.
 */
package io.welsabex.glamour.datasource.net.glamour;

public class GlamourDataSource {
}
