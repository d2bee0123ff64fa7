/*
 * A Supplier for registered objects, returned by the registry service's register calls.
 */
package cc.dorvivel.handheldmoon.spi;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
    @Override
    T get();
}
