/*
 * Empty interface with no methods; it declares nothing to implement.
 */
package com.lorvevel.hemu.merchant.net.api;

public interface CacheProviders {
}
