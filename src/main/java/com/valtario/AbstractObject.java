/*
 * Base type that only requires subclasses to implement reset().
 */
package com.valtario;

abstract public class AbstractObject {
    abstract public void reset();
}
