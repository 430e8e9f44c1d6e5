/*
 * Declares a serializable ComponentPojo subtype that adds no fields or methods.
 */
package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;

import java.io.Serializable;

public class DragonTigerTable extends ComponentPojo implements Serializable {
	private static final long serialVersionUID = -8679027159333397779L;
}
