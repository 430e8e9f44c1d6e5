/*
 * Subclass of ResultValue that adds only a fixed serialVersionUID.
 */
package com.valtario;

public class PojoObject extends ResultValue {
    private static final long serialVersionUID = 9199414758420157502L;
}
