/*
 * Declares an empty interface that gives its implementers no methods.
 */
package io.welsabex.glamour.feature.account.dataprovider;

public interface AccountDataProvider {

}
