package com.android.internal.util;

/**
 * Test-only shim: Fresco 0.9.0 (ImagePipelineFactory, reached from QYApplication's
 * Fresco.initialize) uses this hidden framework interface, which android-all 15 does not have.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
