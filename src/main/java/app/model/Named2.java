/*
 * Marks serializable types that expose a name through getName.
 */
package app.model;

import java.io.Serializable;

public interface Named2 extends Serializable {
	String getName();
}
